/*
 * Binds item_home_small_card: the constructor maps the root and two id'd child views into the base
 * class, and setViewModel or setVariable stores the card's model and marks it dirty. A rebind
 * writes nothing to the views and only clears the dirty word.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.zomato.R;
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardVM;

/** Binding of the layout item_home_small_card: it holds its model and binds no expressions of its own. */
public final class ItemHomeSmallCardBinding extends HomeSmallCardBinding {
    /**
     * Maps a view id to its index in the bindings array; index 0 is the root, so top_view and
     * bottom_frame take 1 and 2, and mapBindings is asked for 3 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.bottom_frame, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemHomeSmallCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemHomeSmallCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(HomeSmallCardVM model) {
        // Slot 0 now observes the new model, yet onFieldChange returns false, so the model's own
        // changes never trigger a rebind.
        updateRegistration(0, model);
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 651, the id setViewModel announces, is accepted; a model of the wrong type there
        // throws ClassCastException.
        if (651 != variableId) {
            return false;
        }
        setViewModel((HomeSmallCardVM) variable);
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
            // Bit 2 is the rebind-everything bit, while bit 1 marks a changed model, as
            // setViewModel sets it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
