/*
 * Lists the verses of the surah that holds the tafsir list's current top verse. On a tap, it moves
 * that list to the chosen verse, updates the headers and partIndex in QuranHelper, then finishes.
 * It writes to QuranHelper.subtitleView and titleView, so TafsirActivity must have assigned them
 * before this screen opens.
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
import android.widget.TextView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.adapters.TafsirAyatAdapter;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import java.util.HashMap;

public class TafsirAyatActivity extends Activity {

    ListView ayatListView;
    HashMap<String,String>soraRecord;
    HashMap<String,String>ayaRecord;



    TextView titleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tafseer_ayat);

        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Uses the same position-to-id rule as TafsirActivity's scroll listener.
        // QuranHelper.tafsirListView must already be set by TafsirActivity.
        ayaRecord = DatabaseQuery.queryRow("select * from ayati where id=" + (QuranHelper.tafsirListView.getFirstVisiblePosition() + 1 + QuranHelper.partIndex));
        // The aya row's sora column gives the sowar id, so the title and row count follow the
        // surah of the top visible verse.
        soraRecord = DatabaseQuery.queryRow("select * from sowar where id=" + QuranHelper.parseIntSafe(ayaRecord.get("sora")));


        titleTextView = (TextView) findViewById(R.id.tafseerAyat_textView_title);
        titleTextView.setText("سورة " + soraRecord.get("name"));

        // The ayat column sets the array length; for example, "7" gives seven entries for
        // positions 0 to 6.
        int ayatCount = QuranHelper.parseIntSafe(soraRecord.get("ayat"));
        ayatListView = (ListView) findViewById(R.id.tafseerAyat_listView);
        ayatListView.setAdapter(new TafsirAyatAdapter(this, R.layout.item_tafsir_ayat, R.id.tafseerAyat_textView_id, new String[ayatCount]));

        ayatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String soraId = soraRecord.get("id");
                // Rows are 0-based and verses 1-based, so position 0 is verse 1.
                int ayaNumber = position+1;
                String query ="select id from ayati where sora=" +soraId + " and aya=" + ayaNumber;

                HashMap<String,String> record = DatabaseQuery.queryRow(query);

                QuranHelper.subtitleView.setText("سورة " + soraRecord.get("name"));
                QuranHelper.titleView.setText("الآية " + ayaNumber);
                // id - 1 is the list position, matching TafsirActivity's rule that position p is
                // row id p + 1.
                QuranHelper.tafsirListView.setSelection(QuranHelper.parseIntSafe(record.get("id"))-1);

                // partIndex becomes 0 only for verse 1 of surah 1; every other choice sets it to
                // 1.
                if (position == 0 && QuranHelper.parseIntSafe(soraRecord.get("id")) == 1) {
                    QuranHelper.partIndex = 0;
                } else {
                    QuranHelper.partIndex = 1;
                }

                // Finishing returns to TafsirActivity with its selection and headers already
                // changed.
                finish();

            }
        });
    }
}
