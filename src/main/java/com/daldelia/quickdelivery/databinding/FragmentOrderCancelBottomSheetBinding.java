package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The order-cancel sheet's views: the cancel button and the fill that sweeps over it while the order is about to go. */
public final class FragmentOrderCancelBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar cancelButton;

  @NonNull
  public final View animatedView;

  public FragmentOrderCancelBottomSheetBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar cancelButton,
      @NonNull View animatedView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.animatedView = animatedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
