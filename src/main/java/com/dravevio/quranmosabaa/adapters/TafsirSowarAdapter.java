/*
 * Looks up each row's sura name when it is asked for, with position 0 querying sowar id "1". The
 * array passed in only sets the row count, and every getItem call opens the database once.
 */
package com.dravevio.quranmosabaa.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dravevio.quranmosabaa.database.DatabaseQuery;

/**
 * The tafsir sura picker's rows: row p shows the name of sura p + 1.
 */
public class TafsirSowarAdapter extends ArrayAdapter<String> {

    public TafsirSowarAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public String getItem(int position) {
        return "سورة " + DatabaseQuery.queryValue("select name from sowar where id=?", String.valueOf(position + 1));
    }
}
