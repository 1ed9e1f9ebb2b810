/*
 * Holds typed, final references to the views of the table booking layout, including its toolbar,
 * list, loading views and bottom bar. A concrete subclass finds each view and hands it to the
 * constructor, which stores it unchanged. No observable local fields are registered.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZMultiLineButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public abstract class TrBookingSdkBindingBase extends ViewDataBinding {
  @NonNull
  public final ZMultiLineButton bottomButton;

  /**
   * Container for bottomButton. In the subclass it comes from a tagged slot rather than an id.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BaseNitroOverlay nitroOverlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTouchInterceptRecyclerView rvTrBooking;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZIconFontTextView toolbarArrowBack;

  @NonNull
  public final ZTextView toolbarSubTitle;

  /**
   * This ZTextView and toolbarSubTitle share a type, so only their argument positions tell them
   * apart.
   */
  @NonNull
  public final ZTextView toolbarTitle;

  /**
   * Typed as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View trAerobar;

  /**
   * The argument order must match the subclass's super call exactly, because a swap between the
   * two ZTextView parameters would still compile.
   */
  public TrBookingSdkBindingBase(Object _bindingComponent, View _root,
      ZMultiLineButton bottomButton, LinearLayout bottomBar, BaseNitroOverlay nitroOverlay,
      ConstraintLayout rootLayout, ZTouchInterceptRecyclerView rvTrBooking, ShimmerView shimmerView,
      Toolbar toolbar, ZIconFontTextView toolbarArrowBack, ZTextView toolbarSubTitle,
      ZTextView toolbarTitle, View trAerobar) {
    // The 0 is the number of observable local fields.
    super(_bindingComponent, _root, 0);
    this.bottomButton = bottomButton;
    this.bottomBar = bottomBar;
    this.nitroOverlay = nitroOverlay;
    this.rootLayout = rootLayout;
    this.rvTrBooking = rvTrBooking;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.toolbarArrowBack = toolbarArrowBack;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
    this.trAerobar = trAerobar;
  }
}
