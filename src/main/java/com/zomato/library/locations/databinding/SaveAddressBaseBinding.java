/*
 * Abstract base holding 13 view references of the save-address screen, assigned once by its
 * constructor. They are the root, the save button and its layout, a header, the main frame, a
 * toolbar with close and title, a progress view, a RecyclerView, a bottom layout, and shimmer and
 * shine views. It carries no binding logic; SaveAddressBinding resolves the views and passes them
 * in.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public abstract class SaveAddressBaseBinding extends ViewDataBinding {
      @NonNull
  public final ConstraintLayout rootLayout;
      @NonNull
  public final ZButton saveAddressButton;
      @NonNull
  public final ConstraintLayout buttonLayout;
      @NonNull
  public final View headerView;
      @NonNull
  public final FrameLayout mainLayout;
      @NonNull
  public final LinearLayout maplessToolbar;
      @NonNull
  public final ZIconFontTextView maplessToolbarClose;
      @NonNull
  public final ZTextView maplessToolbarText;
      @NonNull
  public final ZProgressView progressView;
      @NonNull
  public final RecyclerView recyclerView;
      @NonNull
  public final LinearLayout bottomLayout;
      @NonNull
  public final ShimmerView saveAddressShimmerView;
      @NonNull
  public final View saveShineView;
    /**
     * Parameters are positional and must match the order of SaveAddressBinding's casts; a change
     * here requires the same change there.
     */
    public SaveAddressBaseBinding(Object _bindingComponent, @NonNull View _root
        , ConstraintLayout rootLayout
        , ZButton saveAddressButton
        , ConstraintLayout buttonLayout
        , View headerView
        , FrameLayout mainLayout
        , LinearLayout maplessToolbar
        , ZIconFontTextView maplessToolbarClose
        , ZTextView maplessToolbarText
        , ZProgressView progressView
        , RecyclerView recyclerView
        , LinearLayout bottomLayout
        , ShimmerView saveAddressShimmerView
        , View saveShineView
    ) {
        // 0 local fields: nothing is observed, and the constructor only stores the references it
        // is given.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.saveAddressButton = saveAddressButton;
        this.buttonLayout = buttonLayout;
        this.headerView = headerView;
        this.mainLayout = mainLayout;
        this.maplessToolbar = maplessToolbar;
        this.maplessToolbarClose = maplessToolbarClose;
        this.maplessToolbarText = maplessToolbarText;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.saveAddressShimmerView = saveAddressShimmerView;
        this.saveShineView = saveShineView;
    }
    public static final int sBindingVersion = 0;}
