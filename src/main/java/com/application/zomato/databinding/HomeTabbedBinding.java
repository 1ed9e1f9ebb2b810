/*
 * Binds a tabbed home layout whose views are not tied to any data: a drawer root, a view pager, a
 * bottom navigation bar and several containers. The constructor maps 21 inflated views into an
 * array, passes nineteen of them to the HomeLayoutBinding constructor, and registers the binding
 * on the root. After that, the dirty-flag methods only switch mDirtyFlags between 1 and 0.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.application.zomato.R;
import com.application.zomato.tabbed.home.ZFloatingFullVideoView;
import com.application.zomato.tabbed.home.ZFloatingVideoView;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator;
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class HomeTabbedBinding extends HomeLayoutBinding {

    /**
     * These ids fill slots 2 to 20. Slot 0 is the drawer root, and slot 1 is a RelativeLayout
     * found by its binding tag rather than by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.gold_toggle_container, 2);
        sViewsWithIds.put(R.id.full_container, 3);
        sViewsWithIds.put(R.id.status_bar_dummy, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.aerobar_container, 6);
        sViewsWithIds.put(R.id.floating_view_container, 7);
        sViewsWithIds.put(R.id.bottom_navigation_bar_container, 8);
        sViewsWithIds.put(R.id.bottomNavigationBarSeparator, 9);
        sViewsWithIds.put(R.id.bg_view, 10);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 11);
        sViewsWithIds.put(R.id.bottom_navigation_bar_indicator, 12);
        sViewsWithIds.put(R.id.trailingImageView, 13);
        sViewsWithIds.put(R.id.floating_pip_container, 14);
        sViewsWithIds.put(R.id.ncv_container, 15);
        sViewsWithIds.put(R.id.location_snippet_container, 16);
        sViewsWithIds.put(R.id.shimmerView, 17);
        sViewsWithIds.put(R.id.overlay, 18);
        sViewsWithIds.put(R.id.floating_pip_container_full, 19);
        sViewsWithIds.put(R.id.drawer_container, 20);
    }

    public HomeTabbedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root, the tagged RelativeLayout and the nineteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private HomeTabbedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and bindings[0], the
        // root DrawerLayout, becomes drawerLayout. Reordering them would swap views of the same
        // type without any error, such as the FrameLayouts in slots 20, 7 and 16 or the plain
        // Views in slots 9, 2 and 4.
        super(
            bindingComponent,
            root,
            (BottomNavigationBar) bindings[11],
            (ConstraintLayout) bindings[8],
            (BottomNavigationBarIndicator) bindings[12],
            (View) bindings[9],
            (FrameLayout) bindings[20],
            (DrawerLayout) bindings[0],
            (ZFloatingVideoView) bindings[14],
            (ZFloatingFullVideoView) bindings[19],
            (FrameLayout) bindings[7],
            (View) bindings[2],
            (FrameLayout) bindings[16],
            (LinearLayout) bindings[15],
            (NitroOverlay) bindings[18],
            (ShimmerView) bindings[17],
            (View) bindings[4],
            (ZImageView) bindings[13],
            (HomeViewPager) bindings[5]);
        FrameLayout aerobarContainer = (FrameLayout) bindings[6];
        View bgView = (View) bindings[10];
        FrameLayout fullContainer = (FrameLayout) bindings[3];
        // Clears the tags that mapBindings matched on, now that the views are held directly.
        this.drawerLayout.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions exist, so executing only clears the dirty flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting the single dirty bit keeps hasPendingBindings true until the scheduled
     * executeBindings clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is reported as set, although nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
