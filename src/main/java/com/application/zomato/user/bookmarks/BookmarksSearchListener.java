/*
 * Each text change from the search bar goes straight to the repository's search, which stores the
 * query and refilters the loaded bookmarks without a network call.
 */
package com.application.zomato.user.bookmarks;

import com.zomato.ui.atomiclib.molecules.VSearchBar;

/** The search bar's query changes: filters the bookmarks. */
public final class BookmarksSearchListener implements VSearchBar.OnTextChangeListener {

    private final BookmarksViewModel viewModel;

    public BookmarksSearchListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextChanged(String text) {
        viewModel.repository.search(text);
    }
}
