/*
 * Walks the app's screens under Robolectric the way a user reaches them. It covers the start
 * screen's beat buttons, the empty chord page each button opens, and the refusal of a second beat
 * in one process. It also covers every options-menu route from the chord page with the titles each
 * target shows, and the Japanese labels. Tests set the default Locale to choose the string
 * resources, and the locale in force when the instance was built is restored after each test.
 */
package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit builds a new instance per test, so this captures the locale before the test body
     * changes it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static String text(Activity screen, int id) {
        // Works for any TextView subclass, Buttons included, and returns a plain string.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheBeatButtons() {
        Locale.setDefault(Locale.US);
        MainActivity main = Screens.main();
        assertEquals("4 beat", text(main, R.id.button1));
        assertEquals("3 beat", text(main, R.id.button2));
        assertEquals("Choose the beat", text(main, R.id.text_view1));
    }

    @Test
    public void eachBeatOpensAnEmptyChordPage() {
        Locale.setDefault(Locale.US);
        int[] beats = {R.id.button1, R.id.button2};
        for (int k = 0; k < 2; k++) {
            Activity3 chords = Screens.newSong(beats[k]);
            // button1 gives ppbeat 0 and button2 gives 1, so the loop index doubles as the
            // expected value.
            assertEquals(k, Screens.common().ppbeat);
            assertEquals("Page 1  (1 to 16 bars)", text(chords, R.id.text_view1));
            // Chord slots start as a single space rather than empty; the first and last slots are
            // checked.
            assertEquals(" ", text(chords, R.id.button_cd0));
            assertEquals(" ", text(chords, R.id.button_cd15));
            // MainActivity keeps one beat a process; a new process starts with ppsyokika 0.
            Screens.common().ppsyokika = 0;
        }
    }

    @Test
    public void theOtherBeatIsRefusedAfterTheFirst() {
        Locale.setDefault(Locale.US);
        MainActivity main = Screens.main();
        // Choosing 4 beat first fixes the beat in Common for the rest of the process.
        Screens.click(main, R.id.button1);
        Screens.next(main, Activity3.class);
        Screens.click(main, R.id.button2);
        assertEquals("To make a 3 beat song, please launch the app again.", ShadowToast.getTextOfLatestToast());
        // The refused beat starts no screen, so nothing is queued after the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The beat already chosen still opens the chord page.
        Screens.click(main, R.id.button1);
        Screens.next(main, Activity3.class);
    }

    @Test
    public void everyScreenOpensFromItsMenuWithItsTitles() {
        Locale.setDefault(Locale.US);
        Activity3 hub = Screens.composedSong();
        Menu menu = Screens.menu(hub);
        assertEquals("Settings", menu.findItem(R.id.item_2).getTitle());
        assertEquals("Score", menu.findItem(R.id.item_6).getTitle());
        // Each row gives a menu item on the chord page, the screen that item must start, and the
        // title that screen's item_2 must carry; only Activity9, reached through item_1, shows
        // "Settings".
        Object[][] routes = {
                {R.id.item_2, Activity1.class, "Chord Progression"}, {R.id.item_3, Activity12.class, "Chord Progression"},
                {R.id.item_4, Activity2.class, "Chord Progression"}, {R.id.item_5, Activity5.class, "Chord Progression"},
                {R.id.item_6, Activity4.class, "Chord Progression"}, {R.id.item_7, Activity8.class, "Chord Progression"},
                {R.id.item_8, Activity6.class, "Chord Progression"}, {R.id.item_9, Activity7.class, "Chord Progression"},
                {R.id.item_15, Activity11.class, "Chord Progression"}, {R.id.item_1, Activity9.class, "Settings"}};
        for (Object[] route : routes) {
            // route[1] is typed Object, so the cast to Class<Activity> is unchecked.
            @SuppressWarnings("unchecked")
            Activity screen = Screens.menuTo(hub, (Integer) route[0], (Class<Activity>) route[1]);
            Menu titles = Screens.menu(screen);
            assertEquals(route[2], titles.findItem(R.id.item_2).getTitle());
            // Every target screen's menu carries the same version title.
            assertEquals("Version 1.44", titles.findItem(R.id.item_v).getTitle());
            // Activity2 and Activity5 lead one screen further: item_14 opens Activity10 and item_6
            // opens Activity13, each with its own titles.
            if (screen instanceof Activity2) {
                Activity10 purchase = Screens.menuTo(screen, R.id.item_14, Activity10.class);
                assertEquals("Chord Progression", Screens.menu(purchase).findItem(R.id.item_2).getTitle());
            }
            if (screen instanceof Activity5) {
                Activity13 triplets = Screens.menuTo(screen, R.id.item_6, Activity13.class);
                assertEquals("Input notes", Screens.menu(triplets).findItem(R.id.item_1).getTitle());
            }
        }
    }

    @Test
    public void japaneseLocaleGivesJapaneseLabels() {
        // Locale.JAPAN selects the Japanese resources for every screen this test opens.
        Locale.setDefault(Locale.JAPAN);
        MainActivity main = Screens.main();
        assertEquals("４拍子", text(main, R.id.button1));
        Screens.click(main, R.id.button1);
        Activity3 chords = Screens.next(main, Activity3.class);
        assertEquals("作曲", ((Button) chords.findViewById(R.id.button_compose)).getText().toString());
        assertEquals("ページ 1  (1～16小節)", text(chords, R.id.text_view1));
        assertEquals("曲全体の設定", Screens.menu(chords).findItem(R.id.item_2).getTitle());
    }
}
