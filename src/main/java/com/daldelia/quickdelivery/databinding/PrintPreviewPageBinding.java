/*
 * Inflates the print preview page layout and gathers its required children, including a nested
 * toolbar binding, into one object with typed fields. inflate creates the view tree, attaches it
 * to parent only on request, then looks up each child in a fixed order. The first child not found
 * ends the search and raises a NullPointerException naming that child's resource id. getRoot
 * returns the ConstraintLayout at the top of the layout.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PrintPreviewPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ZButton addToCartButton;

  @NonNull
  public final LinearLayout bottomStripLayout;

  @NonNull
  public final ProgressBar bottomStripLoader;

  /**
   * Holds a child binding rather than a view; its getRoot is the included toolbar view.
   */
  @NonNull
  public final ToolbarSearchBinding includeToolbarSearch;

  @NonNull
  public final LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final ZTextView pageCount;

  @NonNull
  public final LinearLayout pageCountAndPricing;

  @NonNull
  public final RecyclerView printPreviewPageRv;

  @NonNull
  public final ZTextView printPrice;

  public PrintPreviewPageBinding(@NonNull ConstraintLayout root, @NonNull ZButton addToCartButton,
      @NonNull LinearLayout bottomStripLayout, @NonNull ProgressBar bottomStripLoader,
      @NonNull ToolbarSearchBinding includeToolbarSearch,
      @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull ZTextView pageCount,
      @NonNull LinearLayout pageCountAndPricing, @NonNull RecyclerView printPreviewPageRv,
      @NonNull ZTextView printPrice) {
    this.root = root;
    this.addToCartButton = addToCartButton;
    this.bottomStripLayout = bottomStripLayout;
    this.bottomStripLoader = bottomStripLoader;
    this.includeToolbarSearch = includeToolbarSearch;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.pageCount = pageCount;
    this.pageCountAndPricing = pageCountAndPricing;
    this.printPreviewPageRv = printPreviewPageRv;
    this.printPrice = printPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false, since the attach step calls addView on
   * it.
   */
  @NonNull
  public static PrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while the attach decision stays with the check below.
    View rootView = inflater.inflate(R.layout.qd_fragment_print_preview_page, parent, false);
    if (attachToParent) {
      // Attaching happens before any child lookup, so the root is already in parent when a later
      // lookup fails and throws.
      parent.addView(rootView);
    }
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_to_cart_btn;
      ZButton addToCartButton = (ZButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.bottom_strip_layout;
      LinearLayout bottomStripLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomStripLayout == null) {
        break missingId;
      }

      id = R.id.bottom_strip_loader;
      ProgressBar bottomStripLoader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomStripLoader == null) {
        break missingId;
      }

      id = R.id.include_toolbar_search;
      // The included layout is looked up as a plain View because its own binding does the typed
      // checks of its children.
      View includeToolbarSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarSearch == null) {
        break missingId;
      }
      // If the toolbar is missing a child, ToolbarSearchBinding.bind throws its own
      // NullPointerException naming that child, and it propagates from here instead of reaching
      // the error path below.
      ToolbarSearchBinding binding_includeToolbarSearch = ToolbarSearchBinding.bind(includeToolbarSearch);

      id = R.id.loading_error_overlay;
      LoadingErrorOverlay loadingErrorOverlay = (LoadingErrorOverlay) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.page_count;
      ZTextView pageCount = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.page_count_and_pricing;
      LinearLayout pageCountAndPricing = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageCountAndPricing == null) {
        break missingId;
      }

      id = R.id.print_preview_page_rv;
      RecyclerView printPreviewPageRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (printPreviewPageRv == null) {
        break missingId;
      }

      id = R.id.print_price;
      ZTextView printPrice = (ZTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (printPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found.
      return new PrintPreviewPageBinding((ConstraintLayout) rootView, addToCartButton,
          bottomStripLayout, bottomStripLoader, binding_includeToolbarSearch, loadingErrorOverlay,
          pageCount, pageCountAndPricing, printPreviewPageRv, printPrice);
    }
    // id names the child whose lookup failed. For example, if page_count is absent, every earlier
    // lookup succeeded, id was last set to the page count id, and that resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
