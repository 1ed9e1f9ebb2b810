/*
 * Builds the typed binding for the crystal page's fragment layout by hand. It inflates the layout,
 * optionally attaches it, looks up each required view by id and returns them wrapped in a
 * QdFragmentCrystalV2Binding. The lookups form one chain of nested null checks, each guarding the
 * next, so the binding is built only when every view is found. Two sub-bindings are assembled
 * along the way: one for the shimmer layout, searched under its own view, and one for the header
 * views, searched under toolbar_layout. The first missing id ends the chain with a
 * NullPointerException naming that id's resource.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CrystalToolbarLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * Implements the three-argument function type, so an instance can be handed to anything that
 * expects a (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalV2Binding factory. The
 * arguments have the same shape as a generated binding's inflate(inflater, parent,
 * attachToParent).
 */
internal class CrystalFragmentV2BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalV2Binding {
    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because attaching
     * uses parent!!. With attachToParent false, a null parent is accepted and the root comes back
     * unattached. Any missing view or wrong view class surfaces as an exception here instead of a
     * null result, so callers never receive a partly filled binding.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): QdFragmentCrystalV2Binding {
        // Passing false makes inflate return the layout's own root instead of the parent, and the
        // lookups and the binding both need that root. When parent is non-null it still supplies
        // layout params for the root.
        val root = inflater.inflate(R.layout.qd_fragment_crystal_v2, parent, false)
        // Attaching happens before any lookup, so if a required view then turns out to be missing,
        // the thrown exception leaves root already added to parent. With attachToParent true and a
        // null parent, the !! throws NullPointerException before any view is searched.
        if (attachToParent) parent!!.addView(root)
        // Child lookups only search the direct children of the given view
        val baseFragmentContainer = ViewBindings.findChildViewById<View>(root, R.id.base_fragment_container) as FrameLayout?
        if (baseFragmentContainer != null) {
            // Lookups run strictly in this order, and each runs only when all earlier ones
            // succeeded, so a layout missing several ids reports only the first of them. The else
            // branches at the end pair with these ifs in reverse: the outermost check has its
            // throw last in the text.
            val bottomSheetCoordinatorLayout = ViewBindings.findChildViewById<View>(root, R.id.bottom_sheet_coordinator_layout) as CoordinatorLayout?
            if (bottomSheetCoordinatorLayout != null) {
                // This FrameLayout and baseFragmentContainer share a type, so the compiler cannot
                // tell them apart in the constructor call below. Their argument positions must
                // match the binding's declared parameters exactly.
                val bottomSheetFragmentContainer = ViewBindings.findChildViewById<View>(root, R.id.bottom_sheet_fragment_container) as FrameLayout?
                if (bottomSheetFragmentContainer != null) {
                    // Each as T? cast accepts only a view of that class or a subclass. A view
                    // found under the right id but of another class throws ClassCastException at
                    // the cast, before its null check can run, while a null result passes through
                    // to the check.
                    val centreLottieLayout = ViewBindings.findChildViewById<View>(root, R.id.centre_lottie_layout) as LinearLayout?
                    if (centreLottieLayout != null) {
                        // centreLottieText is passed between centreLottieLayout and
                        // centreLottieView, and all three types differ, so mixing up those
                        // positions fails to compile, unlike the same-typed pairs.
                        val centreLottieText = ViewBindings.findChildViewById<View>(root, R.id.centre_lottie_text) as ZTextView?
                        if (centreLottieText != null) {
                            // Each of the three centre_lottie views is required on its own. A
                            // layout that drops any one of them fails here, before the overlay and
                            // container lookups run.
                            val centreLottieView = ViewBindings.findChildViewById<View>(root, R.id.centre_lottie_view) as ZLottieAnimationView?
                            if (centreLottieView != null) {
                                // Kept as a plain View with no cast, so any view class under
                                // fragment_alpha_overlay passes; only its presence is required.
                                val fragmentAlphaOverlay: View? = ViewBindings.findChildViewById<View>(root, R.id.fragment_alpha_overlay)
                                if (fragmentAlphaOverlay != null) {
                                    // fragmentContainerView is a LinearLayout like
                                    // centreLottieLayout, another same-typed pair whose positions
                                    // in the binding constructor must not be swapped.
                                    val fragmentContainerView = ViewBindings.findChildViewById<View>(root, R.id.fragment_container_view) as LinearLayout?
                                    if (fragmentContainerView != null) {
                                        // The overlay must be a LoadingErrorOverlay or a subclass
                                        // of it. A plain layout under loading_error_overlay fails
                                        // the cast instead of reaching the missing-view message.
                                        val loadingErrorOverlay = ViewBindings.findChildViewById<View>(root, R.id.loading_error_overlay) as LoadingErrorOverlay?
                                        if (loadingErrorOverlay != null) {
                                            // This non-null cast runs only after the views above
                                            // were found, and it throws ClassCastException if the
                                            // layout's top element is of another class. root2 is
                                            // later passed twice to the binding: once as its root
                                            // and once as a view field.
                                            val root2 = root as ConstraintLayout
                                            // separator must also be present and must be a
                                            // ZSeparator or a subclass; a missing separator stops
                                            // inflation before any shimmer lookup.
                                            val separator = ViewBindings.findChildViewById<View>(root, R.id.separator) as ZSeparator?
                                            if (separator != null) {
                                                // Kept as a plain View at first because the next
                                                // lookups search inside it. It is cast to
                                                // ConstraintLayout only when its sub-binding is
                                                // built.
                                                val shimmerCrystalLayout: View? = ViewBindings.findChildViewById<View>(root, R.id.shimmer_crystal_layout)
                                                if (shimmerCrystalLayout != null) {
                                                    // The search root switches here from root to
                                                    // shimmerCrystalLayout, so the next ids must sit
                                                    // under the shimmer layout, and their error messages
                                                    // use that view's resources.
                                                    val guidelineHorizontal1 = ViewBindings.findChildViewById<View>(shimmerCrystalLayout, R.id.guideline_horizontal_1) as Guideline?
                                                    if (guidelineHorizontal1 != null) {
                                                        // shimmerViewBottomSheet is the only child passed to
                                                        // ShimmerCrystalLayoutBinding, besides the shimmer
                                                        // layout itself.
                                                        val shimmerViewBottomSheet = ViewBindings.findChildViewById<View>(shimmerCrystalLayout, R.id.shimmer_view_bottom_sheet) as ShimmerView?
                                                        if (shimmerViewBottomSheet != null) {
                                                            // The top tracker is itself a container: the next
                                                            // four lookups search under it, one level deeper, so
                                                            // those ids must lie beneath the tracker inside the
                                                            // shimmer layout.
                                                            val shimmerViewTopTracker: View? = ViewBindings.findChildViewById<View>(shimmerCrystalLayout, R.id.shimmer_view_top_tracker)
                                                            if (shimmerViewTopTracker != null) {
                                                                val guidelineVertical2 = ViewBindings.findChildViewById<View>(shimmerViewTopTracker, R.id.guideline_vertical_2) as Guideline?
                                                                if (guidelineVertical2 != null) {
                                                                    // itemLine1, itemLine2 and itemLine2_1 must all be
                                                                    // ShimmerChildView. Each is required, so removing
                                                                    // any one of them from the tracker fails inflation.
                                                                    val itemLine1 = ViewBindings.findChildViewById<View>(shimmerViewTopTracker, R.id.itemLine1) as ShimmerChildView?
                                                                    if (itemLine1 != null) {
                                                                        val itemLine2 = ViewBindings.findChildViewById<View>(shimmerViewTopTracker, R.id.itemLine2) as ShimmerChildView?
                                                                        if (itemLine2 != null) {
                                                                            val itemLine2_1 = ViewBindings.findChildViewById<View>(shimmerViewTopTracker, R.id.itemLine2_1) as ShimmerChildView?
                                                                            if (itemLine2_1 != null) {
                                                                                // Requires the tracker to be a ConstraintLayout and
                                                                                // throws ClassCastException otherwise. This check
                                                                                // runs only after all four of its children were
                                                                                // found.
                                                                                val shimmerViewTopTracker2 = shimmerViewTopTracker as ConstraintLayout
                                                                                // Takes the shimmer layout cast to ConstraintLayout,
                                                                                // which throws if it is another class, plus the
                                                                                // bottom-sheet shimmer. The sub-binding is built
                                                                                // before the timeline and toolbar lookups, but
                                                                                // nothing is returned until those succeed too.
                                                                                val shimmerCrystalLayout2 = ShimmerCrystalLayoutBinding(
                                                                                    shimmerCrystalLayout as ConstraintLayout,
                                                                                    shimmerViewBottomSheet
                                                                                )
                                                                                // The search root returns to root for the timeline,
                                                                                // toolbar and toolbar shimmer views.
                                                                                val timelineContainer = ViewBindings.findChildViewById<View>(root, R.id.timeline_container) as ConstraintLayout?
                                                                                if (timelineContainer != null) {
                                                                                    // Must be a ZTouchInterceptRecyclerView or a
                                                                                    // subclass; a plain RecyclerView under
                                                                                    // timeline_recycler_view fails the cast.
                                                                                    val timelineRecyclerView = ViewBindings.findChildViewById<View>(root, R.id.timeline_recycler_view) as ZTouchInterceptRecyclerView?
                                                                                    if (timelineRecyclerView != null) {
                                                                                        // The appcompat Toolbar under toolbar is a separate
                                                                                        // view from toolbar_layout, which holds the header
                                                                                        // views and gets its own sub-binding below.
                                                                                        val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar) as Toolbar?
                                                                                        if (toolbar != null) {
                                                                                            // Stays a plain View until its sub-binding is built,
                                                                                            // because the next eight lookups search inside it.
                                                                                            val toolbarLayout: View? = ViewBindings.findChildViewById<View>(root, R.id.toolbar_layout)
                                                                                            if (toolbarLayout != null) {
                                                                                                // These lookups use toolbarLayout as the search
                                                                                                // root, so their ids must be under it and their
                                                                                                // error messages use its resources.
                                                                                                val guidelineHorizontal = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.guideline_horizontal) as Guideline?
                                                                                                if (guidelineHorizontal != null) {
                                                                                                    // headerPillContainer and toolbarInnerContainer are
                                                                                                    // both LinearLayout, so their positions in the
                                                                                                    // CrystalToolbarLayoutBinding call could be swapped
                                                                                                    // without a compile error.
                                                                                                    val headerPillContainer = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.header_pill_container) as LinearLayout?
                                                                                                    if (headerPillContainer != null) {
                                                                                                        // Four ZTextView lookups follow in a row:
                                                                                                        // header_subtitle, header_subtitle_2,
                                                                                                        // header_subtitle_3 and header_title. In the
                                                                                                        // sub-binding call they appear in that same order,
                                                                                                        // which must match the constructor's declared
                                                                                                        // parameters, since any swap among them still
                                                                                                        // compiles.
                                                                                                        val headerSubtitle = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.header_subtitle) as ZTextView?
                                                                                                        if (headerSubtitle != null) {
                                                                                                            val headerSubtitle_2 = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.header_subtitle_2) as ZTextView?
                                                                                                            if (headerSubtitle_2 != null) {
                                                                                                                val headerSubtitle_3 = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.header_subtitle_3) as ZTextView?
                                                                                                                if (headerSubtitle_3 != null) {
                                                                                                                    val headerTitle = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.header_title) as ZTextView?
                                                                                                                    if (headerTitle != null) {
                                                                                                                        // shimmerViewToolbar is searched inside
                                                                                                                        // toolbar_layout and is a different view from
                                                                                                                        // toolbar_shimmer_view, which is looked up under
                                                                                                                        // root just before returning.
                                                                                                                        val shimmerViewToolbar = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.shimmer_view_toolbar) as ShimmerView?
                                                                                                                        if (shimmerViewToolbar != null) {
                                                                                                                            // Must be an ImageView or a subclass of it.
                                                                                                                            val toolbarArrowBack = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.toolbar_arrow_back) as ImageView?
                                                                                                                            if (toolbarArrowBack != null) {
                                                                                                                                // This is the last toolbar_layout child. Once it is
                                                                                                                                // found, the toolbar sub-binding is built from the
                                                                                                                                // views gathered under toolbar_layout.
                                                                                                                                val toolbarInnerContainer = ViewBindings.findChildViewById<View>(toolbarLayout, R.id.toolbar_inner_container) as LinearLayout?
                                                                                                                                if (toolbarInnerContainer != null) {
                                                                                                                                    // Built from toolbar_layout cast to ConstraintLayout
                                                                                                                                    // plus seven of its children, in the order the
                                                                                                                                    // constructor declares. The cast throws
                                                                                                                                    // ClassCastException if toolbar_layout is of another
                                                                                                                                    // class.
                                                                                                                                    val toolbarLayoutBinding = CrystalToolbarLayoutBinding(
                                                                                                                                        toolbarLayout as ConstraintLayout,
                                                                                                                                        headerPillContainer,
                                                                                                                                        headerSubtitle,
                                                                                                                                        headerSubtitle_2,
                                                                                                                                        headerSubtitle_3,
                                                                                                                                        headerTitle,
                                                                                                                                        toolbarArrowBack,
                                                                                                                                        toolbarInnerContainer
                                                                                                                                    )
                                                                                                                                    // Searched from root again as the final requirement.
                                                                                                                                    // The return expression itself checks it, so the
                                                                                                                                    // function either returns the full binding or
                                                                                                                                    // throws.
                                                                                                                                    val toolbarShimmerView = ViewBindings.findChildViewById<View>(root, R.id.toolbar_shimmer_view) as ShimmerView?
                                                                                                                                    return if (toolbarShimmerView != null) {
                                                                                                                                        // Takes sixteen positional arguments. root2 appears
                                                                                                                                        // first as the binding root and again after
                                                                                                                                        // loadingErrorOverlay, and shimmerCrystalLayout2 and
                                                                                                                                        // toolbarLayoutBinding are the two sub-bindings. Any
                                                                                                                                        // reordering of the binding's parameters needs the
                                                                                                                                        // same change here, because several neighbours share
                                                                                                                                        // a type.
                                                                                                                                        QdFragmentCrystalV2Binding(
                                                                                                                                            root2,
                                                                                                                                            baseFragmentContainer,
                                                                                                                                            bottomSheetFragmentContainer,
                                                                                                                                            centreLottieLayout,
                                                                                                                                            centreLottieText,
                                                                                                                                            centreLottieView,
                                                                                                                                            fragmentAlphaOverlay,
                                                                                                                                            fragmentContainerView,
                                                                                                                                            loadingErrorOverlay,
                                                                                                                                            root2,
                                                                                                                                            shimmerCrystalLayout2,
                                                                                                                                            timelineContainer,
                                                                                                                                            timelineRecyclerView,
                                                                                                                                            toolbar,
                                                                                                                                            toolbarLayoutBinding,
                                                                                                                                            toolbarShimmerView
                                                                                                                                        )
                                                                                                                                    } else {
                                                                                                                                        // Throwing with the resource name makes a layout
                                                                                                                                        // mismatch fail at inflation. getResourceName
                                                                                                                                        // returns the full package:type/entry form, so a
                                                                                                                                        // missing toolbar_shimmer_view reads "Missing
                                                                                                                                        // required view with ID:
                                                                                                                                        // <package>:id/toolbar_shimmer_view".
                                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.toolbar_shimmer_view)))
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // This throw and the seven below it cover the ids
                                                                                                                                    // searched under toolbar_layout, innermost check
                                                                                                                                    // first, so they name the resource through
                                                                                                                                    // toolbarLayout's resources.
                                                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.toolbar_inner_container)))
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.toolbar_arrow_back)))
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.shimmer_view_toolbar)))
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.header_title)))
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.header_subtitle_3)))
                                                                                                                }
                                                                                                            } else {
                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.header_subtitle_2)))
                                                                                                            }
                                                                                                        } else {
                                                                                                            throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.header_subtitle)))
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.header_pill_container)))
                                                                                                    }
                                                                                                } else {
                                                                                                    // guideline_horizontal is the first toolbar_layout
                                                                                                    // child checked, so its throw comes last in that
                                                                                                    // group.
                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(toolbarLayout.resources.getResourceName(R.id.guideline_horizontal)))
                                                                                                }
                                                                                            } else {
                                                                                                // Back to root-level ids. This throw runs when
                                                                                                // toolbar_layout itself is missing, in which case
                                                                                                // none of its children were searched.
                                                                                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.toolbar_layout)))
                                                                                            }
                                                                                        } else {
                                                                                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.toolbar)))
                                                                                        }
                                                                                    } else {
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.timeline_recycler_view)))
                                                                                    }
                                                                                } else {
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.timeline_container)))
                                                                                }
                                                                            } else {
                                                                                // The tracker's four children throw through
                                                                                // shimmerViewTopTracker's resources, in reverse of
                                                                                // their lookup order.
                                                                                throw NullPointerException("Missing required view with ID: ".plus(shimmerViewTopTracker.resources.getResourceName(R.id.itemLine2_1)))
                                                                            }
                                                                        } else {
                                                                            throw NullPointerException("Missing required view with ID: ".plus(shimmerViewTopTracker.resources.getResourceName(R.id.itemLine2)))
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException("Missing required view with ID: ".plus(shimmerViewTopTracker.resources.getResourceName(R.id.itemLine1)))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException("Missing required view with ID: ".plus(shimmerViewTopTracker.resources.getResourceName(R.id.guideline_vertical_2)))
                                                                }
                                                            } else {
                                                                // A missing top tracker means none of its four
                                                                // children were checked.
                                                                throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalLayout.resources.getResourceName(R.id.shimmer_view_top_tracker)))
                                                            }
                                                        } else {
                                                            throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalLayout.resources.getResourceName(R.id.shimmer_view_bottom_sheet)))
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(shimmerCrystalLayout.resources.getResourceName(R.id.guideline_horizontal_1)))
                                                    }
                                                } else {
                                                    // Reached when shimmer_crystal_layout is missing
                                                    // under root, in which case its nested ids were
                                                    // never searched.
                                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.shimmer_crystal_layout)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.separator)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.loading_error_overlay)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.fragment_container_view)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.fragment_alpha_overlay)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.centre_lottie_view)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.centre_lottie_text)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.centre_lottie_layout)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.bottom_sheet_fragment_container)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.bottom_sheet_coordinator_layout)))
            }
        } else {
            // Outermost else: base_fragment_container is the first lookup, so when it is missing
            // no other id was checked, and this message is the only one shown even if many views
            // are absent.
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.base_fragment_container)))
        }
    }
}
