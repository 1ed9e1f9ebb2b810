/*
 * Keeps a yes/no question row in step with a QaBinaryVM. Setting the model registers it as
 * observable field 0 and marks it dirty, and onFieldChange does the same when the model reports a
 * change. executeBindings then pushes the label text and the two click listeners onto the views.
 * Dirty bits are taken and cleared together under the object's lock, so a change that arrives
 * during a binding pass sets a fresh bit and schedules another pass instead of being lost.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.qabinary.QaBinaryVM;

/**
 * Binds a yes/no question row (item_qa_binary): the question label and the two answer buttons,
 * whose clicks go to the view model's primary and secondary listeners.
 */
public class ItemQaBinaryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView label;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @Nullable
    public QaBinaryVM viewModel;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public ItemQaBinaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: the row at index 0, then the label, primary button and secondary
        // button at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemQaBinaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.primaryButton = (Button) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass runs with a null model, clearing the
        // label and both listeners.
        invalidateAll();
    }

    public void setViewModel(@Nullable QaBinaryVM viewModel) {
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
        // 653 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows nothing was set.
        if (653 == variableId) {
            setViewModel((QaBinaryVM) variable);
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
        // One pass rewrites all three views together; a null model clears the label and removes
        // both click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            QaBinaryVM vm = this.viewModel;
            label.setText(vm != null ? vm.label : null);
            primaryButton.setOnClickListener(vm != null ? vm.primaryClickListener : null);
            secondaryButton.setOnClickListener(vm != null ? vm.secondaryClickListener : null);
        }
    }
}
