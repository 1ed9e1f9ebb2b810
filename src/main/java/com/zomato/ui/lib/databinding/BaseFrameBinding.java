/*
 * Exposes a single FrameLayout as the frame field for subclasses that bind a one-view layout.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  public BaseFrameBinding(Object _bindingComponent, View _root, FrameLayout frame) {
    super(_bindingComponent, _root, 0);
    this.frame = frame;
  }
}
