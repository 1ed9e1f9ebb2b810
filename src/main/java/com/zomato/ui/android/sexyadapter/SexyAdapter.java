package com.zomato.ui.android.sexyadapter;

import android.view.ViewGroup;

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

    /** The list hands itself as the parent; subclasses may make their holders from it as such. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Makes the holder of a row of {@code viewType}; subclasses that override this make every row's. */
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return null;
    }
}
