/*
 * Exposes the views of the type 57 image-text card and the stub that its media carousel inflates
 * into. A static id table assigns each view a slot. The private constructor casts each slot to its
 * field and links the stub to this binding. executeBindings then clears the dirty mark and passes
 * the rebind on to the stub's binding once the stub has been inflated.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;

/**
 * Binding of layout_v2_image_text_snippet_type_57.xml (the image-text V2 type 57 card): the views
 * the card binds, and the stub its media carousel inflates into. The layout binds no variables.
 */
public final class LayoutV2ImageTextSnippetType57Binding extends ViewDataBinding {
  /**
   * Maps each view id to its index in the array that mapBindings fills. Slot 0 is taken by the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 10 follow this order. The casts in the private constructor read the same indices,
    // so a change to either side must be matched in the other.
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.media_stub, 2);
    sViewsWithIds.put(R.id.outer_right_action_container, 3);
    sViewsWithIds.put(R.id.tag, 4);
    sViewsWithIds.put(R.id.gradient_view, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.subtitle, 7);
    sViewsWithIds.put(R.id.rating, 8);
    sViewsWithIds.put(R.id.top_left_tag_container, 9);
    sViewsWithIds.put(R.id.tag_corner_view, 10);
  }

  public final ZRoundedImageView image;
  public final ViewStubProxy mediaStub;
  public final LinearLayout outerRightActionContainer;
  public final ZTextView tag;
  public final View gradientView;
  public final ZTextView title;
  public final ZTextView subtitle;
  public final RatingSnippetItem rating;
  public final LinearLayout topLeftTagContainer;
  public final View tagCornerView;
  private long mDirtyFlags = -1L;

  public LayoutV2ImageTextSnippetType57Binding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots are needed: the root plus the ten ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  public LayoutV2ImageTextSnippetType57Binding(DataBindingComponent bindingComponent, @NonNull View[] root) {
    this(bindingComponent, root[0]);
  }

  private LayoutV2ImageTextSnippetType57Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    image = (ZRoundedImageView) bindings[1];
    // The proxy stands in for the stub until the stub is inflated, and it keeps the inflated view
    // and its binding afterwards.
    mediaStub = new ViewStubProxy((ViewStub) bindings[2]);
    // Links the binding of the inflated layout to this one, so that rebinds can reach it.
    mediaStub.setContainingBinding(this);
    outerRightActionContainer = (LinearLayout) bindings[3];
    tag = (ZTextView) bindings[4];
    gradientView = (View) bindings[5];
    title = (ZTextView) bindings[6];
    subtitle = (ZTextView) bindings[7];
    rating = (RatingSnippetItem) bindings[8];
    topLeftTagContainer = (LinearLayout) bindings[9];
    tagCornerView = (View) bindings[10];
    root.setTag(null);
    setRootTag(root);
    // Marks the whole binding dirty so the first rebind runs.
    invalidateAll();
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
      mDirtyFlags = 0;
    }
    // getBinding is null until the stub is inflated, and it stays null if the inflated layout has
    // no binding. In either case only this binding's flag is cleared.
    if (mediaStub.getBinding() != null) {
      // Executes the stub's pending bindings within this rebind.
      executeBindingsOn(mediaStub.getBinding());
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unlike the other bindings here, this one rejects every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
