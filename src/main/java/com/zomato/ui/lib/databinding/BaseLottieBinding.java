/*
 * Holds a card whose background comes from two layers, a rounded image and a Lottie animation
 * view, plus title and subtitle text views. A subclass passes them in.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class BaseLottieBinding extends ViewDataBinding {
  @NonNull
  public final ZRoundedImageView backgroundImage;

  @NonNull
  public final ZLottieAnimationView lottieBackground;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * The image background comes before the Lottie view in the parameters, and subclasses must
   * follow that order.
   */
  public BaseLottieBinding(Object _bindingComponent, View _root,
      ZRoundedImageView backgroundImage, ZLottieAnimationView lottieBackground, ZTextView subtitle,
      ZTextView title) {
    super(_bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.lottieBackground = lottieBackground;
    this.subtitle = subtitle;
    this.title = title;
  }
}
