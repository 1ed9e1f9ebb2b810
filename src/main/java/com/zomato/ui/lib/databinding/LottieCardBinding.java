/*
 * Binds a card layout that has two background views, an image and a Lottie animation, plus title
 * and subtitle, to the inherited fields. Four views are found by id into slots 1 to 4, and a
 * ConstraintLayout sits in slot 0. That layout only has its binding tag cleared and is not stored.
 * Construction ends by requesting a rebind that sets no view values.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieCardBinding extends BaseLottieBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottieAnimationBackground, 1);
    sViewsWithIds.put(R.id.imageBackground, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
  }

  public LottieCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (imageBackground) goes to backgroundImage and slot 1 (lottieAnimationBackground) goes
    // to lottieBackground. This matches the base constructor, where the image comes first.
    super(bindingComponent, root, (ZRoundedImageView) bindings[2], (ZLottieAnimationView) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[3]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // The rebind is scheduled rather than run immediately, so hasPendingBindings stays true until
    // then.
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
    // Any variable id is reported as set, and nothing is kept.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
