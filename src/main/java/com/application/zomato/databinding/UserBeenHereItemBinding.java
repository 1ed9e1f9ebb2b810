/*
 * Wires the been-here row layout to its row model. The constructor finds the root, the restaurant
 * snippet and the action button through mapBindings, then gives the two views to BeenHereBinding.
 * setViewModel, reached directly or through setVariable, stores the model and marks bit 1 dirty.
 * The pass then resets all bits without touching the views.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;
import com.application.zomato.user.profile.beenhere.rv.BeenHereRowItem;
import com.zomato.android.zcommons.legacyViews.ZTextButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

/**
 * Binding of the layout user_been_here_item: it holds its model and binds no expressions of its own.
 */
public final class UserBeenHereItemBinding extends BeenHereBinding {
    /**
     * Maps each view id to its index in the three-slot bindings array. Index 0 holds the root,
     * whose tag the private constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.restaurant_snippet, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    public long mDirtyFlags = -1L;

    public UserBeenHereItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UserBeenHereItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NitroRestaurantSnippet) bindings[1], (ZTextButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BeenHereRowItem model) {
        // Observes the model in slot 0, but onFieldChange returns false, so the model's field
        // changes never trigger a rebind.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Announces the change under 651, the only id setVariable accepts.
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (651 != variableId) {
            return false;
        }
        setViewModel((BeenHereRowItem) variable);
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
            // Bit 2 marks a full invalidation, apart from bit 1, which setViewModel ORs in. For
            // example, invalidateAll followed by setViewModel leaves 3, and the next pass clears
            // it to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
