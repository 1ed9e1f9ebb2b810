/*
 * Wraps an already inflated LinearLayout that must contain an InformationStripSnippetType child,
 * exposing both as typed fields. bind finds the strip by resource id under the given root and
 * returns the binding, or throws a NullPointerException that names the id it could not find.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetType;

public final class InformationStripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final InformationStripSnippetType informationStrip;

  public InformationStripBinding(@NonNull LinearLayout rootLayout,
      @NonNull InformationStripSnippetType informationStrip) {
    this.rootLayout = rootLayout;
    this.informationStrip = informationStrip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InformationStripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.information_strip;
      InformationStripSnippetType informationStrip = (InformationStripSnippetType) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (informationStrip == null) {
        break missingId;
      }

      // The root is cast only after the strip is found, so a missing strip is reported before a
      // wrong root type would be.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new InformationStripBinding(rootLayout, informationStrip);
    }
    // Reached only through the break, with id set to the strip's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
