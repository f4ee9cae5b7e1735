// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner that shows a
// plain placeholder with a word once loaded, and fetches nothing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView here; the SDK's AdManagerAdView is a ViewGroup holding the ad.
 */
public class AdManagerAdView extends TextView {
    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd(AdManagerAdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
