/*
 * A row's text depends only on its position, with position 0 giving "الآية 1". The array passed in
 * only sets how many ayat the picker lists.
 */
package com.dravevio.quranmosabaa.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The tafsir aya picker's rows: row p shows aya p + 1.
 */
public class TafsirAyatAdapter extends ArrayAdapter<String> {

    public TafsirAyatAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public String getItem(int position) {
        return "الآية " + (position + 1);
    }
}
