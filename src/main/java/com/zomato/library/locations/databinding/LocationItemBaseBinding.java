/*
 * Holds the eight view references of a location item layout, stored once by the constructor, and
 * exposes them again under the names another screen uses for its map card. Those getters map the
 * views across: getTitle returns detailText, getFooterTitle returns titleText, and getMapOverlay
 * returns dividerView. getImage does a fresh id lookup on each call.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationItemBaseBinding  extends ViewDataBinding {
      @NonNull
  public final ZButton primaryButton;
      @NonNull
  public final ConstraintLayout containerLayout;
      @NonNull
  public final ZTextView titleText;
      @NonNull
  public final View dividerView;
      @NonNull
  public final ZIconFontTextView iconText;
      @NonNull
  public final ZTextView subtitleText;
      @NonNull
  public final ZTextView detailText;
      @NonNull
  public final ConstraintLayout bottomContainerLayout;
    public LocationItemBaseBinding(Object _bindingComponent, @NonNull View _root
        , ZButton primaryButton
        , ConstraintLayout containerLayout
        , ZTextView titleText
        , View dividerView
        , ZIconFontTextView iconText
        , ZTextView subtitleText
        , ZTextView detailText
        , ConstraintLayout bottomContainerLayout
    ) {
        // 0 is the local field count: this base observes no LiveData or observables of its own.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.iconText = iconText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.bottomContainerLayout = bottomContainerLayout;
    }

    // The new-user location screen's names for the map card's views.
    public View getMapOverlay() { return dividerView; }
    /**
     * Callers wanting the view held in titleText must use getFooterTitle; getTitle gives
     * detailText.
     */
    public ZTextView getTitle() { return detailText; }
    public ZTextView getSubtitle() { return subtitleText; }
    public ZButton getEndButton() { return primaryButton; }
    public ConstraintLayout getGradientBackground() { return bottomContainerLayout; }
    public ConstraintLayout getFooterContainer() { return containerLayout; }
    public ZTextView getFooterTitle() { return titleText; }
    /**
     * Searches the view tree on every call and returns null when the layout has no pin_map_pin
     * view. The generic findViewById casts the result to ImageView.
     */
    public ImageView getImage() { return getRoot().findViewById(R.id.pin_map_pin); }
}
