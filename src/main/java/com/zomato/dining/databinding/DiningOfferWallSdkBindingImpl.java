/*
 * Binds the dining offer wall layout by walking the inflated root once, collecting views by id
 * into a 15-slot array and handing them to the base class as fields. The layout has no variables
 * or expressions, so the dirty flag only records whether a rebind was requested. invalidateAll
 * sets the flag, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package com.zomato.dining.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;

public final class DiningOfferWallSdkBindingImpl extends DiningOfferWallSdkBindingBase {
  /**
   * Maps each view id to its slot index for mapBindings, with slot 0 holding the root. Slot 7
   * (scrollable_header) is filled but never passed to the base class.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_arrow_back, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.toolbarSubTitle, 4);
    sViewsWithIds.put(R.id.app_bar_layout, 5);
    sViewsWithIds.put(R.id.collapsing_root, 6);
    sViewsWithIds.put(R.id.scrollable_header, 7);
    sViewsWithIds.put(R.id.edit_text_container, 8);
    sViewsWithIds.put(R.id.edit_text, 9);
    sViewsWithIds.put(R.id.promo_subtitle, 10);
    sViewsWithIds.put(R.id.rv_dining_offer, 11);
    sViewsWithIds.put(R.id.shadow, 12);
    sViewsWithIds.put(R.id.shimmerView, 13);
    sViewsWithIds.put(R.id.nitroOverlay, 14);
  }

  public DiningOfferWallSdkBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one more than the highest index, 14, so every slot fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  
  private DiningOfferWallSdkBindingImpl(DataBindingComponent bindingComponent, View root,
  Object[] bindings) {
    // Each cast must match the actual view class in the layout, or construction fails with
    // ClassCastException. The root in slot 0 becomes rootLayout, and slot 6 (collapsing_root)
    // becomes collapsingToolbar.
    super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[5]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
      , (com.zomato.ui.android.nitro.editText.PromoEditText) bindings[9]
      , (android.widget.FrameLayout) bindings[8]
      , (com.zomato.android.zcommons.overlay.BaseNitroOverlay) bindings[14]
      , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView) bindings[11]
      , (android.view.View) bindings[12]
      , (com.zomato.ui.atomiclib.molecules.ShimmerView) bindings[13]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
      , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
      , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
      );
    // Marks the root view with this binding so the binding can later be found from the view.
    setRootTag(root);
    // Runs after the fields are assigned and replaces the all-ones initial flag with 1.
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
        // Any non-zero flag counts as pending, including the all-ones initial value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id without storing anything.
        return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because there are no observed fields to react to.
    return false;
  }


  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only clears the flag; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
