/*
 * Holds the data for one section header row and turns taps into a callback. setItem stores the
 * item and refreshes the bindings, and onClickListener hands that item to itemClickListener.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class SectionHeaderRvVM<T extends SectionHeaderRvData> extends ItemViewModel {

    public interface OnItemClickListener {
        <T extends SectionHeaderRvData> void onItemClick(@NonNull T data);
    }

    public T item;
    public OnItemClickListener itemClickListener;

    public SectionHeaderRvVM(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Leaves itemClickListener null, so taps do nothing until a listener is assigned.
     */
    public SectionHeaderRvVM(T item) {
        this.item = item;
    }

    @Override
    public final void setItem(Object item) {
        // Unchecked cast, so a wrong type only fails later where the item is used as T;
        // notifyChange then refreshes every bound property.
        this.item = (T) item;
        notifyChange();
    }

    public SectionHeaderRvVM() {}

    public final View.OnClickListener onClickListener = v -> {
        // A tap is dropped when there is no listener, or before the first item has been set.
        if (itemClickListener != null && item != null) {
            itemClickListener.onItemClick(item);
        }
    };
}
