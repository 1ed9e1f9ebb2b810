package com.zomato.ui.atomiclib.utils.rv;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder: either a data-binding layout whose view model is handed each item, or a plain
 * view that keeps the item it shows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public final ItemViewModel viewModel;
    public T item;

    public ItemViewHolder(ViewDataBinding binding, ItemViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }

    public ItemViewHolder(View view, T item) {
        super(view);
        this.binding = null;
        this.viewModel = null;
        this.item = item;
    }

    public void bind(T item) {
        this.item = item;
        if (viewModel != null) viewModel.setItem(item);
        if (binding != null) binding.executePendingBindings();
    }
}
