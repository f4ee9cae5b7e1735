/*
 * Lists QuranHelper.surahCount surahs. A tap moves the tafsir list in TafsirActivity to verse 1 of
 * that surah, sets its headers and partIndex through QuranHelper, and finishes.
 */
package com.dravevio.quranmosabaa.Views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.adapters.TafsirSowarAdapter;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import java.util.HashMap;

public class TafsirSowarActivity extends Activity {

    ListView sowarListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tafsir_sowar);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sowarListView = (ListView) findViewById(R.id.tafseerSoar_listView);
        // The array length, surahCount, is the only value taken from it here; its entries are
        // null.
        sowarListView.setAdapter(new TafsirSowarAdapter(this, R.layout.item_tafsir_sowar, R.id.tafseerSoar_textView_id, new String[QuranHelper.surahCount]));

        sowarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Row positions are 0-based and sora numbers 1-based, so position 1 looks up verse
                // 1 of sora 2.
                String query ="select id, sora_name from ayati where sora=" +(position+1) + " and aya=1";

                HashMap<String,String> record = DatabaseQuery.queryRow(query);

                QuranHelper.subtitleView.setText("سورة " + record.get("sora_name"));
                QuranHelper.titleView.setText("آية 1");
                // Selects position id - 1, following the list rule that position p is row id p +
                // 1.
                QuranHelper.tafsirListView.setSelection(QuranHelper.parseIntSafe(record.get("id"))-1);

                // Only the first surah resets partIndex to 0; every other choice sets it to 1.
                if (position == 0) {
                    QuranHelper.partIndex = 0;
                } else {
                    QuranHelper.partIndex = 1;
                }

                // Finishing returns to TafsirActivity with the selection and headers already
                // changed.
                finish();

            }
        });
    }
}
