/*
 * Binds the bookmarks empty-state layout. The constructor maps just the root into a one-slot array
 * and clears its tag. setViewModel, or setVariable with id 651, stores the bookmarks model in the
 * base field and marks bit 1 dirty. The rebind pass only resets the bits and leaves the views as
 * they are.
 */
package com.application.zomato.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.user.bookmarks.BookmarksViewModel;

/** Binding of the layout user_collection_detail_empty_layout: it holds its model and binds no expressions of its own. */
public final class UserCollectionDetailEmptyLayoutBinding extends UserCollectionEmptyBinding {
    public long mDirtyFlags = -1L;

    public UserCollectionDetailEmptyLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so bindings holds only the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private UserCollectionDetailEmptyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BookmarksViewModel model) {
        // Registers the model in the base class's single observer slot. onFieldChange answers
        // false, so the model's changes do not cause a rebind.
        updateRegistration(0, model);
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 651 returns false and leaves the model unchanged.
        if (651 != variableId) {
            return false;
        }
        setViewModel((BookmarksViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
