/*
 * Tests that edits on each screen change the shared Common state and the shown labels: chord
 * entry, whole-song and per-bar settings, pair editing, note and triplet input, help pages and
 * purchase. Each test builds a song through the Screens helpers, clicks buttons by id and then
 * checks Common's tables, texts and toasts. Common is read back both directly and through
 * reflection by field name. The locale is pinned to US for each test and restored afterwards, so
 * that English texts can be compared.
 */
package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    private final Locale locale = Locale.getDefault();

    @Before
    public void english() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void clicks(Activity screen, int id, int times) {
        for (int i = 0; i < times; i++) Screens.click(screen, id);
    }

    /**
     * Checks only the first count entries, since tables hold one entry per pair (72) or per bar
     * (144).
     */
    private static boolean allEqual(byte[] table, int count, int value) {
        for (int i = 0; i < count; i++) if (table[i] != value) return false;
        return true;
    }

    /**
     * Resolves R.id fields by name, so loops can build ids such as button_cd5 or button_b12; an
     * unknown name throws NoSuchFieldException.
     */
    private static int id(String name) throws Exception {
        return R.id.class.getField(name).getInt(null);
    }

    private static String cell(int n) throws Exception {
        // Reads the public Common field "pc" + n, the text of note cell n, from the shared
        // instance.
        return (String) Common.class.getField("pc" + n).get(Screens.common());
    }

    // ---- Chord entry (Activity3)

    @Test
    public void chordSlotsFillInOrderUpToTheFreeLimit() {
        Activity3 screen = Screens.newSong(R.id.button1);
        Common c = Screens.common();
        // Slots fill in order: picking slot 1 while slot 0 is empty leaves slot 0 active.
        Screens.click(screen, R.id.button_cd1);
        assertEquals(0, c.ppcodeactive);
        Screens.click(screen, R.id.button_Fsm);
        // The chord goes into the active slot 0 and its label reads F#m.
        assertEquals(19, c.ppulcp[0]);
        assertEquals("F#m", text(screen, R.id.button_cd0));
        Screens.chords(screen, R.id.button_C, R.id.button_D, R.id.button_E, R.id.button_F, R.id.button_G,
                R.id.button_A, R.id.button_B, R.id.button_Bm);
        assertEquals("Bm", text(screen, R.id.button_cd7));
        // Without purchase the song is limited to eight chord slots, so slot 8 is refused.
        Screens.click(screen, R.id.button_cd8);
        assertEquals("The song can not be longer than this.", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the active slot at 7 and slot 8 empty.
        assertEquals(7, c.ppcodeactive);
        assertEquals(0, c.ppulcp[8]);
    }

    @Test
    public void delRemovesTheLastChordAndReleasesItsPair() {
        Activity3 screen = Screens.composedSong();
        Common c = Screens.common();
        // Clear removes only the last chord, slot 3, while slot 2 keeps its code.
        Screens.click(screen, R.id.button_clear);
        assertEquals(0, c.ppulcp[3]);
        assertEquals(6, c.ppulcp[2]);
        // Pair 1 holds slots 2 and 3, so losing slot 3 releases pair 1 while pair 0 stays fixed.
        assertEquals(0, c.ppkakikae[1]);
        assertEquals(1, c.ppkakikae[0]);
        assertEquals(" ", text(screen, R.id.button_cd3));
        // The released pair is no longer composed: with a new chord its Fix button does nothing
        // until it is composed again.
        Screens.click(screen, R.id.button_cd3);
        Screens.click(screen, R.id.button_D);
        Screens.click(screen, R.id.button_fix1);
        // Fix needs a composed pair, so the flag stays 0.
        assertEquals(0, c.ppkakikae[1]);
    }

    @Test
    public void fixButtonTogglesAComposedPair() {
        Activity3 screen = Screens.composedSong();
        // Compose leaves each of its pairs showing Fixed; each click flips the label and the flag.
        assertEquals("Fixed", text(screen, R.id.button_fix0));
        Screens.click(screen, R.id.button_fix0);
        assertEquals(" ", text(screen, R.id.button_fix0));
        assertEquals(0, Screens.common().ppkakikae[0]);
        Screens.click(screen, R.id.button_fix0);
        assertEquals("Fixed", text(screen, R.id.button_fix0));
        Screens.click(screen, R.id.button_fix2);
        // Pair 2 lies past the four composed bars and stays blank after a click.
        assertEquals(" ", text(screen, R.id.button_fix2));
    }

    @Test
    public void menuItemsThatNeedASongOpenOnlyAfterCompose() {
        Activity3 screen = Screens.newSong(R.id.button1);
        Screens.chords(screen, R.id.button_C, R.id.button_G);
        for (int item : new int[]{R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5, R.id.item_6, R.id.item_9}) {
            // Before compose, none of these six items starts an activity.
            screen.onOptionsItemSelected(Screens.menu(screen).findItem(item));
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        Screens.click(screen, R.id.button_compose);
        // After compose the same menu opens the whole-song settings.
        Screens.menuTo(screen, R.id.item_2, Activity1.class);
    }

    // ---- Whole-song settings (Activity1)

    @Test
    public void wholeSongSettingsStayWithinTheirLimits() {
        Activity1 settings = Screens.menuTo(Screens.composedSong(), R.id.item_2, Activity1.class);
        Common c = Screens.common();
        // Thirty steps up would pass 350, but the tempo stops there and the label shows it.
        clicks(settings, R.id.button_u4, 30);
        assertEquals(350, c.pputempo);
        assertEquals("Tempo 350 ", text(settings, R.id.text_view2));
        // The downward steps stop at a lower bound, and one step of button_u3 then leaves 51.
        clicks(settings, R.id.button_u1, 31);
        Screens.click(settings, R.id.button_u3);
        assertEquals(51, c.pputempo);

        // Upper limit of each part's pattern number, in the order of tables below.
        int[] limits = {29, 34, 7, 78};
        byte[][] tables = {c.ppxrhpt, c.ppubassptn, c.ppuarpeptn, c.ppudrum};
        for (int part = 0; part < 4; part++) {
            // Nine steps of button11 reach the part's limit, and the value is written to every
            // entry of its table.
            clicks(settings, R.id.button11, 9);
            assertTrue(allEqual(tables[part], part == 3 ? 144 : 72, limits[part]));
            // Nine steps of button8 back and one of button10 leave every entry at 1.
            clicks(settings, R.id.button8, 9);
            Screens.click(settings, R.id.button10);
            assertTrue(allEqual(tables[part], part == 3 ? 144 : 72, 1));
            // button7 comes before the next part's table is checked.
            Screens.click(settings, R.id.button7);
        }

        Screens.click(settings, R.id.button28);
        assertTrue(allEqual(c.ppumtone, 144, 1));
        // The label numbers programs from 1, so stored program 1 shows as 002.
        assertTrue(text(settings, R.id.text_view7).endsWith("002 Bright Acoustic Piano"));
        Screens.click(settings, R.id.button25);
        clicks(settings, R.id.button26, 5);
        // Five steps down stop at program 0, shown as 001.
        assertTrue(allEqual(c.ppuctone, 144, 0));
        assertTrue(text(settings, R.id.text_view7).endsWith("001 Acoustic Grand Piano"));

        clicks(settings, R.id.button34, 5);
        // Volume stops at 127, the MIDI maximum.
        assertTrue(allEqual(c.ppumvol, 144, 127));
        clicks(settings, R.id.button36, 8);
        // Pan stops at 0 after eight steps.
        assertTrue(allEqual(c.ppmstereo, 144, 0));
        Screens.click(settings, R.id.button35);
        Screens.click(settings, R.id.button39);
        assertTrue(allEqual(c.ppcstereo, 144, 58));
    }

    @Test
    public void transposeMovesChordsAndMelodyASemitone() throws Exception {
        Activity1 settings = Screens.menuTo(Screens.composedSong(), R.id.item_2, Activity1.class);
        Common c = Screens.common();
        List<int[]> before = Midi.played().notes(0);
        Screens.click(settings, R.id.button_t5);
        // Transposing up raises every chord code by one, here {1, 22, 6, 8} to {2, 23, 7, 9}.
        assertArrayEquals(new byte[]{2, 23, 7, 9}, java.util.Arrays.copyOf(c.ppulcp, 4));
        List<int[]> up = Midi.played().notes(0);
        assertEquals(before.size(), up.size());
        for (int i = 0; i < up.size(); i++) {
            // Note start ticks stay put; only pitch rises by one semitone.
            assertEquals(before.get(i)[0], up.get(i)[0]);
            assertEquals(before.get(i)[2] + 1, up.get(i)[2]);
        }
        Screens.click(settings, R.id.button_t6);
        assertArrayEquals(new byte[]{1, 22, 6, 8}, java.util.Arrays.copyOf(c.ppulcp, 4));
        List<int[]> down = Midi.played().notes(0);
        // Transposing down undoes the step, so every pitch matches the original again.
        for (int i = 0; i < down.size(); i++) assertEquals(before.get(i)[2], down.get(i)[2]);
    }

    @Test
    public void transposeMovesTheChordsOfEveryPage() throws Exception {
        Activity3 hub = Screens.newSong(R.id.button1);
        Common c = Screens.common();
        // Setting the purchase flag directly lifts the eight-slot limit, so this song can hold 18
        // chords.
        c.pkakin = 1;
        int[] chords = {R.id.button_C, R.id.button_Am, R.id.button_F, R.id.button_G};
        for (int k = 0; k < 18; k++) {
            // Each page shows 16 slots, so chords 16 and 17 go in slots 0 and 1 of page 2, e.g. k
            // = 17 uses button_cd1 with Am.
            if (k == 16) Screens.click(hub, R.id.button_p2);
            Screens.click(hub, id("button_cd" + k % 16));
            Screens.click(hub, chords[k % 4]);
        }
        Screens.click(hub, R.id.button_compose);
        Activity1 settings = Screens.menuTo(hub, R.id.item_2, Activity1.class);
        Screens.click(settings, R.id.button_t5);
        byte[] up = {2, 23, 7, 9};
        // Slots on both pages move up, e.g. slot 17 holds 23.
        for (int k = 0; k < 18; k++) assertEquals("slot " + k, up[k % 4], c.ppulcp[k]);
        // Transposing keeps page 2 on screen.
        assertEquals(1, c.ppuhpage);
    }

    // ---- Per-bar settings (Activity12)

    @Test
    public void perBarSettingsStepAndApplyOverTheChosenBars() {
        Activity12 bars = Screens.menuTo(Screens.composedSong(), R.id.item_3, Activity12.class);
        Common c = Screens.common();
        // The label starts with bar 1's tone and volume.
        assertTrue(text(bars, R.id.text_view2).startsWith("1:  T Acoustic Grand Piano  V 100"));
        Screens.click(bars, R.id.button_a4);
        // One step of button_a4 sets psot3 to 2, and the second label then starts at bar 4.
        assertEquals(2, c.psot3);
        assertTrue(text(bars, R.id.text_view2b).startsWith("4:"));
        clicks(bars, R.id.button_a5, 20);
        // Repeated steps up stop at 141.
        assertEquals(141, c.psot3);
        clicks(bars, R.id.button_a2, 14);
        Screens.click(bars, R.id.button_a3);
        // Fourteen steps down and one of button_a3 return psot3 to 0.
        assertEquals(0, c.psot3);

        clicks(bars, R.id.button_b3, 2);
        clicks(bars, R.id.button_b7, 5);
        // button_b3 and button_b7 set the first and last bar, giving the range 3 to 6.
        assertEquals("3 - 6 : bars to set", text(bars, R.id.text_view3));
        Screens.click(bars, R.id.button_a1);
        assertEquals(1, c.psyou);
        Screens.click(bars, R.id.button_c3);
        Screens.click(bars, R.id.button_c5);
        // Tables with 72 entries hold one value per pair, so bars 3 to 6 are entries 1 and 2.
        assertArrayEquals(new byte[]{0, 1, 1, 0}, java.util.Arrays.copyOf(c.ppxrhpt, 4));
        Screens.click(bars, R.id.button_e3);
        Screens.click(bars, R.id.button_e5);
        Screens.click(bars, R.id.button_f1);
        Screens.click(bars, R.id.button_f5);
        // Tables with 144 entries hold one value per bar, so bars 3 to 6 are indexes 2 to 5, while
        // bars 1 and 6 must keep their old values.
        for (int b = 1; b <= 6; b++) {
            boolean inside = b >= 2 && b <= 5;
            assertEquals(inside ? 81 : 80, c.ppucvol[b]);
            assertEquals(inside ? 38 : 48, c.ppcstereo[b]);
        }
        clicks(bars, R.id.button_a1, 3);
        assertEquals(4, c.psyou);
        Screens.click(bars, R.id.button_c4);
        Screens.click(bars, R.id.button_c5);
        // With psyou at 4 the drum table changes over the same bars, and entries 0, 1 and 6 stay
        // 0.
        assertArrayEquals(new byte[]{0, 0, 10, 10, 10, 10, 0}, java.util.Arrays.copyOf(c.ppudrum, 7));
    }

    // ---- Edit (Activity2)

    private static int textColor(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void editCopiesAndInsertsAPairAndShowsUsedCells() {
        Activity2 edit = Screens.menuTo(Screens.composedSong(), R.id.item_4, Activity2.class);
        Common c = Screens.common();
        assertEquals(0xFF000000, textColor(edit, R.id.button_a2));
        assertEquals(0xFFB4B4B4, textColor(edit, R.id.button_a3));
        // Thirty characters from offset 10 of pair 0, after the six-character voice header, to
        // compare with the copy.
        String first = new String(c.ppmml[0], 10, 30);
        Screens.click(edit, R.id.button_a1);
        Screens.click(edit, R.id.button_a1);
        // Selecting pair 0 twice and clicking button_b1 copies it; selecting the empty pair 2 and
        // clicking button_b3 inserts it there.
        Screens.click(edit, R.id.button_b1);
        Screens.click(edit, R.id.button_a3);
        Screens.click(edit, R.id.button_b3);
        // The copy extends the chords to six slots, repeating pair 0's two codes in slots 4 and 5.
        assertArrayEquals(new byte[]{1, 22, 6, 8, 1, 22}, java.util.Arrays.copyOf(c.ppulcp, 6));
        assertEquals(first, new String(c.ppmml[2], 10, 30));
        // The copy keeps pair 0's notes but gets its own voice number, 002.
        assertEquals("V: 002", new String(c.ppmml[2], 0, 6));
        // The inserted pair counts as fixed and its cell turns black.
        assertEquals(1, c.ppkakikae[2]);
        assertEquals(0xFF000000, textColor(edit, R.id.button_a3));
    }

    @Test
    public void editRefusesDeletingFromTheFirstPairAndUndoDropsTheSelection() {
        Activity2 edit = Screens.menuTo(Screens.composedSong(), R.id.item_4, Activity2.class);
        Common c = Screens.common();
        Screens.click(edit, R.id.button_a1);
        Screens.click(edit, R.id.button_a2);
        // A selection from pair 0 to pair 1 includes the first pair, so deletion is refused and
        // slot 3 keeps its chord.
        Screens.click(edit, R.id.button_b2);
        assertEquals("You can delete all bars at the chord progression screen.", ShadowToast.getTextOfLatestToast());
        assertEquals(8, c.ppulcp[3]);
        // Undo drops the selection and pair 0 shows black again.
        Screens.click(edit, R.id.button_b4);
        assertEquals(0xFF000000, textColor(edit, R.id.button_a1));
        Screens.click(edit, R.id.button_a2);
        Screens.click(edit, R.id.button_a2);
        Screens.click(edit, R.id.button_b2);
        // Deleting pair 1 alone works: slot 2 empties and its cell turns grey.
        assertEquals(0, c.ppulcp[2]);
        assertEquals(0xFFB4B4B4, textColor(edit, R.id.button_a2));
    }

    // ---- Note input (Activity5)

    @Test
    public void noteCellsTakeOctavePitchRestAndClear() {
        Activity5 notes = Screens.menuTo(Screens.composedSong(), R.id.item_5, Activity5.class);
        // button_n15 fills the pair with rests, shown as "R  " on the first step of each bar and
        // as "---" after it.
        Screens.click(notes, R.id.button_n15);
        assertEquals("R  ", text(notes, R.id.button_c1));
        assertEquals("R  ", text(notes, R.id.button_c17));
        assertEquals("---", text(notes, R.id.button_c2));
        Screens.click(notes, R.id.button_c3);
        Screens.click(notes, R.id.button_o6);
        Screens.click(notes, R.id.button_n4);
        // Picking a cell, then octave 6 and pitch button 4, shows 6D#.
        assertEquals("6D#", text(notes, R.id.button_c3));
        Screens.click(notes, R.id.button_c5);
        Screens.click(notes, R.id.button_n13);
        // Pitch button 13 turns a cell into a rest.
        assertEquals("R  ", text(notes, R.id.button_c5));
        Screens.click(notes, R.id.button_c3);
        Screens.click(notes, R.id.button_n14);
        // Pitch button 14 clears a cell back to a continuation, "---".
        assertEquals("---", text(notes, R.id.button_c3));
    }

    @Test
    public void arrowsStoreThePairAndShowItAgainWithItsTie() throws Exception {
        Activity5 notes = Screens.menuTo(Screens.composedSong(), R.id.item_5, Activity5.class);
        Common c = Screens.common();
        Screens.click(notes, R.id.button_n15);
        Screens.click(notes, R.id.button_c17);
        Screens.click(notes, R.id.button_o4);
        Screens.click(notes, R.id.button_n1);
        Screens.click(notes, R.id.button_c22);
        // The octave stays at 4 from the previous cell, so cell 22 holds 4E.
        Screens.click(notes, R.id.button_n5);
        Screens.click(notes, R.id.button_s_right);
        assertEquals(1, c.ppxsyou);
        // The right arrow stores the pair and moves to pair 1, shown as bars 3 and 4.
        assertEquals("Page 1 (Bar 3 ,4 )", text(notes, R.id.text_view1));
        // The tie flag lands on step 20, the continuation cell right before E.
        assertEquals(1, c.pptaix[16 + 4]);
        Screens.click(notes, R.id.button_s_left);
        assertEquals(0, c.ppxsyou);
        // The left arrow shows pair 0 again with both notes and the tie between them.
        assertEquals("4C ", text(notes, R.id.button_c17));
        assertEquals("---", text(notes, R.id.button_c21));
        assertEquals("4E ", text(notes, R.id.button_c22));
        Screens.click(notes, R.id.button_compose);
        Midi midi = Midi.played();
        // Cell 17 is step 16, the first step of bar 1: 16 × 30 = 480 ticks, where C4, pitch 60,
        // starts.
        assertArrayEquals(new int[]{480, 144, 60, 100}, midi.notes(0).get(0));
        // Cell 22 is step 21: 480 + 5 × 30 = 630.
        assertEquals(480 + 5 * 30, midi.notes(0).get(1)[0]);
        // C4's note-off falls at 630 as well, so C lasts until E starts.
        assertEquals(480 + 5 * 30, midi.messages(0, javax.sound.midi.ShortMessage.NOTE_OFF).get(0)[0]);
    }

    /** Notes on cells a and b of a pair, stored with the right arrow and shown again with the left. */
    private static Activity5 storeTwoNotes(int beatButton, int a, int b) throws Exception {
        Activity3 hub = Screens.newSong(beatButton);
        Screens.chords(hub, R.id.button_C, R.id.button_G, R.id.button_Am, R.id.button_F);
        Screens.click(hub, R.id.button_compose);
        Activity5 notes = Screens.menuTo(hub, R.id.item_5, Activity5.class);
        // Rests fill the pair first; then pitch button 1 goes on cell a and pitch button 8 on cell
        // b, in the default octave.
        Screens.click(notes, R.id.button_n15);
        Screens.click(notes, id("button_c" + a));
        Screens.click(notes, R.id.button_n1);
        Screens.click(notes, id("button_c" + b));
        Screens.click(notes, R.id.button_n8);
        Screens.click(notes, R.id.button_s_right);
        Screens.click(notes, R.id.button_s_left);
        return notes;
    }

    @Test
    public void tiesAreFlaggedOnTheStepTheyStandFor() throws Exception {
        // 4/4: a note on step 18 and the next on step 23 tie over step 22.
        Activity5 notes = storeTwoNotes(R.id.button1, 19, 24);
        Common c = Screens.common();
        // Cells 19 and 24 are steps 18 and 23; the flag is on step 22, the step before the second
        // note, not on the note's own step 23.
        assertEquals(1, c.pptaix[22]);
        assertEquals(0, c.pptaix[24]);
        assertEquals("---", text(notes, R.id.button_c23));
        assertEquals("5G ", text(notes, R.id.button_c24));
        // 3/4: a note on step 2 and the next on step 7 tie over step 6.
        c.ppsyokika = 0;
        notes = storeTwoNotes(R.id.button2, 3, 8);
        assertEquals(1, c.pptaix[6]);
        assertEquals(0, c.pptaix[8]);
        assertEquals("---", text(notes, R.id.button_c7));
        assertEquals("5G ", text(notes, R.id.button_c8));
        Screens.click(notes, R.id.button_compose);
        List<int[]> melody = Midi.played().notes(0);
        // The first note has pitch 72, and the second, on step 7, starts at 7 × 30 = 210 ticks.
        assertArrayEquals(new int[]{72, 210}, new int[]{melody.get(0)[2], melody.get(1)[0]});
    }

    @Test
    public void eachStoredNoteIsKeptUnderItsOwnStep() throws Exception {
        // 3/4: notes on steps 6 and 9.
        storeTwoNotes(R.id.button2, 7, 10);
        byte[] steps = Screens.common().ppte[0][0];
        // Cells 7 and 10 are steps 6 and 9; the empty step 8 holds 32 while step 9 holds the
        // second note.
        assertEquals(32, steps[8]);
        assertNotEquals(32, steps[9]);
    }

    @Test
    public void threeBeatTripletMarksOfTheSecondBarSurviveLeavingNoteInput() throws Exception {
        Activity5 notes = storeTwoNotes(R.id.button2, 21, 22);
        Common c = Screens.common();
        Activity13 triplets = Screens.menuTo(notes, R.id.item_6, Activity13.class);
        Screens.click(triplets, R.id.button_b22);
        Screens.click(triplets, R.id.button_a2);
        // In 3/4 this triplet cell stores its mark at index 17.
        assertEquals(1, c.pp3ren[17]);
        notes = Screens.menuTo(triplets, R.id.item_1, Activity5.class);
        Screens.menuTo(notes, R.id.item_2, Activity3.class);
        // The mark is still there after going back to note input and on to Activity3.
        assertEquals(1, c.pp3ren[17]);
    }

    // ---- Triplets (Activity13)

    @Test
    public void tripletMarksOfTheCurrentPairShowAgain() throws Exception {
        Activity5 notes = Screens.menuTo(Screens.composedSong(), R.id.item_5, Activity5.class);
        Screens.click(notes, R.id.button_s_right);
        Common c = Screens.common();
        // Scans from cell 2 to the first cell of pair 1 that is not a continuation.
        int marked = 2;
        while ("---".equals(cell(marked))) marked++;
        Activity13 triplets = Screens.menuTo(notes, R.id.item_6, Activity13.class);
        assertEquals(1, c.ppxsyou);
        Screens.click(triplets, id("button_b" + marked));
        Screens.click(triplets, R.id.button_a1);
        // Pair 1 starts at step 32, two 16-step bars on, and cell n is step n - 1, e.g. cell 3
        // maps to index 34.
        assertEquals(2, c.pp3ren[32 + marked - 1]);
        // Mark 2 shows as L.
        assertEquals("L", text(triplets, id("button_b" + marked)));
        notes = Screens.menuTo(triplets, R.id.item_1, Activity5.class);
        triplets = Screens.menuTo(notes, R.id.item_6, Activity13.class);
        // Leaving for note input and back shows the mark again.
        assertEquals("L", text(triplets, id("button_b" + marked)));
        Screens.click(triplets, id("button_b" + marked));
        Screens.click(triplets, R.id.button_a3);
        // button_a3 clears the mark to 0.
        assertEquals(0, c.pp3ren[32 + marked - 1]);
    }

    // ---- Help, privacy and purchase

    @Test
    public void helpAndPrivacyPagesFollowTheLanguage() {
        Activity3 hub = Screens.newSong(R.id.button1);
        Activity9 help = Screens.menuTo(hub, R.id.item_1, Activity9.class);
        // Under the US locale the help and privacy pages load their English addresses.
        assertEquals("http://help.example/emce_help/emce_help.html",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        Activity11 privacy = Screens.menuTo(help, R.id.item_15, Activity11.class);
        assertEquals("http://privacy.example/ppolicy_emc_e.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        Locale.setDefault(Locale.JAPAN);
        // The Japanese addresses are loaded after the locale changes and Screens.main() runs.
        Screens.main();
        help = Screens.menuTo(hub, R.id.item_1, Activity9.class);
        assertEquals("http://help.example/emcj_help/emcj_help.html",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy = Screens.menuTo(help, R.id.item_15, Activity11.class);
        assertEquals("http://privacy.example/ppolicy_emc_j.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void purchaseButtonsDoNothingAndTheLimitsStay() {
        Activity3 hub = Screens.composedSong();
        Activity2 edit = Screens.menuTo(hub, R.id.item_4, Activity2.class);
        assertEquals("Purchase", Screens.menu(edit).findItem(R.id.item_14).getTitle());
        Activity10 purchase = Screens.menuTo(edit, R.id.item_14, Activity10.class);
        assertEquals("Purchase", text(purchase, R.id.button_purchase));
        Screens.click(purchase, R.id.button_get_skus);
        Screens.click(purchase, R.id.button_query_owned);
        Screens.click(purchase, R.id.button_purchase);
        // None of the three buttons sets the purchase flag or opens another screen.
        assertEquals(0, Screens.common().pkakin);
        assertNull(shadowOf(purchase).getNextStartedActivity());
        Screens.chords(hub, R.id.button_C, R.id.button_Am, R.id.button_F, R.id.button_G, R.id.button_C,
                R.id.button_Am, R.id.button_F, R.id.button_G);
        Screens.click(hub, R.id.button_cd8);
        // With eight slots in use and no purchase, slot 8 is still refused.
        assertEquals("The song can not be longer than this.", ShadowToast.getTextOfLatestToast());
        Screens.common().pkakin = 1;
        // Once the flag is 1, the same click is accepted and slot 8 becomes active.
        Screens.click(hub, R.id.button_cd8);
        assertEquals(8, Screens.common().ppcodeactive);
    }
}
