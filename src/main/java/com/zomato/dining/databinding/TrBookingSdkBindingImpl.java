/*
 * Binds the table booking layout by collecting its views into a 12-slot array and passing them to
 * the base class. Slots 2–11 are found by view id. Slot 1, the bottom bar, is found through its
 * binding tag, which is cleared once the binding is built. The dirty flag is set by invalidateAll
 * and cleared by executeBindings, with no expressions to evaluate.
 */
package com.zomato.dining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public final class TrBookingSdkBindingImpl extends TrBookingSdkBindingBase {
  /**
   * Maps each view id to its slot index, starting at 2 because slot 0 is the root and slot 1 is
   * tagged. Slot 7 (ll_icons) is filled but never passed to the base class.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tr_aerobar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_arrow_back, 4);
    sViewsWithIds.put(R.id.toolbarTitle, 5);
    sViewsWithIds.put(R.id.toolbarSubTitle, 6);
    sViewsWithIds.put(R.id.ll_icons, 7);
    sViewsWithIds.put(R.id.rv_tr_booking, 8);
    sViewsWithIds.put(R.id.shimmerView, 9);
    sViewsWithIds.put(R.id.nitroOverlay, 10);
    sViewsWithIds.put(R.id.bottom_button, 11);
  }

  public TrBookingSdkBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one more than the highest index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  
  private TrBookingSdkBindingImpl(DataBindingComponent bindingComponent, View root,
  Object[] bindings) {
    // Slot 0 becomes rootLayout, slot 1 becomes bottomBar and slot 2 becomes trAerobar. Each cast
    // must match the layout's view class.
    super(bindingComponent, root, (com.zomato.ui.atomiclib.atom.ZMultiLineButton) bindings[11]
      , (android.widget.LinearLayout) bindings[1]
      , (com.zomato.android.zcommons.overlay.BaseNitroOverlay) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView) bindings[8]
      , (com.zomato.ui.atomiclib.molecules.ShimmerView) bindings[9]
      , (androidx.appcompat.widget.Toolbar) bindings[3]
      , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[4]
      , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
      , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
      , (android.view.View) bindings[2]
      );
    // Removes the binding tag from the bottom bar after mapping.
    this.bottomBar.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 1 once all fields are assigned.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id without keeping the value.
        return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since no field is observed.
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only clears the flag; there is nothing to bind.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
