/*
 * Binds a list of SowarItem to item_index rows. On a tap it hands the row's position to
 * returnSelection and then finishes the hosting activity. Subclasses change only returnSelection,
 * as ItemAdapter does for the hizb index. The context must be the hosting activity, because the
 * click handler casts it to Activity.
 */
package com.dravevio.quranmosabaa.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Views.SowarActivity;
import com.dravevio.quranmosabaa.models.SowarItem;

import java.util.ArrayList;

/**
 * The sura index's rows. A tap hands the row to SowarActivity.returnSowarResult and closes the
 * index.
 */
public class SowarAdapter extends RecyclerView.Adapter<SowarAdapter.ViewHolder> {

    protected final Context context;
    private final ArrayList<SowarItem> items;

    public SowarAdapter(Context context, ArrayList<SowarItem> items, int kind) {
        this.context = context;
        this.items = items;
    }

    /**
     * Hook that runs before the activity finishes; this default needs the context to be a
     * SowarActivity.
     */
    protected void returnSelection(int position) {
        ((SowarActivity) context).returnSowarResult(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.nameTextView.setText(items.get(position).name);
        holder.detailsTextView.setText(items.get(position).details);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one, and hands it over
                // before finish(), because a result set after finishing would not reach the
                // reader. IndexTest finds page 3 in the result intent after tapping row 1.
                returnSelection(holder.getAdapterPosition());
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so each bind only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView detailsTextView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.indexItem_textView_name);
            detailsTextView = (TextView) itemView.findViewById(R.id.indexItem_textView_details);
        }
    }
}
