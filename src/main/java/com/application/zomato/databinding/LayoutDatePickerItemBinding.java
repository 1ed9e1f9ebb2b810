/*
 * Holds a SearchEventsItemViewModel for its layout: setVariable with id 651 forwards to
 * setDatePickerViewModel, which stores the model, raises bit 1 and requests a rebind, while
 * executeBindings only clears the flags.
 */
package com.application.zomato.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.search.events.viewModel.SearchEventsItemViewModel;

/** Binding of the layout layout_date_picker_item: it holds its model and binds no expressions of its own. */
public final class LayoutDatePickerItemBinding extends DatePickerItemBinding {
    /**
     * Bit 1 marks a model change and bit 2 comes from invalidateAll: construction leaves 2,
     * setting a model makes 2 | 1 = 3, and executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public LayoutDatePickerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutDatePickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDatePickerViewModel(SearchEventsItemViewModel model) {
        // Registers the model as local field 0, but onFieldChange returns false for it.
        updateRegistration(0, model);
        this.mDatePickerViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 651 is accepted and any other id returns false; a value that is not a
        // SearchEventsItemViewModel throws ClassCastException at the cast, while null passes it.
        if (651 != variableId) {
            return false;
        }
        setDatePickerViewModel((SearchEventsItemViewModel) variable);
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
