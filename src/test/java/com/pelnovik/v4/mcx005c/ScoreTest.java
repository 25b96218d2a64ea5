/*
 * Checks the score screen of a composed C, Am, F, G song. It checks the values Common holds after
 * the screen opens, and it checks that each note block's vertical order matches the pitch order of
 * the MIDI melody. It also draws the window to target/Score.png. A second test draws an empty song
 * and expects the same pcnh with pcn2 and pcn3 at 0.
 */
package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode draws real pixels for the saved image, and the qualifiers fix the screen
 * size and density the test lays out under.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h592dp-xhdpi")
public class ScoreTest {

    @Before
    public void english() {
        // The asserted menu title is the English string, so each test runs under Locale.US.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void scoreShowsStaffNotesAndChordNames() throws Exception {
        // Composes the song on the chord page, then opens the Score screen from that page's
        // options menu.
        Activity4 score = Screens.menuTo(Screens.composedSong(), R.id.item_6, Activity4.class);
        Common c = Screens.common();
        assertEquals(40, c.pcnh);
        assertEquals(4, c.pcn3);
        assertArrayEquals(new short[]{101, 391, 151, 171}, java.util.Arrays.copyOf(c.pc3z, 4));
        // Channel 0 NOTE_ON messages of the file the composition just wrote; index n is the n-th
        // sounded note.
        List<int[]> melody = Midi.played().notes(0);
        int notes = 0;
        for (int i = 0; i < c.pcn2; i++) {
            // Blocks whose pc2b is 0 carry no melody note, so they are neither compared nor
            // counted.
            if (c.pc2b[i] == 0) continue;
            for (int j = 0; j < c.pcn2; j++) {
                // Only pairs at least 2 apart in MIDI note number are compared, and the higher
                // note needs the smaller pc2y1. For example, note 64 against 60 requires pc2y1[j]
                // < pc2y1[i], while 61 against 60 is not checked.
                if (c.pc2b[j] != 0 && j != i && melody.get(notesBefore(c, j))[2] >= melody.get(notesBefore(c, i))[2] + 2) {
                    assertTrue(c.pc2y1[j] < c.pc2y1[i]);
                }
            }
            notes++;
        }
        // The count of note blocks must equal the melody length, so each sounded note has exactly
        // one block.
        assertEquals(melody.size(), notes);

        // The decor view holds the whole window, menu bar included, for the image.
        View window = score.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/Score.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Score screen's own menu carries the delete item as well.
        assertEquals("Delete files", Screens.menu(score).findItem(R.id.item_10).getTitle());
    }

    /** The number of note blocks before block i, that is the index of its note in the melody. */
    private static int notesBefore(Common c, int i) {
        // For example, pc2b = {5, 0, 3} gives notesBefore(c, 2) = 1, so block 2 holds the melody's
        // second note.
        int n = 0;
        for (int k = 0; k < i; k++) if (c.pc2b[k] != 0) n++;
        return n;
    }

    @Test
    public void emptySongDrawsTheStaffOnly() {
        Screens.newSong(R.id.button1);
        Common c = Screens.common();
        // Draws the score directly, without composing, so only the values set for an empty song
        // are checked.
        c.gakufuhyouji();
        assertEquals(40, c.pcnh);
        assertEquals(0, c.pcn2);
        assertEquals(0, c.pcn3);
    }
}
