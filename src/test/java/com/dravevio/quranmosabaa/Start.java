/*
 * Launches the app the way a launcher would, then lets six seconds of main-looper time pass so the
 * splash hands over. It then builds the screen the splash started, taps its first page to show the
 * labels, and prints that screen's view tree to standard output. It asserts nothing and is meant
 * to be run by hand, to see what the reader shows.
 */
package com.dravevio.quranmosabaa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevio.quran.offline.mosabaa.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app under Robolectric as a user would, lets the splash run out and prints
 * what the reader then shows.
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the splash class is never
        // named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        // Six seconds runs past the splash's count, after which it starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // If the splash started nothing, next is null and the following line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reader = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A tap on the page shows the menu and the hizb, sura and page labels.
        ((ViewGroup) reader.findViewById(R.id.view_pager)).getChildAt(0).performClick();
        // Lets the tap's posted work run before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Then " + reader.getClass().getSimpleName() + " shows:");
        // The decor view is the window's root, so the dump covers the whole screen, not just the
        // content layout.
        dump(reader.getWindow().getDecorView(), "");
    }

    private static void dump(View view, String indent) {
        // Views without an id print none; the others print their resource entry name after "#".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Only TextViews and their subclasses, such as buttons and edit fields, print their text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        // A hidden group is printed and marked, but its children are skipped, so the output
        // follows what is visible.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
