/*
 * Runs the reader in landscape, where pages sit in a ListView instead of the ViewPager, with row r
 * showing page r + 1. The tests check that scrolling moves the hizb, sura and page labels both
 * forward and back, and that a tap on a row shows the menu. They also check that the duaa and
 * bookmark menu items scroll the list.
 */
package com.dravevio.quranmosabaa;

import static com.dravevio.quranmosabaa.Screens.idle;
import static com.dravevio.quranmosabaa.Screens.pageLabels;
import static com.dravevio.quranmosabaa.Screens.startReader;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LandscapeReaderTest {

    @Test
    public void theListShowsPageRowPlusOneAndScrollingUpdatesTheLabels() {
        MainActivity reader = startReader().get();
        ListView pages = (ListView) reader.findViewById(R.id.pagesListView);
        assertEquals(695, pages.getCount());
        assertEquals(1, pages.getAdapter().getItem(0));
        assertEquals(695, pages.getAdapter().getItem(694));
        // Page 1 shows an empty sura label between the hizb and the page number.
        assertEquals("الحزب 1||1", pageLabels(reader));

        // Row 12 is page 13, where hizb 2 begins; going back to row 11 must return the label to
        // hizb 1.
        pages.setSelection(12);
        idle();
        assertEquals("الحزب 2|سورة البقرة|13", pageLabels(reader));

        pages.setSelection(11);
        idle();
        assertEquals("الحزب 1|سورة البقرة|12", pageLabels(reader));

        pages.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.menu_linearLayout).getVisibility());
    }

    @Test
    public void bookmarkAndDuaaMoveTheList() {
        MainActivity reader = startReader().get();
        ListView pages = (ListView) reader.findViewById(R.id.pagesListView);
        pages.setSelection(12);
        idle();
        reader.findViewById(R.id.menu_linearLayout_saveBookmark).performClick();

        // Duaa scrolls to row 691, which is page 692. Going to the bookmark then returns to row 12
        // and shows the ribbon.
        reader.findViewById(R.id.menu_linearLayout_duaa).performClick();
        idle();
        assertEquals(691, pages.getFirstVisiblePosition());
        assertEquals("692", Screens.text(reader, R.id.description_textView_pageNum));

        reader.findViewById(R.id.menu_linearLayout_goToBookmark).performClick();
        idle();
        assertEquals(12, pages.getFirstVisiblePosition());
        assertEquals("13", Screens.text(reader, R.id.description_textView_pageNum));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.bookmark).getVisibility());
    }
}
