/*
 * Builds each row on demand from one ayati query by id, so row p shows the aya whose id is p + 1.
 * The array passed to the constructor only sets the row count through ArrayAdapter. Copy and share
 * pass that id to QuranHelper.
 */
package com.dravevio.quranmosabaa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import java.util.HashMap;

/**
 * Tafsir rows: row p shows ayati id p + 1, its sura name and aya number, text and explanation,
 * with buttons that copy or share it.
 */
public class TafsirAdapter extends ArrayAdapter<String> {

    public TafsirAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every text and both listeners are set again below,
        // replacing the previous row's aya.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_tafsir, parent, false);
        // Final so that the click listeners capture this row's id; row 0 maps to id "1".
        final String id = String.valueOf(position + 1);
        // Runs on every getView call, and each call opens and closes the database through
        // DatabaseQuery.
        HashMap<String, String> values = DatabaseQuery.queryRow("select sora_name, aya, text2, text3 from ayati where id=?", id);

        ((TextView) row.findViewById(R.id.listTafseer_textView_id)).setText("سورة " + values.get("sora_name") + " (" + values.get("aya") + ")");
        ((TextView) row.findViewById(R.id.listTafseer_textView_aya)).setText(values.get("text2"));
        ((TextView) row.findViewById(R.id.listTafseer_textView_tafsir)).setText(values.get("text3"));
        row.findViewById(R.id.listTafseer_button_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranHelper.copyAyah(id);
            }
        });
        row.findViewById(R.id.listTafseer_button_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuranHelper.shareAyah(id);
            }
        });
        return row;
    }
}
