/*
 * Declares the bookmarks model field and its abstract setter. The concrete layout binding stores
 * the model here and registers it in the one observer slot this constructor reserves.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.bookmarks.BookmarksViewModel;

/** Base of the empty-state layout included in the bookmarks page. */
public abstract class UserCollectionEmptyBinding extends ViewDataBinding {
    public BookmarksViewModel mViewModel;

    public UserCollectionEmptyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(BookmarksViewModel bookmarksViewModel);
}
