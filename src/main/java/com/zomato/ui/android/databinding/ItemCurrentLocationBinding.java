/*
 * Keeps the current-location row in step with a CurrentLocationItemVM. setViewModel or setVariable
 * stores the model and registers it as observable field 0. Field changes reported through
 * onFieldChange and full invalidations both set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies the item title into the label and puts the model's click listener on
 * the row. The flags are read and cleared under the object's lock, so the setters and the rebind
 * pass agree on what is pending.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItemVM;

/**
 * Binds the "use my current location" row (item_current_location): its label, and a click on the
 * whole row going to the view model's listener.
 */
public class ItemCurrentLocationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @Nullable
    public CurrentLocationItemVM viewModel;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public ItemCurrentLocationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds two bound views, so mapBindings returns a two-slot array: the root row
        // at index 0 and the title at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCurrentLocationBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs even before any view model is set,
        // leaving the label and listener null.
        invalidateAll();
    }

    public void setViewModel(@Nullable CurrentLocationItemVM viewModel) {
        // Registering at local field 0 is what makes onFieldChange fire with id 0 when this model
        // notifies a change; passing null drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (653 == variableId) {
            setViewModel((CurrentLocationItemVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either flag bit is enough to bind; with no view model the label is cleared and the row
        // gets no click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            CurrentLocationItemVM vm = this.viewModel;
            CurrentLocationItem item = vm != null ? vm.item : null;
            title.setText(item != null ? item.getTitle() : null);
            mboundView0.setOnClickListener(vm != null ? vm.clickListener : null);
        }
    }
}
