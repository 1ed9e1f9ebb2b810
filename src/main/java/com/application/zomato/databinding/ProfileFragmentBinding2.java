/*
 * Finds the five profile page views by id in one tree walk and hands them to the base class; with
 * no variables to apply, a rebind only clears the dirty flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.user.profile.view.UserProfileHeaderView;
import com.google.android.material.tabs.TabLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

import com.application.zomato.R;

/** Binding of the layout profile_fragment: it has no variables, so it only takes its views. */
public final class ProfileFragmentBinding2 extends ProfileFragmentBinding {
    /**
     * Maps each view id to its slot in the mapped array, from overlay at 1 to view_pager at 5;
     * slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.profile_header, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    /**
     * Begins at -1, all bits set; the constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ProfileFragmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for six slots, one for the root and one for each view in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in the id table, so changing one without the other
        // passes a wrong view or throws ClassCastException.
        super(bindingComponent, root, (NitroOverlay) bindings[1], (UserProfileHeaderView) bindings[2], (SwipeRefreshLayout) bindings[3], (TabLayout) bindings[4], (ViewPager) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Runs after the tag of the root in slot 0 has been cleared, so the root can now carry
        // this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this reset is the entire rebind.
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
        // Returns false for any id, because the layout declares no variables.
        return false;
    }
}
