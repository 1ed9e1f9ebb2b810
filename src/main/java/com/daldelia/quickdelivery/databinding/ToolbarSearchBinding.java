/*
 * Binds a Toolbar view that must contain a back button, a right icon and a title text view. bind
 * casts the root, looks up the three children in order, and builds the binding or throws a
 * NullPointerException naming the first missing id. PrintPreviewPageBinding calls it on its
 * included toolbar.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final Toolbar toolbarCopy;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ZTextView titleView;

  /**
   * Takes both toolbar references separately, and bind passes the same object for each.
   */
  public ToolbarSearchBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbarCopy,
      @NonNull ImageView backButton, @NonNull ImageView rightIcon, @NonNull ZTextView titleView) {
    this.rootToolbar = rootToolbar;
    this.toolbarCopy = toolbarCopy;
    this.backButton = backButton;
    this.rightIcon = rightIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootToolbar;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // The root view itself is the toolbar and fills both toolbar fields.
    Toolbar toolbarCopy = (Toolbar) rootView;

    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_toolbar_back;
      // Lookups run back button, then right icon, then title; the first null result goes to the
      // error path.
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right;
      ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      ZTextView titleView = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Both toolbar arguments are rootView, once through the earlier cast and once through this
      // one.
      return new ToolbarSearchBinding((Toolbar) rootView, toolbarCopy, backButton, rightIcon,
          titleView);
    }
    // id holds the child id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
