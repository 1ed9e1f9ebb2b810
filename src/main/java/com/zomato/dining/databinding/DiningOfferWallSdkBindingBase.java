/*
 * Holds typed, final references to the views of the dining offer wall layout, so callers can reach
 * each view without searching the tree. A concrete subclass finds every view in the inflated
 * hierarchy and passes it to the constructor, which only stores it. The fields are marked
 * @NonNull, so the subclass must supply a view for each one.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public abstract class DiningOfferWallSdkBindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the constructor parameter named editText.
   */
  @NonNull
  public final PromoEditText promoEditText;

  @NonNull
  public final FrameLayout editTextContainer;

  /**
   * Overlay view from the layout, stored as the BaseNitroOverlay type.
   */
  @NonNull
  public final BaseNitroOverlay nitroOverlay;

  @NonNull
  public final ZTextView promoSubtitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from the constructor parameter named rvDiningOffer.
   */
  @NonNull
  public final ZTouchInterceptRecyclerView offerRecyclerView;

  /**
   * Typed as a plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ZIconFontTextView toolbarArrowBack;

  @NonNull
  public final ZTextView toolbarSubTitle;

  @NonNull
  public final ZTextView toolbarTitle;

  /**
   * The argument order must match the subclass's super call exactly. The three ZTextView
   * parameters (promoSubtitle, toolbarSubTitle, toolbarTitle) share a type, so swapping two of
   * them would still compile but would store the wrong view.
   */
  public DiningOfferWallSdkBindingBase(Object _bindingComponent, View _root,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, PromoEditText editText,
      FrameLayout editTextContainer, BaseNitroOverlay nitroOverlay, ZTextView promoSubtitle,
      ConstraintLayout rootLayout, ZTouchInterceptRecyclerView rvDiningOffer, View shadow,
      ShimmerView shimmerView, Toolbar toolbar, ZIconFontTextView toolbarArrowBack,
      ZTextView toolbarSubTitle, ZTextView toolbarTitle) {
    // The 0 is the count of observable local fields; no fields are observed, so no field-change
    // callbacks arise for this binding.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.promoEditText = editText;
    this.editTextContainer = editTextContainer;
    this.nitroOverlay = nitroOverlay;
    this.promoSubtitle = promoSubtitle;
    this.rootLayout = rootLayout;
    this.offerRecyclerView = rvDiningOffer;
    this.shadow = shadow;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.toolbarArrowBack = toolbarArrowBack;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
  }
}
