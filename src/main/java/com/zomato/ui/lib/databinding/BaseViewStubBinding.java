/*
 * Exposes a view stub through a ViewStubProxy, which stays usable both before and after the stub
 * is inflated.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class BaseViewStubBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy viewStub;

  public BaseViewStubBinding(Object _bindingComponent, View _root, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, 0);
    this.viewStub = viewStub;
  }
}
