package com.pelnovik.v4.mcx005c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the screens the way the app joins them: launcher, buttons, options menus. */
final class Screens {
    private Screens() {
    }

    static Common common() {
        return (Common) RuntimeEnvironment.getApplication();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen the given one started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** The options menu as the screen creates and prepares it. */
    static Menu menu(Activity screen) {
        Menu menu = new MenuBuilder(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onPrepareOptionsMenu(menu);
        return menu;
    }

    static <T extends Activity> T menuTo(Activity screen, int item, Class<T> target) {
        screen.onOptionsItemSelected(menu(screen).findItem(item));
        return next(screen, target);
    }

    /** A new song: the beat button of MainActivity (R.id.button1 4/4, R.id.button2 3/4), then Activity3. */
    static Activity3 newSong(int beatButton) {
        MainActivity main = main();
        click(main, beatButton);
        return next(main, Activity3.class);
    }

    /** Chords entered slot after slot on the current page: slot k is selected, then the chord button. */
    static void chords(Activity3 screen, int... chordButtons) {
        int[] slots = {R.id.button_cd0, R.id.button_cd1, R.id.button_cd2, R.id.button_cd3, R.id.button_cd4,
                R.id.button_cd5, R.id.button_cd6, R.id.button_cd7};
        for (int k = 0; k < chordButtons.length; k++) {
            click(screen, slots[k]);
            click(screen, chordButtons[k]);
        }
    }

    /** C, Am, F, G entered and composed. */
    static Activity3 composedSong() {
        Activity3 screen = newSong(R.id.button1);
        chords(screen, R.id.button_C, R.id.button_Am, R.id.button_F, R.id.button_G);
        click(screen, R.id.button_compose);
        return screen;
    }
}
