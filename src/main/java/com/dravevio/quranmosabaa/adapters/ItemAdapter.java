/*
 * Keeps SowarAdapter's binding and tap handling and changes only where the position goes. Its
 * context must therefore be an AhzabActivity, or the cast in returnSelection throws
 * ClassCastException on a tap.
 */
package com.dravevio.quranmosabaa.adapters;

import android.content.Context;

import com.dravevio.quranmosabaa.Views.AhzabActivity;
import com.dravevio.quranmosabaa.models.SowarItem;

import java.util.ArrayList;

/**
 * The hizb index's rows, shown like the sura index's. A tap hands the row to
 * AhzabActivity.returnSelection and closes the index.
 */
public class ItemAdapter extends SowarAdapter {

    public ItemAdapter(Context context, ArrayList<SowarItem> items, int kind) {
        super(context, items, kind);
    }

    @Override
    protected void returnSelection(int position) {
        ((AhzabActivity) context).returnSelection(position);
    }
}
