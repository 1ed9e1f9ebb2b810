/*
 * Holds the display state for one list row and turns it into values that data-bound views read:
 * text, colours, sizes, visibility flags and click or editor listeners. Visibility getters return
 * View.VISIBLE or View.GONE depending on whether the matching text is empty, and colour getters
 * swap sentinel values (-1 or 0) for defaults. Some setters call notifyPropertyChanged with a
 * property id so observers refresh. The others only store the value and signal nothing. The static
 * helpers act on views directly, setting alpha, gravity, size, RelativeLayout rules and text
 * colour.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.io.Serializable;

public class ZListItemData extends BaseObservable implements Serializable {
    private IconData icon;

    /**
     * A disabled row is shown at half opacity (0.5 alpha) and an enabled one at full opacity. Only
     * the alpha changes; the view's enabled state and clickability are left as they are.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public static void setImageAlignment(View view, boolean topAligned) {
        // The cast requires the view's parent to be a FrameLayout; any other LayoutParams type
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (topAligned) {
            params.gravity = Gravity.TOP;
        } else {
            params.gravity = Gravity.CENTER;
        }

        // The mutated params are assigned back so the view requests a new layout with the new
        // gravity.
        view.setLayoutParams(params);
    }

    /**
     * The size constant chooses dimension resources for width and height. getDimension returns
     * float pixels, which the int cast truncates. imageSize must be non-null, because switching on
     * a null enum throws NullPointerException. The params are changed in place and not reassigned.
     */
    public static void setImageSize(RoundedImageView imageView, ZListItem.ImageSize imageSize) {
        switch (imageSize) {
            case SMALL:
                imageView.getLayoutParams().width = (int) imageView.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                imageView.getLayoutParams().height = (int) imageView.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case MEDIUM:
                imageView.getLayoutParams().width = (int) imageView.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                imageView.getLayoutParams().height = (int) imageView.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case LARGE:
                imageView.getLayoutParams().width = (int) imageView.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                imageView.getLayoutParams().height = (int) imageView.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // This is the only case using FIT_XY, which stretches the image to fill the box
            // without keeping its aspect ratio. Its width and height also come from two separate
            // resources, so the box need not be square.
            case PAYMENT:
                imageView.getLayoutParams().width = (int) imageView.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_width);
                imageView.getLayoutParams().height = (int) imageView.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_height);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            // Width and height come from different resources, so this size can be non-square while
            // still using CENTER_CROP.
            case TREAT_SIZE:
                imageView.getLayoutParams().width = (int) imageView.getContext().getResources().getDimension(R.dimen.iconfont_size_large);
                imageView.getLayoutParams().height = (int) imageView.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_24);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case REGULAR:
                imageView.getLayoutParams().width = (int) imageView.getContext().getResources().getDimension(R.dimen.aerobar_imageview_dimentation);
                imageView.getLayoutParams().height = (int) imageView.getContext().getResources().getDimension(R.dimen.aerobar_imageview_dimentation);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    public static void setLayoutCenterHorizontal(View view, boolean centerHorizontal) {
        // The cast requires a RelativeLayout parent. Adding or removing the rule and then
        // reassigning the params makes the centring toggle take effect on the next layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (centerHorizontal) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        view.setLayoutParams(params);
    }

    /**
     * This takes a colour type code and lets NitroTextView resolve it. The method below takes a
     * colour value that is already resolved.
     */
    public static void ztextview_color(NitroTextView nitroTextView, int colorType) {
        nitroTextView.setTextColorType(colorType);
    }

    public static void ztextview_iconfont_color(IconFont iconFont, int color) {
        iconFont.setTextColor(color);
    }

    /**
     * Public and defaulting to 4. Writing it directly skips the notification that
     * setTitleTextViewType sends.
     */
    public int titleTextViewType = 4;

    private ButtonData bottomButtonData;
    private boolean showNewActionButtons = false;
    private boolean showShareBtn = false;
    private boolean showRightArrow;
    /**
     * A boxed Integer defaulting to 0. setImageID accepts null, so readers of getImageID must
     * handle null.
     */
    private Integer imageID = 0;
    private String imageUrl;
    private CharSequence titleText;
    private CharSequence descriptionText;
    private String secondaryDescriptionText;
    private String iconFontSource;
    /**
     * A value of 0 means unset, and getIconFontColor then uses the theme accent. Because of this,
     * a fully transparent colour (0) cannot be stored here.
     */
    private int iconFontColor;
    /**
     * -1 means "use the default", which getDescriptionColor resolves. -1 is also the colour int
     * 0xFFFFFFFF (opaque white), so passing white resolves to the default instead.
     */
    private int descriptionColor = -1;
    /**
     * Same -1 sentinel as descriptionColor: opaque white set through setTitleColor falls back to
     * getDefaultColor.
     */
    private int titleColor = -1;
    private String distance;
    private String tagText;
    private int tagColor;
    private String rightText;
    private boolean showLoader = false;
    private boolean enabled = true;
    private boolean editing = false;
    private View.OnClickListener proceedOnClickListener = null;
    private View.OnClickListener shareBtnClickListener = null;
    private View.OnClickListener bottomButtonClickListener = null;
    private TextView.OnEditorActionListener editorActionListener = null;
    private View.OnFocusChangeListener onFocusChangeListener = null;
    private boolean titleCenterHorizontal;
    private int descriptionTextViewType = 23;
    private boolean showTopSeparator;
    private boolean showBottomSeparator;
    private ZListItem.ImageSize imageSize = ZListItem.ImageSize.SMALL;
    private int textViewType = 4;
    private boolean topAlign = false;
    /**
     * The resource-based defaults from here down are looked up once, when each instance is
     * constructed.
     */
    private float cornerRadius = ResourceUtils.h(R.dimen.corner_radius_tiny);
    private int editTextStyle = R.style.BodySubtextText;
    private int descriptionMaxLines = 500;
    private int drawableResourceId = 0;
    private int drawableSize = ResourceUtils.i(R.dimen.iconfont_size_larger);
    /**
     * Stays -1f unless setIconFontSize receives one of the type codes it handles.
     */
    private float iconFontSize = -1f;
    private int defaultColor = NitroTextView.e(0);
    private int defaultDescriptionColor = ResourceUtils.a(R.color.z_color_blue);
    private int rightTextColor = ResourceUtils.a(R.color.z_color_grey);
    private int bottomPadding = ResourceUtils.h(R.dimen.nitro_side_padding);
    private int topPadding = ResourceUtils.h(R.dimen.nitro_side_padding);
    private int secondaryDescriptionColor;
    private int rightTextViewType = 34;
    private float descriptionLineSpacing = 0f;

    public View.OnClickListener getBottomButtonClickListener() {
        return bottomButtonClickListener;
    }

    public ButtonData getBottomButtonData() {
        return bottomButtonData;
    }

    public int getBottomPadding() {
        return this.bottomPadding;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public int getDefaultColor() {
        return this.defaultColor;
    }

    public int getDefaultDescriptionColor() {
        return this.defaultDescriptionColor;
    }

    public int getDescriptionColor() {
        // Example: with descriptionColor left at -1, this returns defaultDescriptionColor, the
        // blue resource unless changed. After setDescriptionColor(someRed), it returns someRed.
        return descriptionColor == -1 ? getDefaultDescriptionColor() : descriptionColor;
    }

    public float getDescriptionLineSpacing() {
        return descriptionLineSpacing;
    }

    public int getDescriptionMaxLines() {
        return descriptionMaxLines;
    }

    public CharSequence getDescriptionText() {
        return descriptionText;
    }

    public int getDescriptionTextViewType() {
        return descriptionTextViewType;
    }

    public int getDescriptionVisibility() {
        // The description is hidden while editing even when the text is non-empty. Null and empty
        // text also hide it.
        return !TextUtils.isEmpty(descriptionText) && !isEditing() ? View.VISIBLE : View.GONE;
    }

    public String getDistance() {
        return distance;
    }

    public Drawable getDrawableResource() {
        // 0 means no custom drawable, so a fixed placeholder drawable is returned instead.
        if (drawableResourceId != 0) {
            return ResourceUtils.k(drawableResourceId);
        }
        return ResourceUtils.k(R.drawable.images_background);
    }

    public int getDrawableSize() {
        return drawableSize;
    }

    public int getEditTextStyle() {
        return editTextStyle;
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    public IconData getIcon() {
        return icon;
    }

    public int getIconFontColor() {
        return iconFontColor == 0 ? ResourceUtils.c(android.R.attr.colorAccent) : iconFontColor;
    }

    public float getIconFontSize() {
        return iconFontSize;
    }

    public String getIconFontSource() {
        return iconFontSource;
    }

    public int getIconFontVisibility() {
        return TextUtils.isEmpty(iconFontSource) ? View.GONE : View.VISIBLE;
    }

    public Integer getImageID() {
        return imageID;
    }

    public ZListItem.ImageSize getImageSize() {
        return imageSize;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageViewVisibility() {
        // && binds tighter than ||. The image is shown if imageUrl is non-empty, or if there is no
        // icon font and a drawable id is set. Example: iconFontSource "x", drawableResourceId 5
        // and imageUrl empty gives GONE; the same values with imageUrl "u" give VISIBLE.
        return TextUtils.isEmpty(iconFontSource) && drawableResourceId != 0 || !TextUtils.isEmpty(imageUrl) ? View.VISIBLE : View.GONE;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return this.onFocusChangeListener;
    }

    public int getProceedIconVisibility() {
        // A non-empty tag always hides the arrow, even when showRightArrow is true.
        return showRightArrow && TextUtils.isEmpty(tagText) ? View.VISIBLE : View.GONE;
    }

    public View.OnClickListener getProceedOnClickListener() {
        return proceedOnClickListener;
    }

    public String getRightText() {
        return rightText;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public int getRightTextViewType() {
        return rightTextViewType;
    }

    public int getRightTextVisibility() {
        return TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE;
    }

    public int getSecondaryDescriptionColor() {
        // 0 means unset here, which falls back to the text colour resource.
        return this.secondaryDescriptionColor != 0 ? secondaryDescriptionColor : ResourceUtils.a(R.color.z_text_color);
    }

    public String getSecondaryDescriptionText() {
        return secondaryDescriptionText;
    }

    public int getSecondaryDescriptionVisibility() {
        return TextUtils.isEmpty(secondaryDescriptionText) ? View.GONE : View.VISIBLE;
    }

    public View.OnClickListener getShareBtnClickListener() {
        return shareBtnClickListener;
    }

    public int getTagColor() {
        return tagColor;
    }

    public String getTagText() {
        return tagText;
    }

    public int getTagVisibility() {
        return TextUtils.isEmpty(tagText) ? View.GONE : View.VISIBLE;
    }

    public int getTextViewType() {
        return textViewType;
    }

    public int getTitleColor() {
        // Example: titleColor -1 returns defaultColor, which starts as NitroTextView.e(0). Any
        // other stored value is returned as is.
        return titleColor == -1 ? getDefaultColor() : titleColor;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public int getTitleTextViewType() {
        return titleTextViewType;
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE;
    }

    public boolean getTopAlign() {
        // This is derived, unlike isTopAlign, which returns the flag stored by setImageTopAlign.
        // It is true when the description or the secondary description is visible. While editing,
        // the description counts as hidden, so only a secondary description can make this true.
        return !(getDescriptionVisibility() == View.GONE && getSecondaryDescriptionVisibility() == View.GONE);
    }

    public int getTopPadding() {
        return this.topPadding;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    public boolean isShowNewActionButtons() {
        return showNewActionButtons;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public boolean isShowShareBtn() {
        return showShareBtn;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public boolean isTitleCenterHorizontal() {
        return titleCenterHorizontal;
    }

    public boolean isTopAlign() {
        return topAlign;
    }

    public void setBottomButtonClickListener(View.OnClickListener bottomButtonClickListener) {
        this.bottomButtonClickListener = bottomButtonClickListener;
    }

    public void setBottomButtonData(ButtonData bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        // The id passed to notifyPropertyChanged must match the bound property's generated id; a
        // wrong id would refresh a different binding.
        notifyPropertyChanged(50);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDefaultDescriptionColor(int defaultDescriptionColor) {
        this.defaultDescriptionColor = defaultDescriptionColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setDescriptionLineSpacing(float descriptionLineSpacing) {
        this.descriptionLineSpacing = descriptionLineSpacing;
        notifyPropertyChanged(133);
    }

    public void setDescriptionMaxLines(int descriptionMaxLines) {
        this.descriptionMaxLines = descriptionMaxLines;
    }

    public void setDescriptionText(CharSequence descriptionText) {
        // Stores the text without notifying observers, so bound views will not pick up the change
        // or the visibility it drives from this call alone.
        this.descriptionText = descriptionText;
    }

    public void setDescriptionTextViewType(int descriptionTextViewType) {
        this.descriptionTextViewType = descriptionTextViewType;
        notifyPropertyChanged(136);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDrawableResourceId(int drawableResourceId) {
        this.drawableResourceId = drawableResourceId;
    }

    public void setDrawableSize(int drawableSize) {
        this.drawableSize = drawableSize;
        // Notifies so that a bound icon or drawable can resize after construction.
        notifyPropertyChanged(147);
    }

    public void setEditTextStyle(int editTextStyle) {
        this.editTextStyle = editTextStyle;
    }

    public void setEditing(boolean editing) {
        // Editing state feeds several derived values (getDescriptionVisibility, getTopAlign,
        // shouldTitleBeVerticallyCentered), so two ids are notified here instead of one.
        this.editing = editing;
        notifyPropertyChanged(150);
        notifyPropertyChanged(138);
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public void setEnabled(boolean enabled) {
        // Stores the flag only. Dimming a view is done separately by the static setEnabled(View,
        // boolean).
        this.enabled = enabled;
    }

    public void setIcon(IconData icon) {
        this.icon = icon;
    }

    public void setIconFontColor(int iconFontColor) {
        this.iconFontColor = iconFontColor;
    }

    /**
     * The argument is a type code, not a size. 0 and 1 share the big size and 2 picks the drawer
     * size. Any other code leaves iconFontSize unchanged, at -1f if it was never set.
     */
    public void setIconFontSize(int type) {
        switch (type) {
            case 0:
            case 1:
                this.iconFontSize = ResourceUtils.f(R.dimen.iconfont_size_big);
                break;
            case 2:
                this.iconFontSize = ResourceUtils.f(R.dimen.iconfont_size_drawer);
                break;
            default:
                break;
        }
    }

    public void setIconFontSource(String iconFontSource) {
        this.iconFontSource = iconFontSource;
    }

    public void setImageID(Integer imageID) {
        this.imageID = imageID;
    }

    public void setImageSize(ZListItem.ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public void setImageTopAlign(boolean topAlign) {
        // Writes the stored flag that isTopAlign reads. getTopAlign ignores it and derives its
        // answer from description visibility.
        this.topAlign = topAlign;
        notifyPropertyChanged(616);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setProceedOnClickListener(View.OnClickListener proceedOnClickListener) {
        this.proceedOnClickListener = proceedOnClickListener;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        notifyPropertyChanged(446);
    }

    public void setRightTextViewType(int rightTextViewType) {
        this.rightTextViewType = rightTextViewType;
        notifyPropertyChanged(447);
    }

    public void setSecondaryDescriptionColor(int secondaryDescriptionColor) {
        this.secondaryDescriptionColor = secondaryDescriptionColor;
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        this.secondaryDescriptionText = secondaryDescriptionText;
    }

    public void setShareBtnClickListener(View.OnClickListener shareBtnClickListener) {
        this.shareBtnClickListener = shareBtnClickListener;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public void setShowNewActionButtons(boolean showNewActionButtons) {
        this.showNewActionButtons = showNewActionButtons;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public void setShowShareBtn(boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTextViewType(int textViewType) {
        this.textViewType = textViewType;
        notifyPropertyChanged(598);
    }

    public void setTitleCenterHorizontal(boolean titleCenterHorizontal) {
        this.titleCenterHorizontal = titleCenterHorizontal;
    }

    public void setTitleColor(int titleColor) {
        // Stores a colour int as given. Passing -1 makes getTitleColor fall back to the default
        // colour.
        this.titleColor = titleColor;
    }

    public void setTitleColorType(int titleColor) {
        // Converts a colour type code through NitroTextView.e before storing it, unlike
        // setTitleColor, which stores a raw colour int.
        this.titleColor = NitroTextView.e(titleColor);
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextViewType(int titleTextViewType) {
        this.titleTextViewType = titleTextViewType;
        notifyPropertyChanged(612);
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        notifyPropertyChanged(618);
    }

    public boolean shouldTitleBeVerticallyCentered() {
        // True only when neither description line is shown and the row is not editing. Example:
        // empty description, empty secondary text and editing false give true. Setting editing to
        // true gives false, even though both descriptions are still hidden.
        return getDescriptionVisibility() == View.GONE && !isEditing() && getSecondaryDescriptionVisibility() == View.GONE;
    }

    /**
     * Stores the flag without notifying observers. isShowLoader reads it.
     */
    public void showLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
