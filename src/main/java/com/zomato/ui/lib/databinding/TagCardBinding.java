/*
 * Binds a tag card layout to the inherited image, infoButton and text fields. Four ids map to
 * slots 1 to 4, and a ConstraintLayout fills slot 0. That layout has its tag cleared but is not
 * kept. The tvSnNumber view in slot 2 is cast to ZTag and exposed as infoButton.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TagCardBinding extends BaseTagBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogo, 1);
    sViewsWithIds.put(R.id.tvSnNumber, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvSubtitle, 4);
  }

  public TagCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TagCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Subtitle is slot 4 and title is slot 3. They are passed subtitle first to match the base
    // constructor's order.
    super(bindingComponent, root, (ZRoundedImageView) bindings[1], (ZTag) bindings[2], (ZTextView) bindings[4], (ZTextView) bindings[3]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 1 outright, without OR-ing, is enough because the binding only ever tracks one
      // dirty bit.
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
      // After this, hasPendingBindings is false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field is registered, so nothing here requests a rebind.
    return false;
  }
}
