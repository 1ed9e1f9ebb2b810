/*
 * Binds a card layout with 28 mapped slots but keeps only the media view stub, wrapped in a
 * ViewStubProxy. The proxy is linked back to this binding so a layout inflated into the stub can
 * get its own binding. executeBindings forwards to that inner binding once it exists. The other
 * id-mapped views are resolved into slots but stored nowhere.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;

public final class ImageBottomRatingBinding extends BaseViewStubBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 27. Slot 0 holds the ConstraintLayout, which mapBindings fills from its
    // binding tag.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.media_container_view_stub, 2);
    sViewsWithIds.put(R.id.bottom_right_image, 3);
    sViewsWithIds.put(R.id.bottom_right_text, 4);
    sViewsWithIds.put(R.id.image_bottom_barrier, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.subtitle1, 7);
    sViewsWithIds.put(R.id.subtitle2, 8);
    sViewsWithIds.put(R.id.note_image, 9);
    sViewsWithIds.put(R.id.subtitle3, 10);
    sViewsWithIds.put(R.id.subtitle4, 11);
    sViewsWithIds.put(R.id.bottom_barrier, 12);
    sViewsWithIds.put(R.id.rating_snippet, 13);
    sViewsWithIds.put(R.id.price_box, 14);
    sViewsWithIds.put(R.id.price_title, 15);
    sViewsWithIds.put(R.id.price_subtitle, 16);
    sViewsWithIds.put(R.id.left_barrier, 17);
    sViewsWithIds.put(R.id.topLeftTag, 18);
    sViewsWithIds.put(R.id.image_tag_top_container, 19);
    sViewsWithIds.put(R.id.image_tag_top_container_1, 20);
    sViewsWithIds.put(R.id.image_tag_top_container_2, 21);
    sViewsWithIds.put(R.id.bottom_tag, 22);
    sViewsWithIds.put(R.id.horizontalScrollVIew, 23);
    sViewsWithIds.put(R.id.bottom_text, 24);
    sViewsWithIds.put(R.id.top_right_action_container, 25);
    sViewsWithIds.put(R.id.top_right_action, 26);
    sViewsWithIds.put(R.id.topTitle, 27);
  }

  public ImageBottomRatingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private ImageBottomRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The proxy has to exist before the stub inflates, because ViewStubProxy installs its own
    // inflate listener on the stub to capture the inflated view.
    super(bindingComponent, root, new ViewStubProxy((ViewStub) bindings[2]));
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Linking the containing binding lets the proxy create the inflated layout's binding with this
    // binding's component, so getBinding can return it later.
    this.viewStub.setContainingBinding(this);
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
    // getBinding stays null until the stub is inflated into a layout that has a binding. Before
    // that, only the flag is cleared.
    ViewDataBinding viewStubBinding = viewStub.getBinding();
    if (viewStubBinding != null) {
      // The inner binding's pending work runs within this pass, so both bindings update together.
      executeBindingsOn(viewStubBinding);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }
}
