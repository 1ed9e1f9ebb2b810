/*
 * Holds the row of rating buttons from a merged layout, found across its roots, together with the
 * page model; setting the model only stores it and schedules a rebind, and that rebind clears the
 * flag without touching any view.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.npsreview.viewmodel.RatingPageViewModel;

/**
 * Binding of the merged layout rating_scale_item_view: the row of rating buttons that
 * RatingScaleItemView fills once its width is known.
 */
public final class RatingScaleItemViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ratingButtons;
    /**
     * Stored by setViewModel but not registered for observation, so later changes inside the model
     * do not cause a rebind here.
     */
    public RatingPageViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public RatingScaleItemViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Wraps the single root in an array so that both constructors share the merged-layout
        // path.
        this(bindingComponent, new View[] {root});
    }

    public RatingScaleItemViewBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0], 0);
        // With no id table, the linear layout is found by its binding tag and lands in slot 0 of a
        // one-slot array.
        this.ratingButtons = (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null)[0];
        this.ratingButtons.setTag(null);
        // Stores this binding on every root, because a merged layout can have more than one.
        setRootTag(roots);
        invalidateAll();
    }

    public void setViewModel(RatingPageViewModel viewModel) {
        // Unlike setViewModel in the rating button binding, this does not call updateRegistration,
        // so only a new call here leads to a rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 651; any other id returns false.
        if (651 != variableId) {
            return false;
        }
        setViewModel((RatingPageViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the model here, so a rebind amounts to this reset.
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
            // Sets bit 2, outside the model's bit 1, which still makes hasPendingBindings true
            // until the rebind runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
