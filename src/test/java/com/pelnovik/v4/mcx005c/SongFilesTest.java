/*
 * Saves, opens, deletes and loads songs through the app's menus and checks that the song state
 * survives the round trip. snapshot() turns the song fields of Common and the bytes of hoihoi1.mid
 * into one string, so two snapshots match only when both match. writtenSong() gives the song
 * non-default values and writes it. The tests then reset with syoki1 and cmdsakkyoku_click and
 * open the file to restore the song. Files are listed in Activity6, written through Activity7, and
 * samples load and play in Activity8.
 */
package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongFilesTest {

    @Before
    public void english() {
        // Toast and status texts are asserted in English.
        Locale.setDefault(Locale.US);
    }

    /** The song as the save file holds it, and the MIDI made from it. */
    private static String snapshot() throws Exception {
        Common c = Screens.common();
        StringBuilder s = new StringBuilder();
        // The order of appends only has to be the same for both snapshots being compared, since
        // the strings are compared whole.
        s.append(Arrays.toString(c.ppulcp)).append(c.pputempo).append(Arrays.toString(c.ppkakikae));
        // ISO-8859-1 maps each byte to exactly one char, so any byte value survives; only the
        // first 400 bytes of each row are included.
        for (byte[] row : c.ppmml) s.append(new String(row, 0, 400, "ISO-8859-1"));
        for (byte[][] page : c.ppte) s.append(Arrays.deepToString(page));
        for (byte[] table : new byte[][]{c.ppxrhpt, c.ppubassptn, c.ppuarpeptn, c.ppudrum, c.ppumtone, c.ppuctone,
                c.ppubtone, c.ppuatone, c.ppumvol, c.ppmstereo}) {
            // Only entries 0 and 143 of each table are sampled, so each table must have at least
            // 144 entries; the writtenSong fills change both.
            s.append(table[0]).append(',').append(table[143]).append(';');
        }
        // Appending the MIDI bytes makes a restored song count as equal only if recomposing it
        // writes an identical file.
        s.append(Arrays.toString(Files.readAllBytes(new File(c.getFilesDir(), "hoihoi1.mid").toPath())));
        return s.toString();
    }

    /** A composed song with its own tempo, patterns and tones, written with the given menu item. */
    private static Activity3 writtenSong(int item) throws Exception {
        Activity3 hub = Screens.composedSong();
        Common c = Screens.common();
        // The tempo and table values are set away from what syoki1 gives, so resetting changes the
        // snapshot and reopening has something to restore.
        c.pputempo = 150;
        Arrays.fill(c.ppxrhpt, (byte) 4);
        Arrays.fill(c.ppubassptn, (byte) 7);
        Arrays.fill(c.ppudrum, (byte) 30);
        Arrays.fill(c.ppumtone, (byte) 73);
        // Composing again after the changes keeps hoihoi1.mid in step with the fields before the
        // song is written.
        Screens.click(hub, R.id.button_compose);
        Activity7 write = Screens.menuTo(hub, item, Activity7.class);
        ((EditText) write.findViewById(R.id.edit_text)).setText("tune");
        // Writing happens on this button press, before the method returns the hub.
        Screens.click(write, R.id.button);
        return hub;
    }

    private static ListView openList(Activity3 hub, int item) {
        // The chosen menu item decides what tapping a name does: item_8 opens from the files
        // directory, item_11 from external storage, and item_10 deletes.
        return (ListView) Screens.menuTo(hub, item, Activity6.class).findViewById(R.id.songlist);
    }

    private static void tap(ListView list, String name) {
        // A linear search by exact name; list items are the file names as strings.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        // Reached only when no item equals the name, so a missing file fails the test here rather
        // than at a later assertion.
        fail(name + " is not listed");
    }

    @Test
    public void writeThenOpenGivesTheSameSong() throws Exception {
        Activity3 hub = writtenSong(R.id.item_9);
        // The written file has a fixed length of 34077 bytes.
        assertEquals(34077, new File(hub.getFilesDir(), "tune.em4").length());
        String saved = snapshot();
        // syoki1 resets the song fields, and cmdsakkyoku_click recomposes, so the MIDI file
        // changes too; the next line checks that the state really differs.
        Screens.common().syoki1();
        Screens.common().cmdsakkyoku_click();
        assertNotEquals(saved, snapshot());
        tap(openList(hub, R.id.item_8), "tune.em4");
        // Opening the file restores every field in the snapshot and rewrites an identical MIDI
        // file.
        assertEquals(saved, snapshot());
        assertEquals("Complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeToStorageThenOpenFromStorageGivesTheSameSong() throws Exception {
        Activity3 hub = writtenSong(R.id.item_12);
        // item_12 writes to the external storage root rather than the files directory, with the
        // same length.
        assertEquals(34077, new File(Environment.getExternalStorageDirectory(), "tune.em4").length());
        String saved = snapshot();
        Screens.common().syoki1();
        Screens.common().cmdsakkyoku_click();
        tap(openList(hub, R.id.item_11), "tune.em4");
        assertEquals(saved, snapshot());
    }

    @Test
    public void aWriteThatFailsSaysSo() throws Exception {
        Activity3 hub = Screens.composedSong();
        // Song, song to storage and MIDI, each to a folder that is not there.
        for (int item : new int[]{R.id.item_9, R.id.item_12, R.id.item_13}) {
            Activity7 write = Screens.menuTo(hub, item, Activity7.class);
            ((EditText) write.findViewById(R.id.edit_text)).setText("none/tune");
            Screens.click(write, R.id.button);
            assertEquals("none/tune :Writing failed",
                    ((android.widget.TextView) write.findViewById(R.id.text_view)).getText().toString());
        }
    }

    @Test
    public void openListsOnlyTheFilesOfTheCurrentBeat() throws Exception {
        Activity3 hub = writtenSong(R.id.item_9);
        // A .em3 file belongs to the 3-beat setting, so the 4-beat list leaves it out and shows
        // one entry.
        new File(hub.getFilesDir(), "other.em3").createNewFile();
        ListView list = openList(hub, R.id.item_8);
        assertEquals(1, list.getCount());
        assertEquals("tune.em4", list.getItemAtPosition(0));
    }

    @Test
    public void deleteFilesRemovesTheTappedFile() throws Exception {
        Activity3 hub = writtenSong(R.id.item_9);
        // Tapping in the list opened by item_10 deletes the file instead of opening it.
        tap(openList(hub, R.id.item_10), "tune.em4");
        assertFalse(new File(hub.getFilesDir(), "tune.em4").exists());
    }

    @Test
    public void aFileThatCannotBeReadLeavesTheSong() throws Exception {
        Activity3 hub = Screens.composedSong();
        String song = snapshot();
        // An empty file with the right extension is listed but holds no song.
        new File(hub.getFilesDir(), "broken.em4").createNewFile();
        tap(openList(hub, R.id.item_8), "broken.em4");
        // The failed read leaves every field and the MIDI file as they were.
        assertEquals(song, snapshot());
    }

    @Test
    public void sampleButtonsLoadTheirSongsAndPlayPlaysThem() throws Exception {
        Activity8 samples = Screens.menuTo(Screens.newSong(R.id.button1), R.id.item_7, Activity8.class);
        Common c = Screens.common();
        Screens.click(samples, R.id.button_s1);
        String first = snapshot();
        // Expected values after sample 1 is loaded; sample 2 must give a different snapshot and
        // its own ppulcp[0].
        assertEquals(1, c.ppulcp[0]);
        assertEquals(1, c.ppkakikae[3]);
        Screens.click(samples, R.id.button_s2);
        assertNotEquals(first, snapshot());
        assertEquals(22, c.ppulcp[0]);

        String path = samples.getFilesDir().getPath() + "/hoihoi1.mid";
        // ShadowMediaPlayer plays only data sources registered first; this registers the MIDI path
        // with a duration of 8000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Screens.click(samples, R.id.button_play);
        // Play starts c.player on the MIDI file just written.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(c.player).getState());
        assertEquals(DataSource.toDataSource(path), shadowOf(c.player).getDataSource());
        Midi midi = Midi.played();
        // The file's tempo equals the tempo the loaded sample set.
        assertEquals(c.pputempo, midi.beatsPerMinute());
        // The sequence ends at tick 8 × 480.
        assertEquals(8 * 480, midi.sequence.getTickLength());
        // Index 2 is data1, so the first program change on channel 0 carries the sample's first
        // ppumtone entry.
        assertEquals(c.ppumtone[0], midi.messages(0, javax.sound.midi.ShortMessage.PROGRAM_CHANGE).get(0)[2]);
    }

    @Test
    public void sampleOfTheOtherBeatIsRefused() throws Exception {
        Activity8 samples = Screens.menuTo(Screens.newSong(R.id.button1), R.id.item_7, Activity8.class);
        // button_t1 loads a 3-beat sample, which the 4-beat setting refuses with a toast.
        Screens.click(samples, R.id.button_t1);
        assertEquals("It is currently a setting of 4 beats. You can not read 3 beats songs.",
                ShadowToast.getTextOfLatestToast());
        // ppulcp[0] stays 0, so the refused sample loaded nothing.
        assertEquals(0, Screens.common().ppulcp[0]);
    }
}
