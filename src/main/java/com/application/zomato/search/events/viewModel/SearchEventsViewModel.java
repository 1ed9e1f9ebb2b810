package com.application.zomato.search.events.viewModel;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewAttacher;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The events search page: its date picker, the overlay while it loads and its list of events. */
public class SearchEventsViewModel extends ViewModel implements RecyclerViewAttacher {

    public SearchEventsItemViewModel datePickerViewModel = new SearchEventsItemViewModel();
    public NitroOverlayData nitroOverlayData;
    public RecyclerView.Adapter<?> adapter;
    /** Where the page's events come from, page by page; the page that loads them sets it. */
    public EventsRepository repository;

    public SearchEventsViewModel(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }
}
