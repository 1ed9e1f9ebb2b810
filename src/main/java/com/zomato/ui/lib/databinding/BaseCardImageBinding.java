/*
 * Holds the card, image and title views of an image card as public final fields. A subclass
 * resolves the views and passes them in.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class BaseCardImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final ZTextView title;

  public BaseCardImageBinding(Object _bindingComponent, View _root, CardView card,
      ZRoundedImageView image, ZTextView title) {
    // Zero observable fields means ViewDataBinding registers no field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.card = card;
    this.image = image;
    this.title = title;
  }
}
