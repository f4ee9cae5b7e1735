/*
 * Helpers that drive the app's screens under Robolectric as a user would. They start MainActivity,
 * read labels, tap a menu item and start the screen that tap asked for, then hand that screen's
 * result back to the reader. Each step ends by idling the main looper, so posted work has run
 * before a test asserts. openFromMenu and returnResult go as a pair: the second needs the intent
 * the first built the screen from.
 */
package com.dravevio.quranmosabaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Views.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the tests do as a user would: open the reader, use its menu, come back with a result. */
final class Screens {
    static ActivityController<MainActivity> startReader() {
        ActivityController<MainActivity> reader = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what the start left queued on the main looper, so the first page is shown before
        // any assert.
        idle();
        return reader;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String pageLabels(Activity reader) {
        // Joins the juz, sura and page labels with "|" so one assertEquals can check all three.
        return text(reader, R.id.description_textView_juz) + "|" + text(reader, R.id.description_textView_sura)
                + "|" + text(reader, R.id.description_textView_pageNum);
    }

    /** Taps a menu item and starts the screen it asked for, as the system would. */
    static <T extends Activity> T openFromMenu(MainActivity reader, int itemId, Class<T> screen) {
        reader.toggleMenu();
        reader.findViewById(itemId).performClick();
        // Robolectric records the requested screen but does not start it; building it from this
        // same intent keeps its extras and lets returnResult match it to the reader's request.
        Intent request = shadowOf(reader).getNextStartedActivity();
        // A click that started nothing gives a null request, which fails here before the class
        // check.
        assertEquals(screen.getName(), request.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, request).setup().get();
        idle();
        return opened;
    }

    /** Hands a screen's result back to the reader once the screen has closed itself. */
    static void returnResult(MainActivity reader, Activity screen) {
        // The screen must already have set its result and called finish(); otherwise there is
        // nothing to hand back.
        assertTrue(screen.isFinishing());
        // receiveResult finds the request code by the screen's starting intent, so the reader's
        // onActivityResult sees the code it used.
        shadowOf(reader).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }
}
