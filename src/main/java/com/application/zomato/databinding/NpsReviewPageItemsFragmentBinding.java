/*
 * Binds the scroll container and the linear layout of this layout, found by their ids, and has no
 * variables to set or observe, so a rebind only clears the dirty flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

/** Binding of the layout nps_review_page_items_fragment: the scrolling column the rating items are added to. */
public final class NpsReviewPageItemsFragmentBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots of the array that mapBindings returns: scroll_container to 1 and
     * items_container to 2; slot 0 is not read by this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_container, 1);
        sViewsWithIds.put(R.id.items_container, 2);
    }

    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final LinearLayout itemsContainer;
    /**
     * Starts at -1, all bits set; invalidateAll in the constructor sets it to 1, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public NpsReviewPageItemsFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a three-slot array, filled using the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NpsReviewPageItemsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match the view types in the layout, or construction fails with a
        // ClassCastException.
        this.scrollContainer = (ScrollView) bindings[1];
        this.itemsContainer = (LinearLayout) bindings[2];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
