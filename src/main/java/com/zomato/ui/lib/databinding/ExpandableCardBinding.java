/*
 * Binds an expandable card layout with one root to the inherited button, container, icon, image
 * and text fields. Five views are resolved by id into slots 1 to 5, the ConstraintLayout fills
 * slot 0, and only that container's tag is cleared. A rebind is requested at construction, but
 * executeBindings just resets the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ExpandableCardBinding extends BaseExpandableBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLogo, 1);
    // The expand/collapse view in slot 2 becomes the icon field. The logo in slot 1 becomes the
    // image field.
    sViewsWithIds.put(R.id.ivExpandCollapse, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvSubtitle, 4);
    sViewsWithIds.put(R.id.bottom_button, 5);
  }

  public ExpandableCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 feeds bottomButton, slot 4 subtitle and slot 3 title. Each cast must match the view
    // found in that slot, or construction throws ClassCastException.
    super(bindingComponent, root, (ZButton) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ZRoundedImageView) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[3]);
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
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
      // Clearing the flag under the lock makes hasPendingBindings return false afterwards. No view
      // property is set here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field can trigger a rebind.
    return false;
  }
}
