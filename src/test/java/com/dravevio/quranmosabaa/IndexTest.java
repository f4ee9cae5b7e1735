/*
 * Robolectric tests that open the sura, hizb and about screens from the reader's menu and check
 * what the index rows show. They then tap a row and pass the result back to the reader to check
 * which page it lands on. Rows are fetched through the RecyclerView, which is scrolled first so
 * that off-screen rows get laid out.
 */
package com.dravevio.quranmosabaa;

import static com.dravevio.quranmosabaa.Screens.openFromMenu;
import static com.dravevio.quranmosabaa.Screens.pageLabels;
import static com.dravevio.quranmosabaa.Screens.returnResult;
import static com.dravevio.quranmosabaa.Screens.startReader;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Views.AboutAppActivity;
import com.dravevio.quranmosabaa.Views.AhzabActivity;
import com.dravevio.quranmosabaa.Views.MainActivity;
import com.dravevio.quranmosabaa.Views.SowarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    private static View row(Activity index, int position) {
        RecyclerView list = (RecyclerView) index.findViewById(R.id.rvContacts);
        // Scroll, then idle, because findViewHolderForAdapterPosition returns null for a row that
        // has not been laid out.
        list.scrollToPosition(position);
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowName(Activity index, int position) {
        return ((TextView) row(index, position).findViewById(R.id.indexItem_textView_name)).getText().toString();
    }

    @Test
    public void suraIndexListsTheSowarAndTheReaderJumpsToTheChosenOne() {
        MainActivity reader = startReader().get();
        SowarActivity index = openFromMenu(reader, R.id.menu_linearLayout_index, SowarActivity.class);
        // One row per sura: 114 rows, with row 1 holding the second sura and row 113 the last.
        assertEquals(114, ((RecyclerView) index.findViewById(R.id.rvContacts)).getAdapter().getItemCount());
        assertEquals("البقرة", rowName(index, 1));
        assertEquals("الناس", rowName(index, 113));

        row(index, 1).performClick();
        // Tapping row 1 puts page 3 in the result intent. returnResult feeds it to the reader,
        // whose labels then show hizb 1, سورة البقرة and page 3.
        assertEquals(3, shadowOf(index).getResultIntent().getIntExtra("page", 0));
        returnResult(reader, index);
        assertEquals("الحزب 1|سورة البقرة|3", pageLabels(reader));

        index = openFromMenu(reader, R.id.menu_linearLayout_index, SowarActivity.class);
        row(index, 113).performClick();
        returnResult(reader, index);
        // The last sura's row lands the reader on page 691.
        assertEquals("691", Screens.text(reader, R.id.description_textView_pageNum));
    }

    @Test
    public void hizbIndexListsSixtyAhzabAndTheReaderJumpsToTheChosenOne() {
        MainActivity reader = startReader().get();
        AhzabActivity index = openFromMenu(reader, R.id.menu_linearLayout_pages, AhzabActivity.class);
        assertEquals(60, ((RecyclerView) index.findViewById(R.id.rvContacts)).getAdapter().getItemCount());
        // Row 1 holds hizb 2, since ahzabItems keeps hizb n at row n - 1, and tapping it opens
        // page 13.
        assertEquals("الحزب 2", rowName(index, 1));

        row(index, 1).performClick();
        returnResult(reader, index);
        assertEquals("الحزب 2|سورة البقرة|13", pageLabels(reader));
    }

    @Test
    public void aboutScreenOpensFromTheMenu() {
        AboutAppActivity about = openFromMenu(startReader().get(), R.id.menu_linearLayout_applicationsList, AboutAppActivity.class);
        ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        // The layout's first two TextViews, in order, carry the app name and the about text.
        assertEquals(about.getString(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(1)).getText().toString());
    }
}
