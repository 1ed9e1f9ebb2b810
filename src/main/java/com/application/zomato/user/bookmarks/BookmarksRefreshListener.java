/*
 * Each click calls the held view model's repository refresh, which shows progress and fetches the
 * bookmarks from the server again.
 */
package com.application.zomato.user.bookmarks;

import android.view.View;

/** The no-content view's retry: loads the bookmarks again. */
public final class BookmarksRefreshListener implements View.OnClickListener {

    private final BookmarksViewModel viewModel;

    public BookmarksRefreshListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.repository.refresh();
    }
}
