/*
 * Abstract base for a feed list binding that holds the RecyclerView and the view-model field. It
 * leaves setViewModel to a subclass such as FeedListFragmentBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;

public abstract class FeedListBaseBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public FeedListFragmentViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    public FeedListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // One observable slot is reserved, and the subclass uses it for the view model.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FeedListFragmentViewModel feedListFragmentViewModel);
}
