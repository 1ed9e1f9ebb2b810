package com.application.zomato.user.bookmarks;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewAttacher;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * The bookmarks page: its list, search bar, progress, no-content view and empty layout. Its
 * repository loads the bookmarks again on refresh and filters them on a search.
 */
public class BookmarksViewModel extends ViewModel implements RecyclerViewAttacher {

    public interface Repository {
        void refresh();

        void search(String query);
    }

    public final Repository repository;
    public RecyclerView.Adapter<?> adapter;
    public boolean progressVisible;
    public boolean noContentViewVisible;
    public int noContentViewType;
    public boolean emptyLayoutVisible;
    public boolean searchBarVisible;
    public boolean searchEnabled;
    public String searchHint;

    public BookmarksViewModel(Repository repository, RecyclerView.Adapter<?> adapter) {
        this.repository = repository;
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
