/*
 * Wraps an already inflated LinearLayout that must contain a GenericCartButton child, giving typed
 * access to both. The static bind method casts the root, looks up the button by resource id, and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class GenericButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final GenericCartButton genericButton;

  public GenericButtonBinding(@NonNull LinearLayout rootLayout,
      @NonNull GenericCartButton genericButton) {
    this.rootLayout = rootLayout;
    this.genericButton = genericButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GenericButtonBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the button is present.
    LinearLayout rootLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.generic_button;
      // A null result means no descendant has this id, and the break jumps to the error path
      // below.
      GenericCartButton genericButton = (GenericCartButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (genericButton == null) {
        break missingId;
      }

      return new GenericButtonBinding(rootLayout, genericButton);
    }
    // id still holds the id that failed, so getResourceName can put its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
