/*
 * Rebind bookkeeping for a layout with no variables and no exposed views. Construction marks a
 * rebind as owed, hasPendingBindings reports it, and executeBindings clears the flag and does
 * nothing more.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_v2_image_text_snippet_type_51.xml: the layout binds no variables and no view is looked up through it. */
public final class LayoutV2ImageTextSnippetType51Binding extends ViewDataBinding {
  public long mDirtyFlags;

  public LayoutV2ImageTextSnippetType51Binding(DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The root fills the one slot. The result is not kept because no view field is needed.
    ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    // invalidateAll sets this to 1 immediately afterwards, so the binding starts with a rebind
    // pending.
    this.mDirtyFlags = -1L;
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public LayoutV2ImageTextSnippetType51Binding(DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root[0]);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and nothing is stored.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
