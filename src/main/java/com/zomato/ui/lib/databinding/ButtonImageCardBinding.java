/*
 * Wires a layout with several root views to the inherited button, image, container and text
 * fields. The public constructor resolves views into a six-slot array, and the private one casts
 * the slots into the superclass and clears binding tags. The dirty flag then drives a rebind that
 * sets no view values.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ButtonImageCardBinding extends BaseButtonImageBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Id-mapped views take fixed slots 3 to 5. mapBindings fills slots 0 to 2 from the views'
    // binding tags.
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
  }

  public ButtonImageCardBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 6, null, sViewsWithIds));
  }

  private ButtonImageCardBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Subtitle is slot 5 and title is slot 4. They are passed subtitle first to match the base
    // constructor.
    super(bindingComponent, roots[0], (ZButton) bindings[2], (ZRoundedImageView) bindings[3], (FrameLayout) bindings[0], (ZTextView) bindings[5], (ZTextView) bindings[4]);
    this.mDirtyFlags = -1L;
    this.button.setTag(null);
    this.container.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setRootTag(roots);
    // mDirtyFlags starts at -1, with all bits set, and invalidateAll narrows it to 1. One pending
    // bit then remains until executeBindings runs.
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
    // Reports every variable id as accepted and stores nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
