/*
 * Robolectric tests of the portrait reader: the reversed page mapping, the labels and toasts while
 * swiping, the menu and back key, the bookmark, duaa, the brightness overlay, the rate dialog and
 * the once-a-minute interstitial. Values meant to survive a restart are checked by destroying the
 * activity through its controller and starting a new reader, which must read them back from
 * storage.
 */
package com.dravevio.quranmosabaa;

import static com.dravevio.quranmosabaa.Screens.idle;
import static com.dravevio.quranmosabaa.Screens.pageLabels;
import static com.dravevio.quranmosabaa.Screens.startReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.AppPreferences;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.Views.MainActivity;
import com.dravevio.quranmosabaa.adapters.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private static ViewPager pager(MainActivity reader) {
        return (ViewPager) reader.findViewById(R.id.view_pager);
    }

    private static void swipeToPage(MainActivity reader, int page) {
        // Inverse of PagerAdapter's mapping: page 13 is item 695 - 13 = 682. idle lets the
        // page-change work run before anything is asserted.
        pager(reader).setCurrentItem(QuranHelper.quarterLimit - page);
        idle();
    }

    /**
     * The toast uses a custom view, so its text is read from toast_text and not from the toast
     * itself.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void firstLaunchOpensPageOneAndSwipingUpdatesLabelsAndNotes() {
        MainActivity reader = startReader().get();
        // A first launch opens item 694, which is page 1, because the stored page defaults to 694
        // and item i shows page 695 - i.
        assertEquals(694, pager(reader).getCurrentItem());
        assertEquals("الحزب 1||1", pageLabels(reader));

        swipeToPage(reader, 13);
        assertEquals("الحزب 2|سورة البقرة|13", pageLabels(reader));
        // Reaching the first page of hizb 2 shows a toast with the hizb and the sura on two lines.
        assertEquals("الحزب 2\nسورة البقرة", toastText());

        swipeToPage(reader, 187);
        // Page 187 carries a sajda, and its toast names it together with the aya that contains it.
        assertEquals("سجدة\nإن الذين عند ربك.. الآية 206", toastText());
    }

    @Test
    public void pagerItemIShowsPageQuarterLimitMinusI() {
        PagerAdapter adapter = (PagerAdapter) pager(startReader().get()).getAdapter();
        assertEquals(695, adapter.getCount());
        assertEquals(695, adapter.getItem(0).requireArguments().getInt("page"));
        assertEquals(1, adapter.getItem(694).requireArguments().getInt("page"));
        // Each of the 695 pages must have a drawable named page1 through page695, because showPage
        // resolves pages by name.
        for (int page = 1; page <= 695; page++) {
            assertNotEquals("page" + page, 0, QuranHelper.getResourceId("page" + page, "drawable"));
        }
    }

    @Test
    public void tappingAPageTogglesTheBarsAndBackClosesThemFirst() {
        MainActivity reader = startReader().get();
        View menu = reader.findViewById(R.id.menu_linearLayout);
        View description = reader.findViewById(R.id.description_relativeLayout);

        ((ViewGroup) pager(reader)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());

        // Back first hides the bars and leaves the activity running; only a second back finishes
        // it.
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.GONE, description.getVisibility());
        assertFalse(reader.isFinishing());

        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void bookmarkIsSavedReachedAgainAndKeptAcrossRestarts() {
        ActivityController<MainActivity> controller = startReader();
        MainActivity reader = controller.get();
        View ribbon = reader.findViewById(R.id.bookmark);
        // Saving on page 13 shows the ribbon. The ribbon hides on other pages and shows again when
        // the bookmark is reached.
        swipeToPage(reader, 13);
        reader.toggleMenu();
        reader.findViewById(R.id.menu_linearLayout_saveBookmark).performClick();
        assertEquals(View.VISIBLE, ribbon.getVisibility());

        swipeToPage(reader, 100);
        assertEquals(View.GONE, ribbon.getVisibility());
        reader.toggleMenu();
        reader.findViewById(R.id.menu_linearLayout_goToBookmark).performClick();
        idle();
        assertEquals("13", Screens.text(reader, R.id.description_textView_pageNum));
        assertEquals(View.VISIBLE, ribbon.getVisibility());

        swipeToPage(reader, 20);
        // Destroying this reader and starting a new one checks that page 20 and the bookmark on
        // page 13 are restored from storage.
        controller.pause().stop().destroy();
        reader = startReader().get();
        assertEquals("20", Screens.text(reader, R.id.description_textView_pageNum));
        swipeToPage(reader, 13);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.bookmark).getVisibility());
    }

    @Test
    public void duaaJumpsToPage692() {
        MainActivity reader = startReader().get();
        reader.toggleMenu();
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        idle();
        assertEquals("692", Screens.text(reader, R.id.description_textView_pageNum));
    }

    @Test
    public void brightnessDimsTheOverlayAndTheLevelIsKept() {
        ActivityController<MainActivity> controller = startReader();
        MainActivity reader = controller.get();
        View overlay = reader.findViewById(R.id.brightness);
        // The overlay starts fully transparent and not clickable, so taps reach the pages beneath
        // it.
        assertEquals(0, overlay.getBackground().getAlpha());
        assertFalse(overlay.isClickable());

        reader.toggleMenu();
        reader.findViewById(R.id.menu_linearLayout_brightnss).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.brightness_seekBar);
        // Progress 0 is the dimmest setting and turns the overlay's alpha to 240. The new reader
        // started after the restart must read the same level back.
        seekBar.setProgress(0);
        assertEquals(240, overlay.getBackground().getAlpha());

        controller.pause().stop().destroy();
        assertEquals(240, startReader().get().findViewById(R.id.brightness).getBackground().getAlpha());
    }

    @Test
    public void rateDialogShowsAtLaunchCountZeroAndItsButtonsWork() {
        MainActivity reader = startReader().get();
        // With no stored launch count the rate dialog stays hidden; storing 0 makes the next
        // reader show it.
        assertNull(ShadowDialog.getLatestDialog());

        new AppPreferences(RuntimeEnvironment.getApplication()).saveLaunchCount(0);
        reader = startReader().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The join button starts a VIEW intent for the app's store page; decline only closes the
        // dialog.
        dialog.findViewById(R.id.bt_join).performClick();
        Intent store = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dravevio.quran.offline.mosabaa", store.getDataString());

        dialog.findViewById(R.id.bt_decline).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialShowsAtMostOnceAMinute() {
        MainActivity reader = startReader().get();
        // "time" holds when the last interstitial was shown, and stays 0 until the first one.
        assertEquals(0, QuranHelper.getStoredLong(reader, "time"));
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        idle();
        long shown = QuranHelper.getStoredLong(reader, "time");
        // The first menu action shows an ad and stores a time; two more actions within the minute
        // leave that time unchanged.
        assertNotEquals(0, shown);

        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        idle();
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        idle();
        assertEquals(shown, QuranHelper.getStoredLong(reader, "time"));

        // Moving the stored time back by 60000 ms, one minute, lets the next action show an ad and
        // store a new time.
        QuranHelper.saveLong(reader, "time", shown - 60000);
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        assertNotEquals(shown - 60000, QuranHelper.getStoredLong(reader, "time"));

        // Once that ad is dismissed, the next menu action loads another, shown a minute later.
        idle();
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        idle();
        // With the time reset to 0, the ad loaded by the previous action is shown at once and a
        // new time is stored.
        QuranHelper.saveLong(reader, "time", 0);
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        assertNotEquals(0, QuranHelper.getStoredLong(reader, "time"));
    }
}
