/*
 * Holds every view of the tracking page in a final field that its sixteen-argument constructor
 * sets once. Several arguments share a type (two ConstraintLayouts, two FrameLayouts, three
 * LinearLayouts), so swapped arguments still compile and quietly bind the wrong views. The
 * constructor's order has to follow the field list whenever a view is added or removed. Two fields
 * are bindings rather than views, so their views sit one level down, as in
 * toolbarLayout.headerTitle.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/** The quick-delivery tracking page (qd_fragment_crystal_v2), as CrystalFragmentV2BindingInflater builds it. */
public final class QdFragmentCrystalV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout baseFragmentContainer;
    @NonNull
    public final FrameLayout bottomSheetFragmentContainer;
    @NonNull
    public final LinearLayout centreLottieLayout;
    @NonNull
    public final ZTextView centreLottieText;
    @NonNull
    public final ZLottieAnimationView centreLottieView;
    @NonNull
    public final View fragmentAlphaOverlay;
    @NonNull
    public final LinearLayout fragmentContainerView;
    /**
     * It is the kit's LoadingErrorOverlay, so setData on it shows a loader or a message over the
     * page.
     */
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;
    /**
     * This field and rootView are both ConstraintLayouts, but only rootView is what getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A nested binding, not a view: its getRoot gives the placeholder's root, and its
     * shimmerViewBottomSheet gives the shimmer itself.
     */
    @NonNull
    public final ShimmerCrystalLayoutBinding shimmerCrystalLayout;
    @NonNull
    public final ConstraintLayout timelineContainer;
    @NonNull
    public final ZTouchInterceptRecyclerView timelineRecyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Also a nested binding, so the toolbar's title, subtitles and back arrow are read through it.
     */
    @NonNull
    public final CrystalToolbarLayoutBinding toolbarLayout;
    @NonNull
    public final ShimmerView toolbarShimmerView;

    public QdFragmentCrystalV2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout baseFragmentContainer,
            @NonNull FrameLayout bottomSheetFragmentContainer, @NonNull LinearLayout centreLottieLayout,
            @NonNull ZTextView centreLottieText, @NonNull ZLottieAnimationView centreLottieView,
            @NonNull View fragmentAlphaOverlay, @NonNull LinearLayout fragmentContainerView,
            @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull ConstraintLayout rootLayout,
            @NonNull ShimmerCrystalLayoutBinding shimmerCrystalLayout, @NonNull ConstraintLayout timelineContainer,
            @NonNull ZTouchInterceptRecyclerView timelineRecyclerView, @NonNull Toolbar toolbar,
            @NonNull CrystalToolbarLayoutBinding toolbarLayout, @NonNull ShimmerView toolbarShimmerView) {
        this.rootView = rootView;
        this.baseFragmentContainer = baseFragmentContainer;
        this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
        this.centreLottieLayout = centreLottieLayout;
        this.centreLottieText = centreLottieText;
        this.centreLottieView = centreLottieView;
        this.fragmentAlphaOverlay = fragmentAlphaOverlay;
        this.fragmentContainerView = fragmentContainerView;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.rootLayout = rootLayout;
        this.shimmerCrystalLayout = shimmerCrystalLayout;
        this.timelineContainer = timelineContainer;
        this.timelineRecyclerView = timelineRecyclerView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarShimmerView = toolbarShimmerView;
    }

    /** The curtain over the page until its first load: the alpha overlay. */
    @NonNull
    public View getCurtain() {
        // Returns the same view as the fragmentAlphaOverlay field, so a change made through either
        // name shows on both.
        return fragmentAlphaOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
