/*
 * Supplies the landscape ListView with one ImageView per page. It also holds showPage, which both
 * readers use to decode a page drawable at a size that fits the screen and to wire the tap that
 * toggles MainActivity's menu.
 */
package com.dravevio.quranmosabaa.adapters;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.Views.MainActivity;

/**
 * The landscape reader's rows: row r shows page r + 1.
 */
public class PagesAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return QuranHelper.quarterLimit;
    }

    @Override
    public Object getItem(int position) {
        // Returns the page number as an Integer, one above the position; LandscapeReaderTest reads
        // 1 at row 0 and 695 at row 694.
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles the row's view; the cast holds because this adapter only ever creates
        // ImageViews.
        ImageView pageView = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
        // Lets the row follow the bitmap's aspect ratio, so the row's height follows the page
        // width.
        pageView.setAdjustViewBounds(true);
        return showPage(pageView, position + 1);
    }

    /**
     * Shows the drawable "page" + pageNumber, decoded within maxPageWidth x maxPageHeight and the
     * screen size MainActivity stores in QuranHelper.screenWidth and screenHeight.
     * A tap on the page shows or hides the reader's menu.
     */
    public static ImageView showPage(final ImageView pageView, int pageNumber) {
        int resourceId = QuranHelper.getResourceId("page" + pageNumber, "drawable");
        int maxWidth = Math.min(QuranHelper.maxPageWidth, QuranHelper.screenWidth);
        int maxHeight = Math.min(QuranHelper.maxPageHeight, QuranHelper.screenHeight);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(pageView.getResources(), resourceId, options);
        // Must be 1 before the loop, which divides by it. For a 1200 x 1800 page with limits of
        // 480 x 800, both 1200 / 1 and 1200 / 2 are above 480, so the size goes 1, 2, 4 and the
        // page is decoded at 300 x 450.
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > maxWidth
                || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        // Cleared so that the second decode returns pixels; the first pass only filled outWidth
        // and outHeight.
        options.inJustDecodeBounds = false;
        pageView.setImageBitmap(BitmapFactory.decodeResource(pageView.getResources(), resourceId, options));

        // Set on every call, so a recycled view is wired to its current context, which must be a
        // MainActivity for the cast to hold.
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) pageView.getContext()).toggleMenu();
            }
        });
        return pageView;
    }
}
