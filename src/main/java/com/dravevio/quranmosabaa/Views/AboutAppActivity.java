/*
 * Only inflates activity_about_app; IndexTest expects the first two TextViews of its content to
 * show R.string.app_name and R.string.about_text.
 */
package com.dravevio.quranmosabaa.Views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravevio.quran.offline.mosabaa.R;

/**
 * Shows the app's name and a line about it.
 */
public class AboutAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
    }
}
