package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.databinding.PageHeaderBinding;

/** The holder of a page-header row, bound through its PageHeaderBinding. */
public final class PaymentPageHeaderViewHolder extends RecyclerView.ViewHolder {
    public final PageHeaderBinding binding;

    public PaymentPageHeaderViewHolder(PageHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
