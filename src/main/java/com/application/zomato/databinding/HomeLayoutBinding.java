/*
 * Holds typed references to the views of a layout built around a DrawerLayout, a HomeViewPager, a
 * bottom navigation bar and floating video views, for use with androidx data binding. Every
 * reference arrives through the single constructor, which also fills six extra fields: four point
 * at the same objects as other fields, and two are looked up by id under the root view. It passes
 * zero observable local fields to ViewDataBinding, so none are tracked at this level.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public abstract class HomeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationBar bottomNavigationBar;

    @NonNull
    public final BottomNavigationBarIndicator bottomNavigationBarIndicator;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ZFloatingFullVideoView floatingFullVideoView;

    @NonNull
    public final FrameLayout floatingVideoContainer;

    @NonNull
    public final ZFloatingVideoView floatingVideoView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout fullVideoContainer;

    @NonNull
    public final ZImageView imageView;

    @NonNull
    public final View loadingView;

    @NonNull
    public final NitroOverlay nitroOverlay;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final ShimmerView shimmerView;
    // The small floating video's container and the other one it may float in instead.
    @NonNull
    public final View pipContainer;
    /**
     * Assigned floatingFullVideoView in the constructor, so both fields name one object and either
     * can be used.
     */
    @NonNull
    public final View secondaryPipContainer;
    // The full-screen cover while the home loads or fails, and the error overlay's own container.
    public final FrameLayout overlayContainer;
    public final FrameLayout nitroOverlayContainer;
    // The floating view's and the gold toggle's containers under the names the home's observers use.
    @NonNull
    public final FrameLayout floatingViewContainer;
    /**
     * Assigned overlayView rather than a separate view, just as floatingViewContainer is
     * floatingVideoContainer, so changes through either name reach the same view.
     */
    @NonNull
    public final View goldToggleContainer;

    @NonNull
    public final HomeViewPager viewPager;

    /**
     * Stores each passed view, then fills the alias fields; those assignments read only parameters
     * and _root, never other fields, so their order does not matter.
     */
    public HomeLayoutBinding(Object _bindingComponent, View _root, BottomNavigationBar bottomNavigationBar, ConstraintLayout constraintLayout, BottomNavigationBarIndicator bottomNavigationBarIndicator, View shadowView, FrameLayout fragmentContainer, DrawerLayout drawerLayout, ZFloatingVideoView floatingVideoView, ZFloatingFullVideoView floatingFullVideoView, FrameLayout floatingVideoContainer, View overlayView, FrameLayout fullVideoContainer, LinearLayout bottomContainer, NitroOverlay nitroOverlay, ShimmerView shimmerView, View loadingView, ZImageView imageView, HomeViewPager viewPager) {
        // The zero is the count of observable local fields this binding registers.
        super(_bindingComponent, _root, 0);
        this.bottomNavigationBar = bottomNavigationBar;
        this.constraintLayout = constraintLayout;
        this.bottomNavigationBarIndicator = bottomNavigationBarIndicator;
        this.shadowView = shadowView;
        this.fragmentContainer = fragmentContainer;
        this.drawerLayout = drawerLayout;
        this.floatingVideoView = floatingVideoView;
        this.floatingFullVideoView = floatingFullVideoView;
        this.floatingVideoContainer = floatingVideoContainer;
        this.overlayView = overlayView;
        this.fullVideoContainer = fullVideoContainer;
        this.bottomContainer = bottomContainer;
        this.nitroOverlay = nitroOverlay;
        this.shimmerView = shimmerView;
        this.loadingView = loadingView;
        this.imageView = imageView;
        this.viewPager = viewPager;
        this.pipContainer = floatingVideoView;
        this.secondaryPipContainer = floatingFullVideoView;
        // Searches the whole tree under _root, _root included, and yields null rather than
        // throwing when the id is absent.
        this.overlayContainer = _root.findViewById(R.id.overlay_container);
        this.nitroOverlayContainer = _root.findViewById(R.id.nitro_overlay_container);
        this.floatingViewContainer = floatingVideoContainer;
        this.goldToggleContainer = overlayView;
    }
}
