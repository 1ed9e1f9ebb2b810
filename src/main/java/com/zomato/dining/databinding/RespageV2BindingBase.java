/*
 * Holds typed, final references to the views of the restaurant page v2 layout, rooted in a
 * CoordinatorLayout. A concrete subclass locates each view and passes it to the constructor, which
 * only assigns the views to fields. The binding observes no local fields, as the 0 passed to the
 * superclass shows. Every field is @NonNull, so the subclass must supply all sixteen views.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZMultiLineButton;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public abstract class RespageV2BindingBase extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The two buttons are distinguished only by their slot order in the subclass's super call.
   */
  @NonNull
  public final ZMultiLineButton bottomButton1;

  @NonNull
  public final ZMultiLineButton bottomButton2;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Space buttonDummySpace;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as a plain View, like headerIcons below, so the specific widget class is not exposed.
   */
  @NonNull
  public final View header;

  @NonNull
  public final View headerIcons;

  @NonNull
  public final BaseNitroOverlay nitroOverlay;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  /**
   * The page's list is held as the Container type from the video widget package rather than as a
   * RecyclerView.
   */
  @NonNull
  public final Container rvResPage;

  @NonNull
  public final ShimmerView shimmerView;

  /**
   * Together with tabs, one of two FrameLayout fields, so they can be told apart only by the
   * position of their arguments.
   */
  @NonNull
  public final FrameLayout snackbarView;

  @NonNull
  public final FrameLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order must match the subclass exactly. Several parameters share a type: two
   * ZMultiLineButtons, two LinearLayouts, two FrameLayouts and two plain Views. A swap within any
   * of these pairs would compile but would bind the wrong view.
   */
  public RespageV2BindingBase(Object _bindingComponent, View _root,
      AppBarLayout appBar, ZMultiLineButton bottomButton1, ZMultiLineButton bottomButton2,
      LinearLayout bottomContainer, LinearLayout buttonContainer, Space buttonDummySpace,
      CollapsingToolbarLayout collapsingToolbar, View header, View headerIcons,
      BaseNitroOverlay nitroOverlay, CoordinatorLayout coordinatorRoot, Container rvResPage,
      ShimmerView shimmerView, FrameLayout snackbarView, FrameLayout tabs, Toolbar toolbar) {
    // Zero observable local fields are registered with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.bottomButton1 = bottomButton1;
    this.bottomButton2 = bottomButton2;
    this.bottomContainer = bottomContainer;
    this.buttonContainer = buttonContainer;
    this.buttonDummySpace = buttonDummySpace;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.headerIcons = headerIcons;
    this.nitroOverlay = nitroOverlay;
    this.coordinatorRoot = coordinatorRoot;
    this.rvResPage = rvResPage;
    this.shimmerView = shimmerView;
    this.snackbarView = snackbarView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }
}
