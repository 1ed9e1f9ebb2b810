/*
 * Binds item_res_info_bar on top of its abstract base: setViewModel or setVariable stores the
 * restaurant header model, observes it in slot 0 and marks it dirty, but executeBindings writes
 * nothing to the views and only clears the dirty word.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewholders.RestaurantHeaderViewModel;

/** Binding of the layout item_res_info_bar: the restaurant info bar under the menu header. */
public final class ItemResInfoBarBinding extends ItemResInfoBarBinding2 {
    /**
     * Bit 1 marks a new model and bit 2 a full rebind; -1 at creation reads as pending until
     * invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public ItemResInfoBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(RestaurantHeaderViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 651, the id setViewModel announces, is accepted; any other id returns false.
        if (651 != variableId) {
            return false;
        }
        setViewModel((RestaurantHeaderViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is observed, yet its changes are ignored here, so no rebind follows them.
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
