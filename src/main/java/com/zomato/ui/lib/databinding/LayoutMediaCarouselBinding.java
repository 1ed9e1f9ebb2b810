/*
 * Holds the carousel view of an inflated media-carousel layout. A static id table tells the view
 * walk which slot the carousel fills. The private constructor then takes it from the result array
 * and marks the binding dirty. The rebind methods only track that mark, because the layout binds
 * no variables.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView;

/** Binding of layout_media_carousel.xml (a card's media carousel): the gallery it shows. The layout binds no variables. */
public final class LayoutMediaCarouselBinding extends ViewDataBinding {
  /**
   * Maps a view id to its slot in the array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so the carousel takes slot 1.
    sViewsWithIds.put(R.id.carousel, 1);
  }

  public final CarouselGalleryView carousel;
  private long mDirtyFlags = -1L;

  public LayoutMediaCarouselBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at index 0 and the carousel at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutMediaCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast fails if the view with this id in the layout is not a CarouselGalleryView.
    carousel = (CarouselGalleryView) bindings[1];
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** The binding of an inflated layout_media_carousel. */
  @NonNull
  public static LayoutMediaCarouselBinding bind(@NonNull View root) {
    // Passes no binding component, which is enough because the layout has no expressions that
    // would need one.
    return new LayoutMediaCarouselBinding(null, root);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing but the flag is reset, since there are no bound values to push to views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
