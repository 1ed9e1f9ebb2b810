/*
 * Holds the six views of an expandable card as public final fields. These are a bottom button, a
 * constraint container, a plain ImageView icon, a rounded image and two text views. A subclass
 * resolves them from the inflated layout and hands them over in the constructor's parameter order.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class BaseExpandableBinding extends ViewDataBinding {
  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  public BaseExpandableBinding(Object _bindingComponent, View _root, ZButton bottomButton,
      ConstraintLayout container, ImageView icon, ZRoundedImageView image, ZTextView subtitle,
      ZTextView title) {
    // No observable fields are tracked, so changes can only reach the views through an explicit
    // rebind.
    super(_bindingComponent, _root, 0);
    this.bottomButton = bottomButton;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
}
