/*
 * Tests that composing a chord progression writes a MIDI song whose tempo, meter, instruments and
 * notes follow the chords, and that later edits change that file. Each test drives screens through
 * the Screens helpers and reads the result back with Midi.played and the shared Common state from
 * Screens.common(). Tick positions assume a resolution of 120 per beat, so a 4/4 bar spans 480
 * ticks and one note step spans 30. Further tests cover playback through the media player and
 * copying the file to external storage.
 */
package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import javax.sound.midi.ShortMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

    @Before
    public void english() {
        // A US default keeps the toast and label texts in English for the string assertions below.
        Locale.setDefault(Locale.US);
    }

    /**
     * Decodes pair's stored bytes as ASCII and keeps the text before the first '*'; an absent '*'
     * returns the whole string.
     */
    private static String row(int pair) {
        return new String(Screens.common().ppmml[pair], java.nio.charset.StandardCharsets.US_ASCII).split("\\*")[0];
    }

    @Test
    public void composeWritesTheSongAsMidi() throws Exception {
        Screens.composedSong();
        Midi midi = Midi.played();
        // Four composed bars at 480 ticks each give 1920 ticks.
        assertEquals(4 * 480, midi.sequence.getTickLength());
        assertEquals(120, midi.sequence.getResolution());
        assertEquals(120, midi.beatsPerMinute());
        // Meta type 0x58 is the MIDI time signature; its first data byte is the numerator, 4 here.
        assertEquals(4, midi.meta(0x58)[0]);
        int[] programs = {0, 48, 33, 24};
        for (int channel = 0; channel < 4; channel++) {
            // Index 2 of a program-change message is its program number; channels 0 to 3 each get
            // their own.
            assertEquals(programs[channel], midi.messages(channel, ShortMessage.PROGRAM_CHANGE).get(0)[2]);
        }
        // C, Am, F, G: the chord and scale tones of each bar, and each root.
        int[] roots = {0, 9, 5, 7};
        int[][] scales = {{0, 2, 4, 5, 7, 9, 11}, {9, 11, 0, 2, 4, 5, 7}, {5, 7, 9, 10, 0, 2, 4}, {7, 9, 11, 0, 2, 4, 6}};
        List<int[]> melody = midi.notes(0);
        assertFalse(melody.isEmpty());
        for (int[] note : melody) {
            // Integer division by 480 maps a tick to its bar, e.g. tick 600 falls in bar 1, whose
            // Am scale is then checked.
            int bar = note[0] / 480;
            // The pitch class note % 12 must lie in that bar's scale, e.g. note 76 gives 4, which
            // is in the C scale.
            assertTrue(Arrays.toString(note), Arrays.stream(scales[bar]).anyMatch(pc -> pc == note[2] % 12));
            assertTrue(note[2] >= 60 && note[2] <= 84);
        }
        for (int bar = 0; bar < 4; bar++) {
            final int b = bar;
            // Channel 2 must sound each bar's root exactly on the bar's first tick, e.g. tick 960
            // with pitch class 5 for F.
            assertTrue(midi.notes(2).stream().anyMatch(n -> n[0] == b * 480 && n[2] % 12 == roots[b]));
            // Channel 1 only needs the root somewhere inside the bar.
            assertTrue(midi.notes(1).stream().anyMatch(n -> n[0] / 480 == b && n[2] % 12 == roots[b]));
        }
        // Channel 9 is the General MIDI drum channel.
        assertFalse(midi.notes(9).isEmpty());
        // After compose, pair 1's fixed flag reads 1.
        assertEquals(1, Screens.common().ppkakikae[1]);
    }

    @Test
    public void composeNeedsTwoBars() {
        Activity3 screen = Screens.newSong(R.id.button1);
        // Removing any leftover file makes the exists check below depend on this compose alone.
        new File(screen.getFilesDir(), "hoihoi1.mid").delete();
        Screens.chords(screen, R.id.button_C);
        Screens.click(screen, R.id.button_compose);
        assertEquals("2 bars or more required", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(screen.getFilesDir(), "hoihoi1.mid").exists());
    }

    @Test
    public void fixedPairKeepsItsNotesAndAReleasedOneIsComposedAnew() {
        Activity3 screen = Screens.composedSong();
        String first = row(0), second = row(1);
        Screens.click(screen, R.id.button_fix1);
        // Releasing pair 1 clears its flag and blanks its Fix label.
        assertEquals(0, Screens.common().ppkakikae[1]);
        assertEquals(" ", ((android.widget.Button) screen.findViewById(R.id.button_fix1)).getText().toString());
        Screens.click(screen, R.id.button_compose);
        // Compose rewrites only released pairs: pair 0's text must match exactly, while pair 1's
        // must differ.
        assertEquals(first, row(0));
        assertNotEquals(second, row(1));
        // Composing marks the recomposed pair as fixed again.
        assertEquals("Fixed", ((android.widget.Button) screen.findViewById(R.id.button_fix1)).getText().toString());
    }

    /** Notes E5 on step 0 and G5 on step 4 of pair 0, entered in Activity5 after a whole rest. */
    static Activity5 enterNotes() {
        Activity5 notes = Screens.menuTo(Screens.composedSong(), R.id.item_5, Activity5.class);
        Screens.click(notes, R.id.button_n15);
        Screens.click(notes, R.id.button_c1);
        Screens.click(notes, R.id.button_o5);
        Screens.click(notes, R.id.button_n5);
        Screens.click(notes, R.id.button_c5);
        Screens.click(notes, R.id.button_n8);
        Screens.click(notes, R.id.button_compose);
        return notes;
    }

    @Test
    public void notesEnteredInActivity5AreTheMelody() throws Exception {
        enterNotes();
        // The rest, E5 and G5 become this pair text.
        assertEquals("V: 000 M1 O5E4O5G2.\r\nCH\r\n", row(0));
        List<int[]> melody = Midi.played().notes(0);
        // Each note row is tick, status, pitch and velocity; 144 is note-on for channel 0, and 76
        // is E5.
        assertArrayEquals(new int[]{0, 144, 76, 100}, melody.get(0));
        // Step 4 times 30 ticks gives tick 120 for G5, pitch 79.
        assertArrayEquals(new int[]{120, 144, 79, 100}, melody.get(1));
        // The whole rest fills the remainder of pair 0's two bars, so the next note starts no
        // earlier than tick 960, the first tick of bar 2.
        assertTrue(melody.get(2)[0] >= 960);
    }

    @Test
    public void tripletMarkShiftsTheNoteInTheFile() throws Exception {
        Activity13 triplets = Screens.menuTo(enterNotes(), R.id.item_6, Activity13.class);
        Screens.click(triplets, R.id.button_b5);
        Screens.click(triplets, R.id.button_a2);
        Screens.click(triplets, R.id.button_t1);
        // Triplet cell 5 stands for step 4, so its mark is stored at index 4.
        assertEquals(1, Screens.common().pp3ren[4]);
        // The marked G5 moves from tick 120 to 130, 10 ticks, one third of a step, later.
        assertEquals(130, Midi.played().notes(0).get(1)[0]);
    }

    @Test
    public void settingsOfTheWholeSongChangeTheFile() throws Exception {
        Activity1 settings = Screens.menuTo(Screens.composedSong(), R.id.item_2, Activity1.class);
        List<int[]> chordsBefore = Midi.played().notes(1);
        Screens.click(settings, R.id.button_u4);
        Screens.click(settings, R.id.button28);
        Screens.click(settings, R.id.button10);
        Screens.click(settings, R.id.button_t1);
        Midi midi = Midi.played();
        // One click of button_u4 takes the tempo from 120 to 130.
        assertEquals(130, midi.beatsPerMinute());
        assertEquals(1, midi.messages(0, ShortMessage.PROGRAM_CHANGE).get(0)[2]);
        // After button10 the chord channel holds a different number of notes than before.
        assertNotEquals(chordsBefore.size(), midi.notes(1).size());
    }

    @Test
    public void settingsOfOneBarChangeTheFileFromThatBar() throws Exception {
        Activity12 bars = Screens.menuTo(Screens.composedSong(), R.id.item_3, Activity12.class);
        Screens.click(bars, R.id.button_d3);
        Screens.click(bars, R.id.button_d5);
        Screens.click(bars, R.id.button_t1);
        List<int[]> programs = Midi.played().messages(0, ShortMessage.PROGRAM_CHANGE);
        // The per-bar change makes channel 0 carry two program changes instead of one.
        assertEquals(2, programs.size());
        assertArrayEquals(new int[]{0, 1}, new int[]{programs.get(0)[0], programs.get(0)[2]});
        // Program 1 applies from tick 0, and bar 1 at tick 480 returns to program 0.
        assertArrayEquals(new int[]{480, 0}, new int[]{programs.get(1)[0], programs.get(1)[2]});
    }

    @Test
    public void playStartsTheFileAndStopStopsIt() {
        Activity3 screen = Screens.composedSong();
        String path = screen.getFilesDir().getPath() + "/hoihoi1.mid";
        // Robolectric's media player can prepare only data sources registered with media info,
        // here 8000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(8000, 0));
        ShadowMediaPlayer player = shadowOf(Screens.common().player);
        Screens.click(screen, R.id.button_start);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        Screens.click(screen, R.id.button_pause);
        // Pause leaves the player STOPPED rather than PAUSED.
        assertEquals(ShadowMediaPlayer.State.STOPPED, player.getState());
    }

    @Test
    public void playOfAFileThatCannotBeOpenedStartsNothing() {
        Activity3 hub = Screens.composedSong();
        String path = hub.getFilesDir().getPath() + "/hoihoi1.mid";
        // Registering an IOException makes setting this path as the data source fail.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new java.io.IOException("unreadable"));
        ShadowMediaPlayer player = shadowOf(Screens.common().player);
        Activity5 notes = Screens.menuTo(hub, R.id.item_5, Activity5.class);
        android.app.Activity[] screens = {hub, Screens.menuTo(hub, R.id.item_2, Activity1.class),
                Screens.menuTo(hub, R.id.item_3, Activity12.class), Screens.menuTo(hub, R.id.item_4, Activity2.class),
                notes, Screens.menuTo(notes, R.id.item_6, Activity13.class), Screens.menuTo(hub, R.id.item_7, Activity8.class)};
        // Each entry is the play button of the screen at the same index of screens.
        int[] play = {R.id.button_start, R.id.button_t2, R.id.button_t2, R.id.button_b5, R.id.button_start,
                R.id.button_t2, R.id.button_play};
        for (int i = 0; i < screens.length; i++) {
            Screens.click(screens[i], play[i]);
            // The class name in the message shows which screen left the player out of IDLE.
            assertEquals(screens[i].getClass().getSimpleName(), ShadowMediaPlayer.State.IDLE, player.getState());
        }
    }

    @Test
    public void deletingAPairInEditGivesAShorterFile() throws Exception {
        Activity2 edit = Screens.menuTo(Screens.composedSong(), R.id.item_4, Activity2.class);
        // Selecting pair 1 twice and then clicking button_b2 deletes that pair.
        Screens.click(edit, R.id.button_a2);
        Screens.click(edit, R.id.button_a2);
        Screens.click(edit, R.id.button_b2);
        // Deleting one of two pairs leaves two bars, 960 ticks.
        assertEquals(2 * 480, Midi.played().sequence.getTickLength());
        // Slot 2, the first chord of the deleted pair, is cleared.
        assertEquals(0, Screens.common().ppulcp[2]);
    }

    @Test
    public void writeMidiWritesTheSameBytesToStorage() throws Exception {
        Activity3 hub = Screens.composedSong();
        Activity7 write = Screens.menuTo(hub, R.id.item_13, Activity7.class);
        ((EditText) write.findViewById(R.id.edit_text)).setText("song");
        // The name "song" typed in the text field gets a .mid suffix in external storage.
        Screens.click(write, R.id.button);
        byte[] played = Files.readAllBytes(new File(hub.getFilesDir(), "hoihoi1.mid").toPath());
        byte[] written = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "song.mid").toPath());
        // The stored copy must match the played file byte for byte.
        assertArrayEquals(played, written);
    }

    @Test
    public void threeBeatSongHasThreeFourTime() throws Exception {
        Activity3 screen = Screens.newSong(R.id.button2);
        Screens.chords(screen, R.id.button_C, R.id.button_G);
        Screens.click(screen, R.id.button_compose);
        Midi midi = Midi.played();
        // button2 starts a three-beat song, so the time signature numerator is 3.
        assertEquals(3, midi.meta(0x58)[0]);
        // A 3/4 bar spans 3 × 120 = 360 ticks, so two bars give 720.
        assertEquals(2 * 360, midi.sequence.getTickLength());
        // Bar 1 starts at tick 360, where the G root with pitch class 7 must sound on channel 2.
        assertTrue(midi.notes(2).stream().anyMatch(n -> n[0] == 360 && n[2] % 12 == 7));
    }
}
