/*
 * Binds a single-view layout whose FrameLayout becomes the frame field. With no id table,
 * mapBindings returns a one-slot array, and slot 0 goes straight to the superclass.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends BaseFrameBinding {
  public long mDirtyFlags;

  public FrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Only slot 0 is read, so the array is indexed inline and no private constructor is needed.
    super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );
    this.mDirtyFlags = -1L;
    // Clearing the tag drops the marker mapBindings used to find this view.
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
