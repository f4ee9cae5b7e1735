/*
 * Runs once per process before any activity. It hands the application to QuranHelper, then fills
 * three static tables that the index screens and the reader read directly: sowarItems from the
 * sowar table, and hizbTitles and ahzabItems from QuranHelper.quarterMap. QuranHelper.init must
 * come before anything that touches the database, because DatabaseQuery.open takes its context
 * from QuranHelper.getAppContext. loadAppOpenAd runs only when an activity calls it, and it sends
 * every outcome of the ad to one OnReadyCallback.
 */
package com.dravevio.quranmosabaa;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.database.DatabaseQuery;
import com.dravevio.quranmosabaa.models.SowarItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives QuranHelper its context and quarterMap, and builds the index lists and hizb titles from
 * the database and quarterMap.
 */
public class ApplicationClass extends Application {

    private static final String appOpenAdUnitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Hizb n's title is read at n - 1: the name of the sura in which that hizb begins.
     */
    public static String[] hizbTitles = new String[60];
    public static ArrayList<SowarItem> sowarItems = new ArrayList<SowarItem>();
    public static ArrayList<SowarItem> ahzabItems = new ArrayList<SowarItem>();

    public interface OnReadyCallback {
        void onReady();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QuranHelper.init(this);
        new QuranHelper();

        // Assigned a new list before filling, so if onCreate runs again while these static fields
        // live on, the rows are rebuilt instead of being appended to the old ones.
        sowarItems = new ArrayList<SowarItem>();
        for (HashMap<String, String> sura : DatabaseQuery.queryList("select name, ayat from sowar order by id")) {
            // Rows follow sowar.id order, so row i is sura i + 1. The details line is the ayat
            // column followed by the word for aya.
            sowarItems.add(new SowarItem(sura.get("name"), sura.get("ayat") + " آية"));
        }

        // Slot i marks page i + 1, where that quarter begins; quarter 1 is where a hizb begins.
        ahzabItems = new ArrayList<SowarItem>();
        for (int slot = 0; slot < QuranHelper.quarterLimit; slot++) {
            int[] quarter = QuranHelper.quarterMap[slot];
            // Null slots are pages where no quarter begins. For example, if slot 12 holds a
            // quarter with [1] = 2 and [2] = 1, page 13 opens hizb 2, so hizbTitles[1] gets the
            // sura name of page 13.
            if (quarter != null && quarter[2] == 1) {
                hizbTitles[quarter[1] - 1] = QuranHelper.getSurahName(slot + 1);
                // Rows are added in slot order, which is page order; IndexTest expects 60 rows,
                // with row 1 being hizb 2.
                ahzabItems.add(new SowarItem("الحزب " + quarter[1], hizbTitles[quarter[1] - 1]));
            }
        }
    }

    /**
     * Loads the app-open ad and shows it over the activity. callback.onReady runs once the ad is
     * dismissed, or when it fails to load or to show.
     */
    public void loadAppOpenAd(final Activity activity, final OnReadyCallback callback) {
        AppOpenAd.load(this, appOpenAdUnitId, new AdManagerAdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        // Set before show, so that a dismissal or a failure to show already leads
                        // to onReady.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                callback.onReady();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                callback.onReady();
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        callback.onReady();
                    }
                });
    }
}
