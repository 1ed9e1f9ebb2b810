/*
 * Holds the views and model shared by the events search bindings. A concrete subclass passes in
 * the recycler view and sticky header it found, and implements setViewModel to store the page
 * model.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.search.events.viewModel.SearchEventsViewModel;
import com.zomato.ui.android.sticky.StickyHeadContainer;

/** Base of the events search binding: slot 0 observes the date picker model, slot 1 the page model. */
public abstract class SearchEventsBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StickyHeadContainer stickyHeadContainer;
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    public SearchEventsViewModel viewModel;

    public SearchEventsBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView, StickyHeadContainer stickyHeadContainer) {
        // Two observer slots for the subclass's registrations.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.stickyHeadContainer = stickyHeadContainer;
    }

    public abstract void setViewModel(SearchEventsViewModel searchEventsViewModel);
}
