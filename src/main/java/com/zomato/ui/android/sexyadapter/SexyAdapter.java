package com.zomato.ui.android.sexyadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link CustomRecyclerViewData} rows, whose type picks the row's view
 * type; subclasses make and bind the holders.
 */
public abstract class SexyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CustomRecyclerViewData> items = new ArrayList<>();

    /** Shows {@code data} in place of the current rows. */
    public void setData(List<? extends CustomRecyclerViewData> data) {
        items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        CustomRecyclerViewData item = items.get(position);
        return item == null ? 0 : item.getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
