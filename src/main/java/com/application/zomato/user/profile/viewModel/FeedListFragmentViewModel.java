/*
 * Keeps a feed list's state for data binding. loadFeed and a pull to refresh both pass the stored
 * parameters to the FeedLoader, which gets this model so it can answer through setRefreshing and
 * setOverlayData. Each setter notifies its property id, so bound views update.
 */
package com.application.zomato.user.profile.viewModel;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewAttacher;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * A profile tab's feed list: its adapter, pull to refresh and the overlay shown while it loads or
 * fails. Property ids: 407 swipe state, 587 refresh listener, 408 refreshing, 339 overlay.
 */
public class FeedListFragmentViewModel extends ViewModel implements RecyclerViewAttacher, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Immutable. To change swiping, a new state object replaces swipeEnabledState.
     */
    public static class SwipeEnabledState {
        private final boolean swipeEnabled;

        public SwipeEnabledState(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
        }

        public boolean isSwipeEnabled() {
            return swipeEnabled;
        }
    }

    /** Loads a page of the feed for the given parameters. */
    public interface FeedLoader {
        void load(FeedListFragmentViewModel viewModel, Object feedParams);
    }

    /**
     * Swiping starts enabled.
     */
    public SwipeEnabledState swipeEnabledState = new SwipeEnabledState(true);
    public NitroOverlayData overlayData;
    public boolean refreshing;
    public Object feedParams;
    public RecyclerView.Adapter<?> adapter;
    public FeedLoader feedLoader;

    public FeedListFragmentViewModel(RecyclerView.Adapter<?> adapter, FeedLoader feedLoader, Object feedParams) {
        this.adapter = adapter;
        this.feedLoader = feedLoader;
        this.feedParams = feedParams;
    }

    /**
     * Stores the parameters first, so a later onRefresh repeats the last request. With no loader,
     * only the stored parameters change.
     */
    public void loadFeed(Object feedParams) {
        this.feedParams = feedParams;
        if (feedLoader != null) {
            feedLoader.load(this, feedParams);
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Without this notify, the bound spinner keeps its old state.
        notifyPropertyChanged(408);
    }

    public void setOverlayData(NitroOverlayData overlayData) {
        // Property 339 is the overlay. Views bound to it redraw only on this notify.
        this.overlayData = overlayData;
        notifyPropertyChanged(339);
    }

    @Override
    public void onRefresh() {
        // The flag is set before loading. If the loader finishes at once and clears it, setting it
        // afterwards would leave the spinner running.
        setRefreshing(true);
        loadFeed(feedParams);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A layout manager set by the layout is kept. A bare RecyclerView gets a vertical
        // LinearLayoutManager, since without one it lays out no items.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }
}
