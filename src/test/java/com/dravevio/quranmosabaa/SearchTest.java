/*
 * Tests the search screen opened from the reader's menu. Typing a keyword lists the matching ayat,
 * with a count label worded by how many match. Tapping a result sets result code 100 with the page
 * in the "page" extra, and the reader then shows that page. Short, unknown or quote-bearing
 * keywords list nothing. The last test calls DatabaseQuery directly and expects null, not an empty
 * result, when no row matches.
 */
package com.dravevio.quranmosabaa;

import static com.dravevio.quranmosabaa.Screens.openFromMenu;
import static com.dravevio.quranmosabaa.Screens.returnResult;
import static com.dravevio.quranmosabaa.Screens.startReader;
import static com.dravevio.quranmosabaa.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Views.MainActivity;
import com.dravevio.quranmosabaa.Views.SearchActivity;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Nothing taps the search icon: the list is expected to follow the typed text once the looper
     * has been idled.
     */
    private static ListView type(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_editText_search)).setText(keyword);
        Screens.idle();
        return (ListView) search.findViewById(R.id.search_listView);
    }

    @Test
    public void searchFindsTheAyatAndTheReaderJumpsToTheChosenOnesPage() {
        MainActivity reader = startReader().get();
        SearchActivity search = openFromMenu(reader, R.id.menu_linearLayout_search, SearchActivity.class);
        ListView results = type(search, "الذين");
        // Four ayat contain the keyword, so the label shows the number 4 and the list has four
        // rows; row 0 shows the sura name, the aya number in parentheses, a line break, then the
        // aya.
        assertEquals("4 نتائج", text(search, R.id.search_textView_resultsCount));
        assertEquals(4, results.getCount());
        assertEquals("سورة الفاتحة (6)\nصِرَاطَ الَّذِينَ أَنْعَمْتَ عَلَيْهِمْ",
                ((TextView) results.getChildAt(0)).getText().toString());

        // Position 1 is the second result; its aya is on page 3, which the screen returns in the
        // "page" extra.
        shadowOf(results).performItemClick(1);
        assertEquals(100, shadowOf(search).getResultCode());
        assertEquals(3, shadowOf(search).getResultIntent().getIntExtra("page", 0));
        // Only after the result is handed back does the reader turn to page 3.
        returnResult(reader, search);
        assertEquals("3", text(reader, R.id.description_textView_pageNum));
    }

    @Test
    public void theCountIsWordedByHowManyAyatMatch() {
        SearchActivity search = openFromMenu(startReader().get(), R.id.menu_linearLayout_search, SearchActivity.class);
        // The label's wording changes with the count: one match, two matches, then a plain number
        // for 11.
        type(search, "ختم");
        assertEquals("نتيجة واحدة", text(search, R.id.search_textView_resultsCount));
        type(search, "هدى");
        assertEquals("نتيجتين", text(search, R.id.search_textView_resultsCount));
        // The leading space counts, making the keyword three characters long, and the search
        // yields 11 matches.
        type(search, " ال");
        assertEquals("11 نتيجة", text(search, R.id.search_textView_resultsCount));
    }

    @Test
    public void shortMissingAndQuotedKeywordsFindNothing() {
        SearchActivity search = openFromMenu(startReader().get(), R.id.menu_linearLayout_search, SearchActivity.class);
        // Two letters list nothing, and a tap on the search icon brings a toast asking for a word
        // of three letters or more.
        assertEquals(0, type(search, "ab").getCount());
        search.findViewById(R.id.search_imageView_search).performClick();
        assertEquals("الرجاء البحث باستعمال كلمة من ثلاثة حروف أو أكثر", ShadowToast.getTextOfLatestToast());

        // When no aya matches, the count label asks the user to search with other words.
        assertEquals(0, type(search, "كلمة لا توجد").getCount());
        assertEquals("قم بالبحث باستعمال كلمات أخرى", text(search, R.id.search_textView_resultsCount));

        // Quotes and an or-clause in the keyword still list nothing, so they do not widen the
        // query to every aya.
        assertEquals(0, type(search, "الذين' or '1'='1").getCount());
        assertEquals("قم بالبحث باستعمال كلمات أخرى", text(search, R.id.search_textView_resultsCount));
    }

    @Test
    public void queriesThatMatchNoRowGiveNull() {
        // The reader is started first so that the database DatabaseQuery reads from is in place.
        startReader();
        // No aya has id 0 and none is on page 1, so the row, list and value queries all give null.
        assertNull(DatabaseQuery.queryRow("select * from ayati where id=?", "0"));
        assertNull(DatabaseQuery.queryList("select * from ayati where page=?", "1"));
        assertNull(DatabaseQuery.queryValue("select id from ayati where page=1 order by id"));
    }
}
