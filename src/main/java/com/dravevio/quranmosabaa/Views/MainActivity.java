/*
 * Displays the pages either as a ViewPager of fragments in portrait or as a ListView in landscape,
 * keeps a header (hizb title, surah name, page number) and a bookmark marker in step with the
 * visible page, and offers a menu of jumps and child screens. Position lives in the static
 * currentPage, counted back from QuranHelper.quarterLimit so that the shown page is quarterLimit -
 * currentPage, and bookmarkPage uses the same form. AppPreferences loads these in onCreate and
 * they are saved again in onPause, onStop and onDestroy. Menu taps also drive interstitial ads
 * through showInterstitialIfDue.
 */
package com.dravevio.quranmosabaa.Views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.AppPreferences;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.adapters.PagerAdapter;
import com.dravevio.quranmosabaa.adapters.PagesAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private static final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Replaced by the stored count in onCreate; onStop adds 1 and saves it, and portrait onCreate
     * shows the rate dialog whenever the count is a multiple of 50 (0, 50, 100, ...).
     */
    public static int launchCount = -1;
    /**
     * Holds a currentPage-style index, not a page number: it is set from currentPage, compared
     * with it, and passed straight to the pager in portrait.
     */
    public static int bookmarkPage = 693;
    public static int brightnessLevel = 10;
    /**
     * These static views are reassigned by every onCreate, so they always refer to the most
     * recently created instance's views.
     */
    public static LinearLayout menuLayout;
    public static RelativeLayout descriptionLayout;
    public static RelativeLayout bookmarkLayout;
    public static RelativeLayout brightnessLayout;
    /**
     * An index counted back from QuranHelper.quarterLimit: in portrait it is the pager item, and
     * the page number shown is quarterLimit - currentPage in both orientations' initial setup.
     */
    public static int currentPage = 695;
    private static final String logTag = "MainActivity";
    ImageView backgroundImage;
    /**
     * The page number that the duaa menu item jumps to.
     */
    int duaaPage = 692;
    TextView suraText;
    TextView hizbText;
    TextView pageNumText;
    SeekBar brightnessSeekBar;
    Dialog brightnessDialog;
    Dialog rateDialog;
    ArrayList<String> suraNames;
    ArrayList<String> hizbNames;
    AdListener adListener;

    /**
     * Only found and set in landscape; it stays null in portrait, so every use is guarded by an
     * orientation check.
     */
    public ListView pagesListView;
    private AdManagerInterstitialAd interstitialAd;
    /**
     * Only set in portrait; landscape code paths never touch it.
     */
    ViewPager pager;
    /**
     * Set by loadAdIfIdle so repeated menu taps don't start overlapping loads. The load's answer,
     * loaded or failed, clears it so a later tap can load again.
     */
    private  boolean adLoading;

    /**
     * A page number as sent by a child screen, not a currentPage-style index.
     */
    private int selectedPage = 0;

    /**
     * Builds a new title-less dialog on each call and keeps it in rateDialog so onDestroy can
     * dismiss it. The bt_join button opens the store listing for this package and leaves the
     * dialog open; bt_decline cancels it.
     */
    private void showRateDialog(){
        final Dialog dialog = new Dialog(this);
        rateDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_app);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.findViewById(R.id.bt_join).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
            }
        });
        dialog.findViewById(R.id.bt_decline).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * Shows the cached interstitial only when one has loaded and at least 60000 ms have passed
     * since the time stored under "time"; otherwise it asks loadAdIfIdle for a new ad. Example: a
     * tap 45 s after the last show, with an ad ready, shows nothing and starts a load unless one
     * is running.
     */
    private void showInterstitialIfDue() {
        if (interstitialAd != null) {
            if (System.currentTimeMillis() - QuranHelper.getStoredLong(MainActivity.this, "time") >= 60000) {
                // The time is saved before show, so a second tap while the ad opens already fails
                // the one-minute check.
                QuranHelper.saveLong(MainActivity.this, "time", System.currentTimeMillis());
                interstitialAd.show(MainActivity.this);
                // Returns without loading; the dismiss or show-failure callback clears
                // interstitialAd, so the next call after that falls through to loadAdIfIdle.
                return;
            }
        }

        loadAdIfIdle();
    }

    private void loadAdIfIdle() {
        if (adLoading) {
            return;
        }

        adLoading = true;
        loadInterstitial();
    }

    public void toggleMenu() {
        // The menu's visibility decides the new value for both views, so the menu and description
        // bar open and close together.
        int visibility = menuLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
        menuLayout.setVisibility(visibility);
        descriptionLayout.setVisibility(visibility);
    }

    /**
     * Starts an asynchronous load whose callbacks both clear adLoading; a loaded ad replaces
     * interstitialAd until it is dismissed or fails to show. onCreate calls this directly, without
     * setting adLoading.
     */
    public void loadInterstitial() {

        AdManagerInterstitialAd.load(this,
                adUnitId,
                new AdManagerAdRequest.Builder().build(),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.i(logTag, adError.getMessage());
                        interstitialAd = null;
                        adLoading = false;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        adError.getDomain(), adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        interstitialAd = ad;
                        adLoading = false;
                        Log.i(logTag, "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // An interstitial object is shown only once, so the reference is
                                // dropped and the next showInterstitialIfDue call loads a fresh
                                // one.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every child screen is started with request code 100, so only the result code decides
        // whether to jump. selectedPage is a page number. In landscape, row selectedPage - 1 holds
        // that page. In portrait, pager item quarterLimit - selectedPage shows it.
        if (resultCode == 100) {
            // A child that returns 100 must attach an intent with extras, since getExtras() is
            // used without a null check; a missing "page" key reads as 0.
            selectedPage = data.getExtras().getInt("page");
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                pagesListView.setSelection(selectedPage - 1);
                currentPage = QuranHelper.quarterLimit - selectedPage - 1;
            } else {
                // Example: page 13 selects item quarterLimit - 13; when the item changes,
                // PageChangeListener sets currentPage to it and refreshes the header.
                pager.setCurrentItem(QuranHelper.quarterLimit - selectedPage);

            }
        }


    }

    /**
     * Sets up the whole screen in one pass: ads and shared helper state first, then saved values,
     * the brightness overlay, the orientation-specific page view, and finally the menu listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Keeps the display from sleeping for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // QuranHelper receives this activity as context and current activity, after its cached
        // bitmap is recycled and before the ad load and the page views below are created.
        QuranHelper.appContext = this;
        QuranHelper.recycleCachedBitmap();
        QuranHelper.setCurrentActivity(this);

        loadInterstitial();
        menuLayout = ((LinearLayout) findViewById(R.id.menu_linearLayout));
        descriptionLayout = ((RelativeLayout) findViewById(R.id.description_relativeLayout));
        bookmarkLayout = ((RelativeLayout) findViewById(R.id.bookmark));


        hizbText = (TextView)findViewById(R.id.description_textView_juz);
        suraText = (TextView)findViewById(R.id.description_textView_sura);
        pageNumText = (TextView)findViewById(R.id.description_textView_pageNum);
        brightnessLayout = (RelativeLayout)findViewById(R.id.brightness);

        brightnessDialog = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_brightness, (ViewGroup) findViewById(R.id.bright));
        brightnessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the dim flag keeps the page behind the dialog from being darkened, so changes
        // to the overlay can be seen live.
        brightnessDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        brightnessDialog.setContentView(layout);


        brightnessSeekBar = (SeekBar)brightnessDialog.findViewById(R.id.brightness_seekBar);
        AppPreferences appPreferences = new AppPreferences(getApplicationContext());
        // Stored values replace the static defaults; these fields are static, so this. writes the
        // class-wide value.
        this.launchCount = appPreferences.getLaunchCount();
        this.currentPage = appPreferences.getCurrentPage();
        this.bookmarkPage = appPreferences.getBookmarkPage();
        this.brightnessLevel = appPreferences.getBrightnessLevel();

        brightnessSeekBar.setMax(10);
        brightnessSeekBar.setProgress(brightnessLevel);

        // A black overlay whose opacity shrinks as brightness rises
        brightnessLayout.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Alpha grows as the level drops: level 10 gives 0 (no overlay), level 4 gives 144, level
        // 0 gives 240 out of 255.
        brightnessLayout.getBackground().setAlpha((10 - brightnessLevel) * 24);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The overlay follows the thumb live; the level is saved when the drag ends and
                // again in onPause and onStop.
                brightnessLayout.getBackground().setAlpha((10 - progress) * 24);
                Log.i("","PROGRSS = "+progress);
                brightnessLevel = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                new AppPreferences(getApplicationContext()).saveBrightnessLevel(brightnessLevel);
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        // Screen size is stored in QuranHelper before either the list or the pager is built.
        QuranHelper.screenWidth = display.getWidth();
        QuranHelper.screenHeight = display.getHeight();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            pagesListView = (ListView)findViewById(R.id.pagesListView);
            ListAdapter listAdapter = new PagesAdapter();
            pagesListView.setAdapter(listAdapter);
            // Row r shows page r + 1 and maps to currentPage = quarterLimit - 1 - r, so this row
            // is the one holding the saved page quarterLimit - currentPage.
            pagesListView.setSelection(QuranHelper.quarterLimit - currentPage - 1);

            hizbText.setText(QuranHelper.getHizbTitle(QuranHelper.quarterLimit - currentPage));
            pageNumText.setText("" + (QuranHelper.quarterLimit - currentPage));
            suraText.setText(QuranHelper.getSurahName(QuranHelper.quarterLimit - currentPage));
            QuranHelper.showSajdaNote(QuranHelper.quarterLimit - currentPage);
            QuranHelper.showPartTitle(QuranHelper.quarterLimit - currentPage);
            QuranHelper.showSajdaNote(QuranHelper.quarterLimit - currentPage);

            if (MainActivity.bookmarkPage == currentPage) {
                bookmarkLayout.setVisibility(View.VISIBLE);
            } else {
                bookmarkLayout.setVisibility(View.GONE);
            }

            pagesListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                // Starts at -1 so the first onScroll, whose first row is at least 0, takes the
                // forward branch and fills the header.
                public int lastFirstVisibleItem = -1;
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // Forward: currentPage is recomputed from the new first row before the header
                    // is filled. Example: row 12 gives currentPage quarterLimit - 13 and header
                    // page 13.
                    if (lastFirstVisibleItem < firstVisibleItem)
                    {
                        currentPage = QuranHelper.quarterLimit - 1 - firstVisibleItem;
                        if (MainActivity.bookmarkPage == currentPage) {
                            bookmarkLayout.setVisibility(View.VISIBLE);
                        } else {
                            bookmarkLayout.setVisibility(View.GONE);
                        }

                        hizbText.setText(QuranHelper.getHizbTitle(QuranHelper.quarterLimit - currentPage));
                        pageNumText.setText("" + (QuranHelper.quarterLimit - currentPage));
                        suraText.setText(QuranHelper.getSurahName(QuranHelper.quarterLimit - currentPage));

                        QuranHelper.showSajdaNote(QuranHelper.quarterLimit - currentPage);
                        QuranHelper.showPartTitle(QuranHelper.quarterLimit - currentPage);
                        QuranHelper.showSajdaNote(QuranHelper.quarterLimit - currentPage);
                    }
                    // Backward: the header uses the old currentPage, so quarterLimit - currentPage
                    // - 1 equals the old first row, which is the new row's page only when the list
                    // moved back by one row. Example: row 10 to row 9 shows page 10; currentPage
                    // is updated afterwards.
                    if (lastFirstVisibleItem > firstVisibleItem) {
                        if (MainActivity.bookmarkPage == currentPage + 1) {
                            bookmarkLayout.setVisibility(View.VISIBLE);
                        } else {
                            bookmarkLayout.setVisibility(View.GONE);
                        }
                        hizbText.setText(QuranHelper.getHizbTitle(QuranHelper.quarterLimit - currentPage -1));
                        pageNumText.setText("" + (QuranHelper.quarterLimit - currentPage - 1));
                        suraText.setText(QuranHelper.getSurahName(QuranHelper.quarterLimit - currentPage - 1));

                        QuranHelper.showSajdaNote(QuranHelper.quarterLimit - currentPage - 1);
                        QuranHelper.showPartTitle(QuranHelper.quarterLimit - currentPage - 1);
                        QuranHelper.showSajdaNote(QuranHelper.quarterLimit - currentPage - 1);

                        currentPage = QuranHelper.quarterLimit - 1 - firstVisibleItem;
                    }
                    // An unchanged first row matches neither branch, so plain redraws leave the
                    // header alone.
                    lastFirstVisibleItem = firstVisibleItem;

                }
            });

        }
        else
        {

            // Only the portrait branch checks this, so landscape starts never show the rate
            // dialog.
            if(launchCount % 50 == 0)
            {
                showRateDialog();
            }

            if (MainActivity.bookmarkPage == currentPage) {
                bookmarkLayout.setVisibility(View.VISIBLE);
             } else {
                bookmarkLayout.setVisibility(View.GONE);
             }

            int pageNum = QuranHelper.quarterLimit - currentPage;
            hizbText.setText(QuranHelper.getHizbTitle(pageNum));
            pageNumText.setText(""+pageNum);
            suraText.setText(QuranHelper.getSurahName(pageNum));

            pager = ((ViewPager) findViewById(R.id.view_pager));

            FragmentManager fm = this.getSupportFragmentManager();
            PagerAdapter adapter = new PagerAdapter(fm);
            pager.setAdapter(adapter);

            // The item is set before the listener is attached, so onPageSelected does not fire for
            // it; that is why the header and bookmark marker are filled by hand above.
            pager.setCurrentItem(MainActivity.currentPage);
            pager.setPageMargin(5);
            PageChangeListener pageListener = new PageChangeListener();
            pager.setOnPageChangeListener(pageListener);
            // Reading the item back keeps currentPage equal to what the pager shows, since
            // ViewPager clamps an out-of-range item into its adapter's range.
            currentPage = pager.getCurrentItem();



        }

        LinearLayout msearchLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_search);
        LinearLayout mtafsirLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_tafsir);
        LinearLayout mindexLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_index);
        LinearLayout mpagesLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_pages);
        LinearLayout maboutLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_applicationsList);
        LinearLayout msaveBookmarkLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_saveBookmark);
        LinearLayout mgoToBookmarkLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_goToBookmark);
        LinearLayout mgoToDuaaLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_duaa);
        LinearLayout mbrightnessLayout = (LinearLayout) findViewById(R.id.menu_linearLayout_brightnss);

        suraNames = new ArrayList<String>();

        for (int i = 0; i < QuranHelper.surahCount; i++) {
            suraNames.add("");
        }

        hizbNames = new ArrayList<String>();

        for (int i = 0; i < 60; i++) {
            hizbNames.add("");
        }


        // Stores the current index (not a page number) as the bookmark, shows the marker at once
        // and saves it immediately instead of waiting for onPause.
        msaveBookmarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialIfDue();
                MainActivity.bookmarkPage = MainActivity.currentPage;
                bookmarkLayout.setVisibility(View.VISIBLE);
                new AppPreferences(getApplicationContext()).saveBookmarkPage(MainActivity.bookmarkPage);
                toggleMenu();
            }
        });
        mgoToBookmarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showInterstitialIfDue();

                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    // Row quarterLimit - bookmarkPage - 1 holds page quarterLimit - bookmarkPage,
                    // the bookmarked page.
                    pagesListView.setSelection(QuranHelper.quarterLimit - bookmarkPage - 1);
                    currentPage = bookmarkPage - 1;
                    bookmarkLayout.setVisibility(View.VISIBLE);
                } else {
                    // bookmarkPage is already in pager-item form, so it is passed without
                    // conversion.
                    pager.setCurrentItem(MainActivity.bookmarkPage);
                }
                toggleMenu();
            }
        });

        mbrightnessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                brightnessDialog.show();

                toggleMenu();
                showInterstitialIfDue();
            }
        });


        mgoToDuaaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialIfDue();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // duaaPage is a page number and has to be converted: row duaaPage - 1 in
                    // landscape, item quarterLimit - duaaPage in portrait.
                    pagesListView.setSelection(duaaPage - 1);
                    currentPage = QuranHelper.quarterLimit - duaaPage - 1;
                } else {
                    pager.setCurrentItem(QuranHelper.quarterLimit - duaaPage);
                }
                toggleMenu();
            }
        });

        mindexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each child screen is started with request code 100; any page it sends back
                // arrives in onActivityResult.
                Intent intent = new Intent(getApplicationContext(), SowarActivity.class);
                startActivityForResult(intent, 100);
                toggleMenu();
                showInterstitialIfDue();

            }
        });

        mpagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pages menu item opens AhzabActivity, whose result carries the first page of
                // the chosen entry.
                Intent intent = new Intent(getApplicationContext(), AhzabActivity.class);
                startActivityForResult(intent, 100);
                toggleMenu();
                showInterstitialIfDue();

            }
        });

        mtafsirLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TafsirActivity.class);
                startActivityForResult(intent, 100);
                toggleMenu();
                showInterstitialIfDue();
            }
        });

        msearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                startActivityForResult(intent, 100);
                toggleMenu();
                showInterstitialIfDue();
            }
        });

        maboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AboutAppActivity.class);
                startActivityForResult(intent, 100);
                toggleMenu();
                showInterstitialIfDue();
            }
        });


    }

    @Override
    public void onDestroy() {

        // super.onDestroy runs first; the dialogs are dismissed and the position saved afterwards.
        super.onDestroy();
        if(backgroundImage != null)
        {
            backgroundImage.setImageDrawable(null);
        }
        // A dialog left open when the screen goes (a rotation, say) would leak its window.
        brightnessDialog.dismiss();
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        new AppPreferences(getApplicationContext()).saveCurrentPage(MainActivity.currentPage);
        new AppPreferences(getApplicationContext()).saveBookmarkPage(MainActivity.bookmarkPage);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the menu and description bar when the menu is open, otherwise finishes;
        // returning true consumes the key in both cases, so the default back handling never runs
        // for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuLayout.getVisibility() == View.VISIBLE) {
                menuLayout.setVisibility(View.GONE);
                descriptionLayout.setVisibility(View.GONE);

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving here as well as in onStop and onDestroy means the latest page, bookmark and
        // brightness are stored even if the process ends right after pausing.
        new AppPreferences(getApplicationContext()).saveCurrentPage(MainActivity.currentPage);
        new AppPreferences(getApplicationContext()).saveBookmarkPage(MainActivity.bookmarkPage);
        new AppPreferences(getApplicationContext()).saveBrightnessLevel(MainActivity.brightnessLevel);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Incremented on every stop, so each trip to the background counts, not only fresh
        // launches.
        this.launchCount++;
        new AppPreferences(getApplicationContext()).saveLaunchCount(launchCount);
        new AppPreferences(getApplicationContext()).saveCurrentPage(MainActivity.currentPage);
        new AppPreferences(getApplicationContext()).saveBookmarkPage(MainActivity.bookmarkPage);
        new AppPreferences(getApplicationContext()).saveBrightnessLevel(MainActivity.brightnessLevel);
    }


    /**
     * Portrait only: the selected pager item becomes currentPage and the header shows page
     * quarterLimit - position. Example: position quarterLimit - 13 shows page 13 and lights the
     * marker if bookmarkPage equals that position.
     */
    private class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {

            MainActivity.currentPage = position;
           Log.i("TAG", "activity_bookmark selected " + MainActivity.currentPage);
            if (MainActivity.bookmarkPage == MainActivity.currentPage) {
                bookmarkLayout.setVisibility(View.VISIBLE);
            } else {
                bookmarkLayout.setVisibility(View.GONE);
            }


            int pageNum = QuranHelper.quarterLimit - currentPage;

            QuranHelper.showSajdaNote(pageNum);
            QuranHelper.showPartTitle(pageNum);
            QuranHelper.showSajdaNote(pageNum);

            hizbText.setText(QuranHelper.getHizbTitle(pageNum));
            pageNumText.setText(""+pageNum);
            suraText.setText(QuranHelper.getSurahName(pageNum));
        }
    }
}
