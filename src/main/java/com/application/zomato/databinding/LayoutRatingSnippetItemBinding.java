/*
 * Holds a RatingSnippetViewModel for a layout whose mapped view is a RatingSnippetItem:
 * setVariable with id 651 reaches setViewModel, which stores the model, raises bit 1 and requests
 * a rebind, and executeBindings only clears the flags.
 */
package com.application.zomato.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.red.nitro.unlockflow.viewModel.RatingSnippetViewModel;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/** Binding of the layout layout_rating_snippet_item: it holds its model and binds no expressions of its own. */
public final class LayoutRatingSnippetItemBinding extends RatingSnippetBinding {
    public long mDirtyFlags = -1L;

    public LayoutRatingSnippetItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutRatingSnippetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single mapped view is cast to RatingSnippetItem for the superclass; a view of any
        // other type makes construction throw ClassCastException.
        super(bindingComponent, root, (RatingSnippetItem) bindings[0]);
        this.ratingSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(RatingSnippetViewModel model) {
        // The model is stored without updateRegistration, so nothing inside it is observed by this
        // binding.
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (651 != variableId) {
            return false;
        }
        setViewModel((RatingSnippetViewModel) variable);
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
            // Bit 2 stands apart from the setter's bit 1: construction leaves 2, a later
            // setViewModel makes 3, and executeBindings resets it to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
