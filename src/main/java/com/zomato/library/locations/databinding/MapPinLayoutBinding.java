/*
 * Abstract base holding 33 view references of the map pin layout as final fields, assigned in one
 * step by its constructor from views a subclass has already resolved. It has no variables, change
 * handling or executeBindings of its own; LocationMapBinding supplies those and tints the two
 * triangles. The fields cover the GPS message bubble, the toolbar and top info strip, two
 * my-location controls, the pin with its message and error layouts, the POI title, a prompt and
 * the search bar.
 */
package com.zomato.library.locations.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import com.zomato.ui.lib.snippets.ZTriangle;

public abstract class MapPinLayoutBinding extends ViewDataBinding {
      @NonNull
  public final RippleBackground rippleBackground;
      @NonNull
  public final LinearLayout gpsMessageLayout;
      @NonNull
  public final ZTextView gpsMessageTitle;
      @NonNull
  public final LinearLayout gpsMessageTextLayout;
      @NonNull
  public final ZTextView gpsMessageSubtitle;
      /**
       * LocationMapBinding tints this triangle with map_gps_color on its first binding pass.
       */
      @NonNull
  public final ZTriangle gpsTriangle;
      /**
       * Slot 0 of the subclass's binding array; the subclass clears its tag after construction.
       */
      @NonNull
  public final ConstraintLayout rootLayout;
      @NonNull
  public final LinearLayout mapToolbar;
      @NonNull
  public final FrameLayout mapTopInfo;
      @NonNull
  public final ZTextView mapTopInfoText;
      @NonNull
  public final LinearLayout myLocationV2;
      @NonNull
  public final ZIconFontTextView myLocationV2Icon;
      @NonNull
  public final ZTextView myLocationV2Text;
      @NonNull
  public final LinearLayout myLocationV3;
      @NonNull
  public final ZIconFontTextView myLocationV3Icon;
      @NonNull
  public final ZTextView pinErrorText;
      @NonNull
  public final ZImageView pinMapPin;
      @NonNull
  public final LinearLayout pinMessageErrorTextLayout;
      @NonNull
  public final ConstraintLayout pinMessageLayout;
      @NonNull
  public final LinearLayout pinMessageTextLayout;
      @NonNull
  public final ZTextView pinSubtitle;
      @NonNull
  public final ZTextView pinTitle;
      @NonNull
  public final LinearLayout poiLayoutV2;
      @NonNull
  public final FrameLayout poiTitleContainer;
      @NonNull
  public final ZTextView poiTitlePinV2;
      @NonNull
  public final LinearLayout promptLayout;
      @NonNull
  public final ZTextView promptSubtitle;
      @NonNull
  public final ZTextView promptTitle;
      @NonNull
  public final VSearchBar searchBar;
      @NonNull
  public final LinearLayout searchBarBottom;
      @NonNull
  public final ZIconFontTextView searchBarIcon;
      @NonNull
  public final ZTextView searchBarBottomText;
    /**
     * LocationMapBinding tints this triangle with map_pin_color on its first binding pass.
     */
    @NonNull
    public final ZTriangle mapPinTriangle;
    /**
     * Parameter order is the contract with subclasses, which pass views positionally. Reordering
     * or inserting a parameter requires the same change in every subclass call, or views land in
     * the wrong fields or throw ClassCastException.
     */
    public MapPinLayoutBinding(Object _bindingComponent, @NonNull View _root
        , RippleBackground rippleBackground
        , LinearLayout gpsMessageLayout
        , ZTextView gpsMessageTitle
        , LinearLayout gpsMessageTextLayout
        , ZTextView gpsMessageSubtitle
        , ZTriangle gpsTriangle
        , ConstraintLayout rootLayout
        , LinearLayout mapToolbar
        , FrameLayout mapTopInfo
        , ZTextView mapTopInfoText
        , LinearLayout myLocationV2
        , ZIconFontTextView myLocationV2Icon
        , ZTextView myLocationV2Text
        , LinearLayout myLocationV3
        , ZIconFontTextView myLocationV3Icon
        , ZTextView pinErrorText
        , ZImageView pinMapPin
        , LinearLayout pinMessageErrorTextLayout
        , ConstraintLayout pinMessageLayout
        , LinearLayout pinMessageTextLayout
        , ZTextView pinSubtitle
        , ZTextView pinTitle
        , LinearLayout poiLayoutV2
        , FrameLayout poiTitleContainer
        , ZTextView poiTitlePinV2
        , LinearLayout promptLayout
        , ZTextView promptSubtitle
        , ZTextView promptTitle
        , VSearchBar searchBar
        , LinearLayout searchBarBottom
        , ZIconFontTextView searchBarIcon
        , ZTextView searchBarBottomText
        , ZTriangle mapPinTriangle
    ) {
        // 0 local fields: the base observes nothing. The @NonNull annotations are not checked
        // here, so whatever is passed, including null, is stored as is.
        super(_bindingComponent, _root, 0);
        this.rippleBackground = rippleBackground;
        this.gpsMessageLayout = gpsMessageLayout;
        this.gpsMessageTitle = gpsMessageTitle;
        this.gpsMessageTextLayout = gpsMessageTextLayout;
        this.gpsMessageSubtitle = gpsMessageSubtitle;
        this.gpsTriangle = gpsTriangle;
        this.rootLayout = rootLayout;
        this.mapToolbar = mapToolbar;
        this.mapTopInfo = mapTopInfo;
        this.mapTopInfoText = mapTopInfoText;
        this.myLocationV2 = myLocationV2;
        this.myLocationV2Icon = myLocationV2Icon;
        this.myLocationV2Text = myLocationV2Text;
        this.myLocationV3 = myLocationV3;
        this.myLocationV3Icon = myLocationV3Icon;
        this.pinErrorText = pinErrorText;
        this.pinMapPin = pinMapPin;
        this.pinMessageErrorTextLayout = pinMessageErrorTextLayout;
        this.pinMessageLayout = pinMessageLayout;
        this.pinMessageTextLayout = pinMessageTextLayout;
        this.pinSubtitle = pinSubtitle;
        this.pinTitle = pinTitle;
        this.poiLayoutV2 = poiLayoutV2;
        this.poiTitleContainer = poiTitleContainer;
        this.poiTitlePinV2 = poiTitlePinV2;
        this.promptLayout = promptLayout;
        this.promptSubtitle = promptSubtitle;
        this.promptTitle = promptTitle;
        this.searchBar = searchBar;
        this.searchBarBottom = searchBarBottom;
        this.searchBarIcon = searchBarIcon;
        this.searchBarBottomText = searchBarBottomText;
        this.mapPinTriangle = mapPinTriangle;
    }
    public static final int sBindingVersion = 0;}
