/*
 * Binds one DiningPrefViewModel to the screen's title, list and confirm button. setViewModel
 * observes the view model in slot 0 and sets dirty bit 0x1, and any change the view model reports
 * reaches onFieldChange and sets the same bit. executeBindings takes and clears the bits under the
 * lock, then pushes every value again if bit 0x1 or 0x2 is set.
 */
package com.zomato.android.book.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.book.checkavailability.diningpref.DiningPrefViewModel;

/**
 * Binds the seating preferences screen (dining_pref_layout): the page title, the question list
 * and the confirm button, enabled once the choice is complete.
 */
public class DiningPrefBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public DiningPrefViewModel viewModel;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public DiningPrefBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views with no includes and no id-only views, so bindings holds exactly the tagged
        // views at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DiningPrefBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // The layout manager is set once here, so the adapter bound later can lay out rows
        // straight away.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable DiningPrefViewModel viewModel) {
        // Observes the new view model in slot 0 and replaces any earlier registration in that
        // slot.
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
            // Assigns instead of or-ing; bit 0x2 alone still passes the 0x3 test in
            // executeBindings.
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
            setViewModel((DiningPrefViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the view model, whatever its field id, marks 0x1, so a change to one field
        // rebinds all four values.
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
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        DiningPrefViewModel vm = this.viewModel;
        title.setText(vm != null && vm.headerViewModel != null ? vm.headerViewModel.pageTitle : null);
        // The adapter is reset only when it differs, so a rebind for the title or button keeps the
        // list's adapter; a null view model leaves the old adapter in place.
        if (vm != null && recyclerView.getAdapter() != vm.adapter) {
            recyclerView.setAdapter(vm.adapter);
        }
        confirmButton.setOnClickListener(vm != null ? vm.confirmClickListener : null);
        // With no view model, the button is disabled and its listener removed.
        confirmButton.setEnabled(vm != null && vm.canConfirm);
    }
}
