/*
 * Binds a layout with a recycler view, a progress container and a progress bar, each kept as a
 * field, and one variable, id 651, the unlock flow view model. The model is stored in the base
 * class's field and observed in slot 0. Rebind passes only reset the dirty flags and write nothing
 * to the views.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel;

/** Binding of the layout activity_gold_unlock: it holds its model and binds no expressions of its own. */
public final class ActivityGoldUnlockBinding extends UnlockFlowBinding {
    /**
     * Maps view id to slot in the array mapBindings fills: slots 1 to 3 become the fields below,
     * so the count passed is 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_container, 2);
        sViewsWithIds.put(R.id.bar, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ProgressBar bar;
    public long mDirtyFlags = -1L;

    public ActivityGoldUnlockBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * The casts hold only while the layout's views at those ids have these classes; a different
     * view type throws ClassCastException here.
     */
    private ActivityGoldUnlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) bindings[1];
        this.progressContainer = (FrameLayout) bindings[2];
        this.bar = (ProgressBar) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(UnlockFlowViewModel model) {
        updateRegistration(0, model);
        this.mViewModel = model;
        // The lock guards mDirtyFlags, which the rebind pass resets under the same lock.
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
        setViewModel((UnlockFlowViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change the model notifies schedules no rebind.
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
