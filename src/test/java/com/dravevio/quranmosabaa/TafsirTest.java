/*
 * Tests the tafsir screen opened from the reader's menu, and its sura and aya pickers. Each test
 * first saves a current page in AppPreferences, as quarterLimit minus the page, so the reader and
 * then the tafsir open at that page. Rows are found by list position. Copy and share are checked
 * through the clipboard, the latest toast and the chooser intent. Pickers are built from the
 * intent the tafsir started, and a tap in a picker changes the tafsir's header at once and its
 * list after an idle.
 */
package com.dravevio.quranmosabaa;

import static com.dravevio.quranmosabaa.Screens.idle;
import static com.dravevio.quranmosabaa.Screens.openFromMenu;
import static com.dravevio.quranmosabaa.Screens.startReader;
import static com.dravevio.quranmosabaa.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.AppPreferences;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.Views.MainActivity;
import com.dravevio.quranmosabaa.Views.TafsirActivity;
import com.dravevio.quranmosabaa.Views.TafsirAyatActivity;
import com.dravevio.quranmosabaa.Views.TafsirSowarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TafsirTest {

    /**
     * The copied text: a line break, the aya in parentheses, the sura name with the aya number, a
     * blank line, then the tafsir.
     */
    private static final String firstAyaOfPage3 = "\n( الم ذَلِكَ الْكِتَابُ لَا رَيْبَ فِيهِ هُدًى لِلْمُتَّقِينَ )\nالبقرة (1)\n\n"
            + "هذا القرآن هو الكتاب الذي لا شك أنه من عند الله، وهو هداية للمتقين.";

    /**
     * Kept so tests can reach the reader after opening the tafsir: the share chooser is started on
     * it and the direct copy and share calls are checked through it.
     */
    private MainActivity reader;

    private TafsirActivity openTafsirAtPage(int page) {
        // The page must be saved before the reader starts, since the reader shows the saved page
        // on opening.
        new AppPreferences(RuntimeEnvironment.getApplication()).saveCurrentPage(QuranHelper.quarterLimit - page);
        reader = startReader().get();
        return openFromMenu(reader, R.id.menu_linearLayout_tafsir, TafsirActivity.class);
    }

    private static View rowOf(TafsirActivity tafsir, int position) {
        ListView list = (ListView) tafsir.findViewById(R.id.tafseer_listView);
        // getChildAt counts only laid-out rows; for example, row 7 with first visible position 7
        // is child 0.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a header button of the tafsir and starts the picker it asked for. */
    private static <T extends Activity> T openPicker(TafsirActivity tafsir, int buttonId, Class<T> picker) {
        tafsir.findViewById(buttonId).performClick();
        // Like a menu tap, the header button only records its request, so the picker is built from
        // that intent.
        T opened = Robolectric.buildActivity(picker, shadowOf(tafsir).getNextStartedActivity()).setup().get();
        idle();
        return opened;
    }

    private static String header(TafsirActivity tafsir) {
        return text(tafsir, R.id.tafseer_textView_sora) + "|" + text(tafsir, R.id.tafseer_textView_aya);
    }

    @Test
    public void tafsirOpensAtTheFirstAyaOfTheReadersPage() {
        TafsirActivity tafsir = openTafsirAtPage(2);
        ListView list = (ListView) tafsir.findViewById(R.id.tafseer_listView);
        // The list holds every aya, 6214 rows, not just those of the current page.
        assertEquals(6214, list.getCount());
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals("سورة الفاتحة|الآية 2", header(tafsir));

        tafsir = openTafsirAtPage(3);
        // On page 3 the list starts at position 7, the first row of the second sura, and the row
        // shows that sura with aya 1 and its tafsir.
        assertEquals(7, ((ListView) tafsir.findViewById(R.id.tafseer_listView)).getFirstVisiblePosition());
        assertEquals("سورة البقرة|الآية 2", header(tafsir));
        assertEquals("سورة البقرة (1)", text(tafsir, R.id.listTafseer_textView_id));
        assertEquals("هذا القرآن هو الكتاب الذي لا شك أنه من عند الله، وهو هداية للمتقين.",
                text(tafsir, R.id.listTafseer_textView_tafsir));
    }

    @Test
    public void copyPutsTheAyaAndItsTafsirOnTheClipboard() {
        TafsirActivity tafsir = openTafsirAtPage(3);
        // Position 7 is the first aya on page 3, so its copy button copies firstAyaOfPage3.
        rowOf(tafsir, 7).findViewById(R.id.listTafseer_button_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) tafsir.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(firstAyaOfPage3, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A success toast follows the copy.
        assertEquals("تم النسخ بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheAyaWithTheStoreLink() {
        TafsirActivity tafsir = openTafsirAtPage(3);
        rowOf(tafsir, 7).findViewById(R.id.listTafseer_button_share).performClick();
        // The chooser is found on the reader, not on the tafsir screen, so the share is started
        // through the reader.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the copied text followed by a blank line and the app's store link.
        assertEquals(firstAyaOfPage3 + "\n\nhttps://play.google.com/store/apps/details?id=com.dravevio.quran.offline.mosabaa",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyAndShareOfAnIdWithNoRowDoNothing() {
        openTafsirAtPage(3);
        // No aya has id 0, so copy and share return without a clip, a toast or a started activity.
        QuranHelper.copyAyah("0");
        QuranHelper.shareAyah("0");
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void suraPickerMovesTheListToTheChosenSura() {
        TafsirActivity tafsir = openTafsirAtPage(2);
        TafsirSowarActivity picker = openPicker(tafsir, R.id.tafseer_relativeLayout_sora, TafsirSowarActivity.class);
        ListView sowar = (ListView) picker.findViewById(R.id.tafseerSoar_listView);
        // All 114 sowar are listed; item 1 is the second sura.
        assertEquals(114, sowar.getCount());
        assertEquals("سورة البقرة", sowar.getAdapter().getItem(1));

        // Choosing item 1 closes the picker and changes the tafsir header at once, without a
        // result being handed back; the header then reads aya 1 in a shorter wording than the one
        // set on opening.
        shadowOf(sowar).performItemClick(1);
        assertTrue(picker.isFinishing());
        assertEquals("سورة البقرة|آية 1", header(tafsir));
        // The list moves only after an idle, to 7, the first row of the chosen sura.
        idle();
        assertEquals(7, ((ListView) tafsir.findViewById(R.id.tafseer_listView)).getFirstVisiblePosition());
    }

    @Test
    public void ayaPickerListsTheTopSurasAyatAndMovesTheList() {
        TafsirActivity tafsir = openTafsirAtPage(3);
        TafsirAyatActivity picker = openPicker(tafsir, R.id.tafseer_relativeLayout_aya, TafsirAyatActivity.class);
        ListView ayat = (ListView) picker.findViewById(R.id.tafseerAyat_listView);
        // The picker lists 285 ayat of the sura at the top of the tafsir, under that sura's name.
        assertEquals(285, ayat.getCount());
        assertEquals("سورة البقرة", text(picker, R.id.tafseerAyat_textView_title));

        // Item 4 is aya 5; after an idle the list sits at 11, which is the sura's first row 7 plus
        // 4.
        shadowOf(ayat).performItemClick(4);
        assertTrue(picker.isFinishing());
        assertEquals("سورة البقرة|الآية 5", header(tafsir));
        idle();
        assertEquals(11, ((ListView) tafsir.findViewById(R.id.tafseer_listView)).getFirstVisiblePosition());
    }
}
