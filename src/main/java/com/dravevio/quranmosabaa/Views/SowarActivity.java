/*
 * Shows the surah list from ApplicationClass.sowarItems in a RecyclerView through SowarAdapter,
 * loads a banner ad, and turns a chosen surah index into a page number for MainActivity.
 * returnSowarResult converts the 0-based index with sowarToPage and sets result code 100 with the
 * page in the "page" extra. It does not finish the activity, so the result reaches the caller only
 * once the activity finishes. The ad view is created in onCreate and follows the activity through
 * pause, resume and destroy.
 */
package com.dravevio.quranmosabaa.Views;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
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
import com.dravevio.quranmosabaa.adapters.SowarAdapter;
import com.dravevio.quranmosabaa.models.SowarItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SowarActivity extends AppCompatActivity {

    TextView titleTextView;

    /**
     * Points at the same list object as ApplicationClass.sowarItems rather than a copy, so a
     * change made through either reference is seen by both.
     */
    ArrayList<SowarItem> sowarList;


    ArrayList<Long> downloadIds = new ArrayList<>();

    /**
     * Assigned in onCreate. The lifecycle methods below pause, resume and destroy it.
     */
    private AdManagerAdView adView;


    private DownloadManager downloadManager;
    private long downloadId;
    private Uri fileUri;

    /**
     * Calling this again before the activity finishes replaces the earlier result, because only
     * the last setResult is delivered.
     */
    public void returnSowarResult(int sowarIndex) {

        Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);
        // Index 2, for example, gives page 52, which goes into the "page" extra.
        int page = sowarToPage(sowarIndex);
        returnIntent.putExtra("page", page);
        // Result code 100 with the page in the "page" extra is the same contract SearchActivity
        // uses.
        setResult(100, returnIntent);
    }

    /**
     * Looks up a page number for a 0-based surah index in a fixed table covering indices 0 to 113.
     * For example, index 0 gives 2, index 5 gives 135, and index 113 gives 691. Pages never
     * decrease as the index grows, and several neighbouring indices share a page.
     */
    int sowarToPage(int index) {

        // This value is returned for any index without a case, such as -1 or 114.
        int page = 0;

        // A case with no assignment of its own falls through to the next case and returns that
        // case's page.
        switch (index) {
            case 0:
                page = 2;
                break;
            case 1:
                page = 3;
                break;
            case 2:
                page = 52;
                break;
            case 3:
                page = 81;
                break;
            case 4:
                page = 112;
                break;
            case 5:
                page = 135;
                break;
            case 6:
                page = 160;
                break;
            case 7:
                page = 187;
                break;
            case 8:
                page = 197;
                break;
            case 9:
                page = 219;
                break;
            case 10:
                page = 233;
                break;
            case 11:
                page = 248;
                break;
            case 12:
                page = 262;
                break;
            case 13:
                page = 269;
                break;
            case 14:
                page = 276;
                break;
            case 15:
                page = 282;
                break;
            case 16:
                page = 298;
                break;
            case 17:
                page = 312;
                break;
            case 18:
                page = 326;
                break;
            case 19:
                page = 334;
                break;
            case 20:
                page = 346;
                break;
            case 21:
                page = 358;
                break;
            case 22:
                page = 369;
                break;
            case 23:
                page = 380;

                break;
            case 24:
                page = 392;

                break;
            case 25:
                page = 402;

                break;
            case 26:
                page = 413;
                break;
            case 27:
                page = 423;

                break;
            case 28:
                page = 436;

                break;
            case 29:
                page = 444;

                break;
            case 30:
                page = 452;

                break;
            case 31:
                page = 456;

                break;
            case 32:
                page = 459;

                break;
            case 33:
                page = 471;

                break;
            case 34:
                page = 478;

                break;
            case 35:
                page = 485;

                break;
            case 36:
                page = 492;

                break;
            case 37:
                page = 500;

                break;
            case 38:
                page = 508;

                break;
            case 39:
                page = 518;

                break;
            case 40:
                page = 530;

                break;
            case 41:
                page = 536;

                break;
            case 42:
                page = 543;

                break;
            case 43:
                page = 551;

                break;
            case 44:
                page = 554;

                break;
            case 45:
                page = 558;

                break;
            case 46:
                page = 564;

                break;
            case 47:
                page = 569;

                break;
            case 48:
                page = 574;

                break;
            case 49:
                page = 578;

                break;
            case 50:
                page = 581;

                break;
            case 51:
                page = 585;

                break;
            case 52:
                page = 588;

                break;
            case 53:
                page = 592;

                break;
            case 54:
                page = 595;

                break;
            case 55:
                page = 599;

                break;
            case 56:
                page = 603;

                break;
            case 57:
                page = 608;

                break;
            case 58:
                page = 613;

                break;
            case 59:
                page = 617;

                break;
            case 60:
                page = 620;

                break;
            case 61:
                page = 623;

                break;
            case 62:
                page = 624;

                break;
            case 63:
                page = 626;

                break;
            case 64:
                page = 629;

                break;
            case 65:
                page = 631;

                break;
            case 66:
                page = 634;
                break;
            case 67:
                page = 637;
                break;
            case 68:
                page = 640;
                break;

            case 69:
                page = 643;
                break;

            case 70:
                page = 646;
                break;

            case 71:
                page = 648;
                break;

            case 72:
                page = 651;
                break;

            case 73:
                page = 653;
                break;

            case 74:
                page = 655;
                break;

            case 75:
                page = 657;
                break;

            case 76:
                page = 660;
                break;

            case 77:
                page = 662;
                break;

            case 78:
                page = 664;
                break;

            case 79:
                page = 666;
                break;

            case 80:
                page = 667;
                break;

            case 81:
                page = 669;
                break;

            case 82:
                page = 670;
                break;

            case 83:
                page = 671;
                break;

            case 84:
                page = 673;
                break;

            case 85:
                page = 674;
                break;

            // Case 86 has no body and falls through to 87, so both return 675.
            case 86:

            case 87:
                page = 675;
                break;

            case 88:
                page = 677;
                break;

            case 89:
                page = 678;
                break;

            case 90:
                page = 679;
                break;

            case 91:
                page = 680;
                break;

            // Indices 92 and 93 both return 681, and 94 and 95 below both return 682.
            case 92:
            case 93:
                page = 681;
                break;

            case 94:
            case 95:
                page = 682;
                break;


            case 96:
                page = 683;
                break;

            case 97:
                page = 684;
                break;

            // Indices 98 and 99 are separate cases with the same page, 685. The pairs 100/101 and
            // 102/103 follow the same pattern with 686 and 687.
            case 98:
                page = 685;
                break;

            case 99:
                page = 685;
                break;

            case 100:
                page = 686;
                break;

            case 101:
                page = 686;
                break;

            case 102:
                page = 687;
                break;

            case 103:
                page = 687;
                break;

            // Indices 104, 105 and 106 fall through to one assignment, so all three return 688.
            case 104:

            case 105:

            case 106:
                page = 688;
                break;

            case 107:
                page = 689;
                break;

            // Returns the same page as 107, written as its own case.
            case 108:
                page = 689;
                break;

            // Indices 109 to 111 share page 690. Indices 112 and 113 below share 691, the largest
            // page in the table.
            case 109:

            case 110:

            case 111:
                page = 690;
                break;

            case 112:

            case 113:
                page = 691;
                break;

        }

        return page;
    }

    /**
     * Starts the ad request first, then fills the title and the list. The rows come from
     * ApplicationClass.sowarItems as it stands when onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowar_ahzab);

        adView = findViewById(R.id.ad_view);
        // Registers the listed device as a test device so it receives test ads.
        // MobileAds.setRequestConfiguration applies to the whole process, so it also affects ad
        // requests made by other screens.
        List<String> testDeviceIds =
                Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // loadAd returns at once and the ad arrives later, so building the list below does not
        // wait for it.
        adView.loadAd(adRequest);

        titleTextView = (TextView) findViewById(R.id.titre_txt);
        titleTextView.setText("قائمة السور");

        // The RecyclerView gets its adapter first and then a LinearLayoutManager; items are laid
        // out only once both are set.
        RecyclerView rv = (RecyclerView) findViewById(R.id.rvContacts);
        sowarList = ApplicationClass.sowarItems;

        // Create adapter passing in the list of sowar
        SowarAdapter adapter = new SowarAdapter(this, sowarList, 2);

        // Attach the adapter to the recyclerview to populate items
        rv.setAdapter(adapter);
        // Set layout manager to position the items
        rv.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Releases the ad view before the activity is torn down. The null check covers a layout in
     * which findViewById found no R.id.ad_view.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad is paused before super.onPause, while onResume resumes it after super.onResume, so
     * the ad runs only while the activity is in the foreground.
     */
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
