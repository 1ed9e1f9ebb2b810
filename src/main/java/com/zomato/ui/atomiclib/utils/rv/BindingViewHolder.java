/*
 * Pairs a data-binding row with its view model. bind casts the item to T without a check and gives
 * it to the view model. It then applies the pending bindings at once, so the row shows the new
 * item before it is drawn.
 */
package com.zomato.ui.atomiclib.utils.rv;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A row holder of a data-binding layout whose view model is handed each item. */
@SuppressWarnings("rawtypes")
public class BindingViewHolder<T, VM extends ItemViewModel> extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;
    public final VM viewModel;

    public BindingViewHolder(ViewDataBinding binding, VM viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    public void bind(Object item) {
        // With a null view model, only the pending bindings run.
        if (viewModel != null) viewModel.setItem((T) item);
        binding.executePendingBindings();
    }
}
