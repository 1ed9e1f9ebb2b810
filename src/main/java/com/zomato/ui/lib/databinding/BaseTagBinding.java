/*
 * Holds a card's rounded image, a ZTag exposed as infoButton, and two text views as public final
 * fields, filled by a subclass constructor.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class BaseTagBinding extends ViewDataBinding {
  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTag infoButton;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  public BaseTagBinding(Object _bindingComponent, View _root, ZRoundedImageView image,
      ZTag infoButton, ZTextView subtitle, ZTextView title) {
    // Zero means no observable fields, so only explicit invalidation causes a rebind.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.infoButton = infoButton;
    this.subtitle = subtitle;
    this.title = title;
  }
}
