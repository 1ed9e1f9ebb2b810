/*
 * Checks that a LinearLayout contains subtitle, suffix icon and title views and wraps only the
 * root. bind looks each child up by resource id in turn and throws a NullPointerException naming
 * the first one that is absent, so the resulting binding exposes nothing beyond getRoot.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Takes only the root, since bind discards the child views after checking them.
   */
  public TitleSubtitleBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // The child views are only checked for presence; the binding keeps just the root.
    int id;
    missingId: {
      id = R.id.subtitle;
      ZTextView subtitle = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Lookups run subtitle, then suffixIcon, then title. If both subtitle and title are absent,
      // the message names subtitle, because the break happens at the first failure.
      id = R.id.suffixIcon;
      ZIconFontTextView suffixIcon = (ZIconFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (suffixIcon == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three checks pass.
      return new TitleSubtitleBinding((LinearLayout) rootView);
    }
    // id names the child whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
