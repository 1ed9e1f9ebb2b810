/*
 * Binds the restaurant page v2 layout by mapping its views into a 17-slot array and passing them
 * to the base class. Slots 3–16 are keyed by view id, slot 0 is the root, and slots 1 and 2 are
 * not in the id table, so mapBindings fills them from the layout's binding tags. After
 * construction, those tags are cleared. The dirty flag follows the same set, report and clear
 * cycle with no expressions to evaluate.
 */
package com.zomato.dining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public final class RespageV2BindingImpl extends RespageV2BindingBase {
  /**
   * The id table starts at 3 because slots 1 and 2 are taken by tagged views rather than by id.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.header_icons, 4);
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tabs, 7);
    sViewsWithIds.put(R.id.rv_res_page, 8);
    sViewsWithIds.put(R.id.shimmerView, 9);
    sViewsWithIds.put(R.id.nitroOverlay, 10);
    sViewsWithIds.put(R.id.bottom_container, 11);
    sViewsWithIds.put(R.id.snackbar_view, 12);
    sViewsWithIds.put(R.id.button_container, 13);
    sViewsWithIds.put(R.id.bottom_button1, 14);
    sViewsWithIds.put(R.id.button_dummy_space, 15);
    sViewsWithIds.put(R.id.bottom_button2, 16);
  }

  public RespageV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is one more than the highest index, 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  
  private RespageV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes collapsingToolbar, and slot 0 becomes coordinatorRoot. Each cast must match
    // the layout's view class, or construction throws ClassCastException.
    super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[5]
      , (com.zomato.ui.atomiclib.atom.ZMultiLineButton) bindings[14]
      , (com.zomato.ui.atomiclib.atom.ZMultiLineButton) bindings[16]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.Space) bindings[15]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[4]
      , (com.zomato.android.zcommons.overlay.BaseNitroOverlay) bindings[10]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (com.zomato.ui.atomiclib.utils.video.toro.widget.Container) bindings[8]
      , (com.zomato.ui.atomiclib.molecules.ShimmerView) bindings[9]
      , (android.widget.FrameLayout) bindings[12]
      , (android.widget.FrameLayout) bindings[7]
      , (androidx.appcompat.widget.Toolbar) bindings[6]
      );
    // Clears the binding tags on the two tagged views, so no tag strings are left on them. The
    // ConstraintLayout in slot 2 is not kept as a field, so the next line casts it directly from
    // the array.
    this.collapsingToolbar.setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    // Associates the root view with this binding.
    setRootTag(root);
    // Runs last and replaces the all-ones initial flag with 1.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means a rebind was requested but has not yet been executed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Resets the flag to 0 only; no views are updated.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
