/*
 * Declares the views of the profile page and stores them as given; with no variables or observed
 * fields, binding logic is left to a subclass such as ProfileFragmentBinding2.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.user.profile.view.UserProfileHeaderView;
import com.google.android.material.tabs.TabLayout;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

/**
 * Base of the binding of the profile page (layout profile_fragment): the header, the tabs over
 * their pager, pull to refresh and the page overlay.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final NitroOverlay overlay;
    @NonNull
    public final UserProfileHeaderView profileHeader;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views come in already found; ProfileFragmentBinding2 supplies them from its mapped
     * array, in this parameter order.
     */
    public ProfileFragmentBinding(Object bindingComponent, View root, NitroOverlay overlay, UserProfileHeaderView profileHeader, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, ViewPager viewPager) {
        // Passes 0 because the page observes no models and needs no local field ids.
        super(bindingComponent, root, 0);
        this.overlay = overlay;
        this.profileHeader = profileHeader;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
