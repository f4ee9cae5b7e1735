/*
 * Uses the array it is given only for its length, which ArrayAdapter takes as the row count, so
 * that array must be as long as QuranHelper.searchResults. Each row's text is built from that list
 * when the row is asked for.
 */
package com.dravevio.quranmosabaa.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dravevio.quranmosabaa.Parameters.QuranHelper;

import java.util.HashMap;

/**
 * Search rows: row p shows QuranHelper.searchResults' row p, its sura name, aya number and text.
 */
public class SearchResultsAdapter extends ArrayAdapter<String> {

    public SearchResultsAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public String getItem(int position) {
        HashMap<String, String> result = QuranHelper.searchResults.get(position);
        return "سورة " + result.get("sora_name") + " (" + result.get("aya") + ")\n" + result.get("text2");
    }
}
