/*
 * Tests the splash screen, started through the app's launch intent. At five seconds its count
 * shows the enter button, and the reader is started by way of the app-open ad, which the stub
 * answers on a later looper turn. The tests also check that the button starts the reader only once
 * when the ad answers afterwards, and that a back press stops the count. The first test also
 * checks that the application has filled QuranHelper.quarterMap and ApplicationClass.hizbTitles by
 * the time the splash is up.
 */
package com.dravevio.quranmosabaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.Views.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Resolves the launcher activity from the manifest and runs it through setup(), so each test
     * starts where a user would.
     */
    private ActivityController<? extends Activity> launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    }

    @Test
    public void splashCountsFiveSecondsThenTheAppOpenAdOpensTheReader() throws Exception {
        Activity splash = launch().get();
        View enter = splash.findViewById(R.id.btn_enter);

        // At 4900 ms the count has not ended: the button is still gone and nothing has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.GONE, enter.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 200 ms passes the 5000 ms mark; that idle also runs the ad's posted load and
        // dismissal, so the reader has been started by the time it returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash closes itself once it has handed over to the reader.
        assertTrue(splash.isFinishing());
        // The application filled quarterMap and the hizb titles it reads.
        assertEquals(2, QuranHelper.quarterMap[12][1]);
        // Index 0 and index 1 hold the names of the first and second sura.
        assertEquals("سورة الفاتحة", ApplicationClass.hizbTitles[0]);
        assertEquals("سورة البقرة", ApplicationClass.hizbTitles[1]);
    }

    @Test
    public void enterButtonOpensTheReaderOnceThoughTheAdAnswersAfter() throws Exception {
        Activity splash = launch().get();
        View enter = splash.findViewById(R.id.btn_enter);
        // Stops 1 ms short of the count's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        // The count's end shows the button and asks for the ad, which has not answered yet.
        shadowOf(Looper.getMainLooper()).runToNextTask();
        assertEquals(View.VISIBLE, enter.getVisibility());

        // The tap comes before the ad's posted answer has run.
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Running the ad's answer now must not start the reader a second time.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backingOutOfTheSplashStopsItsCount() throws Exception {
        ActivityController<? extends Activity> splash = launch();
        // Two seconds in, the count is still running when back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // Takes the splash through to destroy, as the system would after finish().
        splash.pause().stop().destroy();

        // Seven seconds in all, well past where the count would have ended at five.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The button never appeared and nothing was started, so the count was stopped.
        assertEquals(View.GONE, splash.get().findViewById(R.id.btn_enter).getVisibility());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
