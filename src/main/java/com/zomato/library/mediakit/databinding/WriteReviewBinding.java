/*
 * Holds the write-review page's views as final fields, along with the page's view model. A
 * generated subclass finds the views, passes them to the constructor in a fixed order, and
 * implements setViewModel to store the view model. Beyond the views, the class makes a hidden text
 * view inside the root on demand and gives the gallery row a second getter. It also wraps the
 * protected include table and mapBindings in public members, so that tagged and id'd views can be
 * mapped from outside a ViewDataBinding subclass.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel;
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

/**
 * The views of the write-review page (write_review layout) and its view model; the generated
 * WriteReviewBindingImpl binds them.
 */
public abstract class WriteReviewBinding extends ViewDataBinding {
    /**
     * Each view is assigned once, in the constructor, and lasts as long as the binding.
     */
    public final ConstraintLayout bottomContainer;
    public final LinearLayout editContainer;
    public final LinearLayout emptyReviewsContainer;
    public final ZTextView reviewSubtitleText;
    public final ConstraintLayout tapToRateContainer;
    public final NitroTagEditText reviewEditText;
    public final LinearLayout reviewTextContainer;
    public final LinearLayout mediaContainer;
    public final ConstraintLayout noReviewsContainer;
    public final ZTextView mediaTitleText;
    public final ZTextView mediaSubtitleText;
    public final ZV2ImageTextSnippetType10 photoSnippetView;
    public final ZStarRatingBar ratingBar;
    public final ZTextView tagTextView;
    public final RecyclerView toolbar;
    public final ZTouchInterceptRecyclerView recyclerViewItems;
    public final ZTextView nameAddressText;
    public final ZV2ImageTextSnippetType10 reviewSnippetView;
    public final ConstraintLayout rootContainerView;
    public final FrameLayout scrollContainer;
    public final ScrollView scrollView;
    public final ZTextView reviewTextView;
    public final ZButton submitButton;
    public final LinearLayout submitContainer;
    public final IconFont cancelButton;
    public final ZGalleryPhotoRow zgalleryPhotoRow;

    /**
     * Null until setViewModel supplies one, so readers of getViewModel must handle null.
     */
    @Nullable
    protected WriteReviewViewModel viewModel;

    protected WriteReviewBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout bottomContainer, LinearLayout editContainer, LinearLayout emptyReviewsContainer,
            ZTextView reviewSubtitleText, ConstraintLayout tapToRateContainer, NitroTagEditText reviewEditText,
            LinearLayout reviewTextContainer, LinearLayout mediaContainer, ConstraintLayout noReviewsContainer,
            ZTextView mediaTitleText, ZTextView mediaSubtitleText, ZV2ImageTextSnippetType10 photoSnippetView,
            ZStarRatingBar ratingBar, ZTextView tagTextView, RecyclerView toolbar,
            ZTouchInterceptRecyclerView recyclerViewItems, ZTextView nameAddressText,
            ZV2ImageTextSnippetType10 reviewSnippetView, ConstraintLayout rootContainerView,
            FrameLayout scrollContainer, ScrollView scrollView, ZTextView reviewTextView, ZButton submitButton,
            LinearLayout submitContainer, IconFont cancelButton, ZGalleryPhotoRow zgalleryPhotoRow) {
        // The 1 is ViewDataBinding's local field count: the number of observable values the
        // binding can watch for rebinding.
        super(bindingComponent, root, 1);
        // Parameters are matched to fields by position. Many share a type, such as the ZTextView
        // ones, so a caller that swaps two of them still compiles but binds the wrong views.
        this.bottomContainer = bottomContainer;
        this.editContainer = editContainer;
        this.emptyReviewsContainer = emptyReviewsContainer;
        this.reviewSubtitleText = reviewSubtitleText;
        this.tapToRateContainer = tapToRateContainer;
        this.reviewEditText = reviewEditText;
        this.reviewTextContainer = reviewTextContainer;
        this.mediaContainer = mediaContainer;
        this.noReviewsContainer = noReviewsContainer;
        this.mediaTitleText = mediaTitleText;
        this.mediaSubtitleText = mediaSubtitleText;
        this.photoSnippetView = photoSnippetView;
        this.ratingBar = ratingBar;
        this.tagTextView = tagTextView;
        this.toolbar = toolbar;
        this.recyclerViewItems = recyclerViewItems;
        this.nameAddressText = nameAddressText;
        this.reviewSnippetView = reviewSnippetView;
        this.rootContainerView = rootContainerView;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.reviewTextView = reviewTextView;
        this.submitButton = submitButton;
        this.submitContainer = submitContainer;
        this.cancelButton = cancelButton;
        this.zgalleryPhotoRow = zgalleryPhotoRow;
    }

    /**
     * Implemented by the generated subclass; until it runs, getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable WriteReviewViewModel viewModel);

    /**
     * Cached after it is first created, so the root gets one such view rather than one per call.
     */
    @Nullable
    private ZTextView toastSnippet;

    /** The page's toast card (hidden until a review section shows it); made on first use, in the page's root. */
    @Nullable
    public ZTextView getToastSnippet() {
        // Created only when the root is a ViewGroup; with any other root it stays null and every
        // call returns null. Once created, later calls return the same view without adding it
        // again. It is added as the root's last child, so where it lands depends on the root's
        // layout.
        if (toastSnippet == null && getRoot() instanceof android.view.ViewGroup) {
            toastSnippet = new ZTextView(getRoot().getContext());
            // GONE, so it takes no space until a caller shows it.
            toastSnippet.setVisibility(View.GONE);
            ((android.view.ViewGroup) getRoot()).addView(toastSnippet);
        }
        return toastSnippet;
    }

    /** The gallery row of picked photos, under the name the page's observers read it by. */
    public ZGalleryPhotoRow getGalleryPhotoRow() {
        // Returns the same object as the zgalleryPhotoRow field.
        return zgalleryPhotoRow;
    }

    @Nullable
    public WriteReviewViewModel getViewModel() {
        return viewModel;
    }

    /** The include table of the generated binding, reachable from its Kotlin companion. */
    public static class Includes extends IncludedLayouts {
        /**
         * bindingCount sizes the table, so each index passed to a must be below it.
         */
        public Includes(int bindingCount) {
            super(bindingCount);
        }

        /** The layouts included in the view at [index], at the slots [indexes]. */
        public void a(int index, int[] indexes, int[] layoutIds, String[] layouts) {
            // setIncludes takes the layout names before the slot and id arrays, so this call
            // reorders a's arguments. For example, a(0, slots, ids, names) records, for view 0,
            // the included layouts names at positions slots with ids ids.
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /** Collects the tagged and id'd views of [root] into their slots. */
    public static Object[] mapIncludedBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Includes includes, android.util.SparseIntArray viewsWithIds) {
        // Returns an array of numBindings slots holding the views of root found by tag or by the
        // ids in viewsWithIds; includes tells where included layouts go.
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
