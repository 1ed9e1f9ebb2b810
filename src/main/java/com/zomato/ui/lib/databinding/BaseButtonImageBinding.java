/*
 * Holds the five views of a button-and-image card as public final fields, so callers reach them
 * without looking views up. A subclass resolves the inflated views and passes them in through the
 * constructor. The zero given to ViewDataBinding means no observable fields are tracked.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class BaseButtonImageBinding extends ViewDataBinding {
  @NonNull
  public final ZButton button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * Parameter order differs from field order: image comes before container here, so subclasses
   * must pass views in this order.
   */
  public BaseButtonImageBinding(Object _bindingComponent, View _root, ZButton button,
      ZRoundedImageView image, FrameLayout container, ZTextView subtitle, ZTextView title) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.image = image;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }
}
