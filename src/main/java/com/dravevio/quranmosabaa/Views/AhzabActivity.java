/*
 * Shows the list held in ApplicationClass.ahzabItems in a RecyclerView through an ItemAdapter
 * built with the value 2, and loads a banner ad at the top of onCreate. A chosen list position
 * goes through returnSelection, which asks hizbToPage for a page number and sets it as this
 * activity's result for MainActivity. The banner is paused, resumed and destroyed alongside the
 * activity's own lifecycle callbacks.
 */
package com.dravevio.quranmosabaa.Views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.ApplicationClass;
import com.dravevio.quranmosabaa.adapters.ItemAdapter;
import com.dravevio.quranmosabaa.models.SowarItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the ahzab and hands the chosen entry's first page back to MainActivity in the "page"
 * extra, under result code 100.
 */
public class AhzabActivity extends AppCompatActivity {

    TextView titleView;
    /**
     * Holds the same list object as ApplicationClass.ahzabItems, not a copy, so changes made
     * through either reference are seen by both.
     */
    ArrayList<SowarItem> items;
    ArrayList<Long> indexes = new ArrayList<Long>();
    /**
     * Stays null until onCreate finds ad_view; each lifecycle method below checks for null before
     * using it.
     */
    private AdManagerAdView adView;

    /**
     * Only sets the result; it does not finish the activity, so MainActivity gets the page in
     * onActivityResult once this screen is closed. Example: index 2 gives hizbToPage(2) = 22+1 =
     * 23 in the "page" extra.
     */
    public void returnSelection(int index) {

        Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);
        returnIntent.putExtra("page", hizbToPage(index));
        setResult(100, returnIntent);
    }

    // Maps a hizb position in the list to its first page number
    int hizbToPage(int index) {
        // Any index outside 0..59 matches no case and leaves page at 0, which is then returned
        // unchanged.
        int page = 0;
        switch (index) {
            // Every case adds 1 to its listed value, e.g. index 1 gives 12+1 = 13 and index 59
            // gives 674+1 = 675; the results rise with the index, so a later position never maps
            // to an earlier page.
            case 0:
                page= 1;break;
            case 1:
                page= 12+1;break;
            case 2:
                page= 22+1;break;
            case 3:
                page= 32+1;break;
            case 4:
                page= 42+1;break;
            case 5:
                page= 53+1;break;
            case 6:
                page= 63+1;break;
            case 7:
                page= 75+1;break;
            case 8:
                page= 85+1;break;
            case 9:
                page= 95+1;break;
            case 10:
                page= 106+1;break;
            case 11:
                page= 116+1;break;
            case 12:
                page= 127+1;break;
            case 13:
                page= 139+1;break;
            case 14:
                page= 150+1;break;
            case 15:
                page= 159+1;break;
            case 16:
                page= 171+1;break;
            case 17:
                page= 182+1;break;
            case 18:
                page= 191+1;break;
            case 19:
                page= 202+1;break;
            case 20:
                page= 212+1;break;
            case 21:
                page= 222+1;break;
            case 22:
                page= 232+1;break;
            case 23:
                page= 242+1;break;
            case 24:
                page= 253+1;break;
            case 25:
                page= 264+1;break;
            case 26:
                page= 275+1;break;
            case 27:
                page= 287+1;break;
            case 28:
                page= 297+1;break;
            case 29:
                page= 309+1;break;
            case 30:
                page= 321+1;break;
            case 31:
                page= 333+1;break;
            case 32:
                page= 346+1;break;
            case 33:
                page= 357+1;break;
            case 34:
                page= 368+1;break;
            case 35:
                page= 381+1;break;
            case 36:
                page= 394+1;break;
            case 37:
                page= 406+1;break;
            case 38:
                page= 418+1;break;
            case 39:
                page= 430+1;break;
            case 40:
                page= 440+1;break;
            case 41:
                page= 453+1;break;
            case 42:
                page= 463+1;break;
            case 43:
                page= 473+1;break;
            case 44:
                page= 486+1;break;
            case 45:
                page= 498+1;break;
            case 46:
                page= 511+1;break;
            case 47:
                page= 523+1;break;
            case 48:
                page= 534+1;break;
            case 49:
                page= 544+1;break;
            case 50:
                page= 557+1;break;
            case 51:
                page= 570+1;break;
            case 52:
                page= 582+1;break;
            case 53:
                page= 594+1;break;
            case 54:
                page= 607+1;break;
            case 55:
                page= 622+1;break;
            case 56:
                page= 633+1;break;
            case 57:
                page= 647+1;break;
            case 58:
                page= 661+1;break;
            case 59:
                page= 674+1;break;
        }
        return page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowar_ahzab);

        adView = findViewById(R.id.ad_view);
        // The request configuration is set globally through MobileAds before the first loadAd
        // below, so it already applies to that request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);


        titleView = (TextView) findViewById(R.id.titre_txt);
        // The title is set in code, replacing whatever text the layout gives titre_txt.
        titleView.setText("قائمة الأحزاب");

        RecyclerView rvContacts = (RecyclerView) findViewById(R.id.rvContacts);
        items = ApplicationClass.ahzabItems;

        ItemAdapter adapter = new ItemAdapter(this, items, 2);
        rvContacts.setAdapter(adapter);
        // The layout manager is attached after the adapter; both must be set before the list can
        // lay out any rows.
        rvContacts.setLayoutManager(new LinearLayoutManager(this));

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
            // The banner is paused before super.onPause and resumed after super.onResume,
            // mirroring each other around the activity's own state changes.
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
