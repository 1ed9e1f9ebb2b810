/*
 * Binds a layout whose two views with ids, the no-content view and the progress view, go to the
 * base class. Its one variable, id 651, is the gold rating view model. Setting the model registers
 * it in observed slot 0 and requests a rebind, but executeBindings only clears the dirty flags, so
 * no view takes a value from it here.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;
import com.application.zomato.red.nitro.goldRating.GoldRatingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

/** Binding of the layout activity_gold_rating: it holds its model and binds no expressions of its own. */
public final class ActivityGoldRatingBinding extends GoldRatingBinding {
    /**
     * Maps each view id to its index in the array mapBindings returns; index 0 is left for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_content_view, 1);
        sViewsWithIds.put(R.id.progress_view, 2);
    }

    public long mDirtyFlags = -1L;

    public ActivityGoldRatingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityGoldRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NoContentView) bindings[1], (ZProgressView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(GoldRatingViewModel model) {
        // Replaces any model observed in slot 0; since onFieldChange returns false, the model's
        // own changes never mark the binding dirty.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id but 651 is refused, which tells the caller this layout has no such variable.
        if (651 != variableId) {
            return false;
        }
        setViewModel((GoldRatingViewModel) variable);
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
            // Bit 2 marks a full rebind, apart from bit 1, which setViewModel sets.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
