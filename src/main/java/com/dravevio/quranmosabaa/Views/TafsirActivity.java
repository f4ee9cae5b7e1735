/*
 * Shows a list of tafsir rows in which list position p stands for the ayati row with id p + 1. Two
 * header views show the surah name and verse number of the top row. The list, the headers and
 * partIndex live in QuranHelper's static fields; TafsirSowarActivity and TafsirAyatActivity,
 * opened from the two header buttons, change them before finishing. On open, the list jumps to a
 * verse on the page derived from MainActivity.currentPage, and a banner ad is loaded.
 */
package com.dravevio.quranmosabaa.Views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.adapters.TafsirAdapter;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TafsirActivity extends Activity {

    public RelativeLayout soraButton;
    public RelativeLayout ayaButton;


    /**
     * Handed to the adapter holding 6214 null entries; nothing in this file fills it.
     */
    public String[] ayatTexts = new String[6214];

    private AdManagerAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafsir);

        adView = findViewById(R.id.ad_view);
        List<String> testDeviceIds =
                Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Overwrites the shared activity and context references, so code using them after this
        // point gets the tafsir screen.
        QuranHelper.mainActivity = this;
        QuranHelper.appContext = this;

        QuranHelper.subtitleView = (TextView) findViewById(R.id.tafseer_textView_sora);
        QuranHelper.titleView = (TextView) findViewById(R.id.tafseer_textView_aya);

        soraButton = (RelativeLayout) findViewById(R.id.tafseer_relativeLayout_sora);
        soraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent myIntent = new Intent(getApplicationContext(), TafsirSowarActivity.class);
                startActivity(myIntent);
            }
        });

        ayaButton = (RelativeLayout) findViewById(R.id.tafseer_relativeLayout_aya);
        ayaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent myIntent = new Intent(getApplicationContext(), TafsirAyatActivity.class);
                startActivity(myIntent);
            }
        });

        QuranHelper.tafsirListView = (ListView) findViewById(R.id.tafseer_listView);

        QuranHelper.tafsirListView.setAdapter(new TafsirAdapter(this, R.layout.item_tafsir, R.id.listTafseer_textView_id, ayatTexts));
        // Looks up an id on page quarterLimit - currentPage, ordered by id, and selects position
        // id - 1; for example, id 8 selects position 7. A larger currentPage therefore selects a
        // lower page number.
        QuranHelper.tafsirListView.setSelection(QuranHelper.parseIntSafe(DatabaseQuery.queryValue("select id from ayati where page=" + (QuranHelper.quarterLimit - MainActivity.currentPage) + " order by id")) - 1);

        // partIndex is 0 only when the reader was on page 1, otherwise 1. onScroll adds it to the
        // id it looks up.
        if (MainActivity.currentPage == 1) {
            QuranHelper.partIndex = 0;
        } else {
            QuranHelper.partIndex = 1;
        }




        QuranHelper.tafsirListView.setOnScrollListener( new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Any scroll-state change resets the offset to 0, so after the user scrolls, the
                // header reads row id firstVisible + 1.
                QuranHelper.partIndex = 0;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Runs a database query on every onScroll callback. For example, first visible
                // position 9 reads id 11 with partIndex 1, or id 10 with partIndex 0.
                HashMap<String,String> record = DatabaseQuery.queryRow("select sora, sora_name, aya from ayati where id=" + (QuranHelper.tafsirListView.getFirstVisiblePosition() + 1 + QuranHelper.partIndex));

                QuranHelper.subtitleView.setText("سورة " + record.get("sora_name"));
                QuranHelper.titleView.setText("الآية " + record.get("aya"));

            }
        });


    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
