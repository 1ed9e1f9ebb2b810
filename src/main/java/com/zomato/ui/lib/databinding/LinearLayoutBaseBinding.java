package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the bindings whose layout is a bound LinearLayout container. */
public abstract class LinearLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public LinearLayoutBaseBinding(Object _bindingComponent, View _root, LinearLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
