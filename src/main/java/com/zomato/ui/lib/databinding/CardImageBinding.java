/*
 * Connects a card layout to the inherited card, image and title fields. The image is found by id
 * and goes into slot 2 of a three-slot array. The card and title come from slots 0 and 1, which
 * mapBindings fills from binding tags, and both have their tags cleared. Binding execution only
 * resets the dirty flag.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CardImageBinding extends BaseCardImageBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
  }

  public CardImageBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, sViewsWithIds));
  }

  private CardImageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Title is slot 1 and image is slot 2. Swapping the indices would hand the wrong views to the
    // fields.
    super(bindingComponent, roots[0], (CardView) bindings[0], (ZRoundedImageView) bindings[2], (ZTextView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.card.setTag(null);
    this.title.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // requestRebind schedules executeBindings for later instead of running it immediately.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings, because invalidateAll
      // leaves the flag at 1.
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
