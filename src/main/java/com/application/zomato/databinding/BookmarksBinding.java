/*
 * Declares the views and view-model field shared by a bookmarks-style list binding: an included
 * empty-state layout, a no-content view, a progress view, the list and a search bar. A concrete
 * subclass pulls these views out of its inflated layout and implements setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public abstract class BookmarksBinding extends ViewDataBinding {
    @NonNull
    public final UserCollectionEmptyBinding emptyLayout;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VSearchBar searchBar;
    public BookmarksViewModel mViewModel;

    public BookmarksBinding(Object _bindingComponent, View _root, UserCollectionEmptyBinding emptyLayout, NoContentView noContentView, ZProgressView progressView, RecyclerView recyclerView, VSearchBar searchBar) {
        // Two observable slots are reserved; UserCollectionDetailBinding observes the view model
        // in slot 0 and the included empty layout in slot 1.
        super(_bindingComponent, _root, 2);
        this.emptyLayout = emptyLayout;
        this.noContentView = noContentView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
    }

    public abstract void setViewModel(BookmarksViewModel bookmarksViewModel);
}
