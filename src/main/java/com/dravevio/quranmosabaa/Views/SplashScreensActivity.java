/*
 * Shows a splash screen for a five-second countdown, then reveals an enter button and asks
 * ApplicationClass to load an app-open ad. A tap on that button or the ad callback's onReady leads
 * to goToMainActivity, which clears this task's activities and starts MainActivity. The countdown
 * timer is created in onCreate and cancelled in onDestroy.
 */
package com.dravevio.quranmosabaa.Views;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.ApplicationClass;

public class SplashScreensActivity extends Activity{
    private static final String LOG_TAG = "SplashActivity";

    private boolean initialized = false;
    /**
     * Countdown length in seconds. startCountdown converts it to milliseconds, so 5 becomes 5000.
     */
    private static final long SPLASH_DELAY_SECONDS = 5;

    private long secondsRemaining;

    /**
     * Hidden in onCreate and shown only from the countdown's onFinish.
     */
    LinearLayout enterButton;

    private CountDownTimer countDownTimer;

    private void startCountdown(long delay) {
        // Ticks once per second for delay * 1000 ms. Its callbacks run on the thread that created
        // the timer, here the main thread from onCreate.
        countDownTimer =
            new CountDownTimer(delay * 1000, 1000) {
                @Override
                public void onFinish() {
                    secondsRemaining = 0;
                    Application application = getApplication();


                    // If the application is not an instance of ApplicationClass, log an error message
                    // and start the MainActivity immediately.
                    if (!(application instanceof ApplicationClass)) {
                        Log.e(LOG_TAG, "Failed to cast application to ApplicationClass.");
                        goToMainActivity();
                    } else {
                        enterButton.setVisibility(View.VISIBLE);

                    }

                    ((ApplicationClass) application)
                            .loadAppOpenAd(
                                    SplashScreensActivity.this,
                                    new ApplicationClass.OnReadyCallback() {
                                        @Override
                                        public void onReady() {
                                            goToMainActivity();
                                        }
                                    });
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up to whole seconds left: 4300 ms gives 4 + 1 = 5, and exactly 3000
                    // ms gives 4.
                    secondsRemaining = ((millisUntilFinished / 1000) + 1);
                }
            };
        countDownTimer.start();
    }

    public void goToMainActivity() {
        // The enter button and the ad callback may both call this; only the first opens the reader.
        if (isFinishing()) {
            return;
        }
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so Back from MainActivity doesn't return here.
        ActivityCompat.finishAffinity(this);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);



        enterButton = (LinearLayout) findViewById(R.id.btn_enter);
        // Kept hidden until the countdown ends, so the splash can't be skipped early.
        enterButton.setVisibility(View.GONE);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity();
            }
        });

        // Create a timer so the splash will be displayed for a fixed amount of time.
        startCountdown(SPLASH_DELAY_SECONDS);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from showing the button or loading the ad after the
        // activity is gone.
        countDownTimer.cancel();
    }


}
