/*
 * Builds a list cell's views in code and keeps them in step with its state: a column holding a row
 * (left icon; a weighted column of title, tags, secondary description and distance; share; right
 * icon), then a row of action buttons, a bottom button and a 1px separator. Most of what is shown
 * lives in the public data object, while tags, action buttons and the icon and distance styling
 * live in private fields. Every setter stores its value and then calls applyData, which redraws
 * every view from that combined state, so each call re-renders the whole cell.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.List;

/**
 * A list cell: image, title, descriptions and actions, drawn from a ZListItemData.
 */
public class ZListItem extends FrameLayout {

    /** The cell image's size; see ZListItemData.setImageSize for each one's dimensions. */
    public enum ImageSize {
        SMALL, MEDIUM, LARGE, PAYMENT, TREAT_SIZE, REGULAR
    }

    /** What the cell shows; after changing it directly, applyData shows the change. */
    public ZListItemData data = new ZListItemData();

    /**
     * Created once in the constructor and never replaced; applyData only rewrites their text,
     * visibility, listeners and styling.
     */
    private final TextView iconView;
    private final TextView titleView;
    private final TextView tagsView;
    private final TextView secondaryDescriptionView;
    private final TextView distanceView;
    private final TextView rightIconView;
    private final TextView shareView;
    private final LinearLayout actionButtonsView;
    private final TextView bottomButtonView;
    private final View bottomSeparatorView;

    /**
     * Kept outside data; applyData shows them only while data's show-new-action-buttons flag is
     * also set.
     */
    private List<ButtonData> actionButtons;
    /**
     * Neither tag goes into data; applyData joins their texts into the single tagsView.
     */
    private TagData tag1Data;
    private TagData tag2Data;
    /**
     * Written into the icon view's layout params on every applyData, so a width set here survives
     * later redraws.
     */
    private int iconLayoutWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * 0 means no override: applyData leaves the view's current color alone.
     */
    private int iconColor;
    /**
     * A dimension resource id, 0 meaning none; it is resolved to pixels and applied with
     * COMPLEX_UNIT_PX.
     */
    private int iconTextSizeRes;
    private int distanceTextColor;

    public ZListItem(Context context) {
        this(context, null);
    }

    public ZListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        iconView = new TextView(context);
        row.addView(iconView);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        tagsView = new TextView(context);
        secondaryDescriptionView = new TextView(context);
        distanceView = new TextView(context);
        texts.addView(titleView);
        texts.addView(tagsView);
        texts.addView(secondaryDescriptionView);
        texts.addView(distanceView);
        // Zero width with weight 1 makes the text column take all the width left over, which
        // pushes share and the right icon to the row's end.
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        shareView = new TextView(context);
        row.addView(shareView);
        rightIconView = new TextView(context);
        row.addView(rightIconView);
        column.addView(row);
        actionButtonsView = new LinearLayout(context);
        actionButtonsView.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(actionButtonsView);
        bottomButtonView = new TextView(context);
        column.addView(bottomButtonView);
        bottomSeparatorView = new View(context);
        bottomSeparatorView.setBackgroundColor(0x1F000000);
        // Full width and 1 pixel tall.
        column.addView(bottomSeparatorView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        addView(column);
        // Runs once with the default data so empty texts start hidden and the separator, share and
        // button visibility match the initial flags.
        applyData();
    }

    /** Shows data, the tags, the action buttons and the icon's look in the cell's views. */
    public void applyData() {
        show(titleView, data.getTitleText());
        show(secondaryDescriptionView, data.getSecondaryDescriptionText());
        show(distanceView, data.getDistance());
        // Setting the color back to 0 does not restore an earlier color; the view keeps the last
        // non-zero one applied.
        if (distanceTextColor != 0) {
            distanceView.setTextColor(distanceTextColor);
        }
        IconData icon = data.getIcon();
        show(iconView, icon == null ? null : icon.getCode());
        // Works because the constructor already added iconView to a parent, which gave it layout
        // params; before that they would be null.
        iconView.getLayoutParams().width = iconLayoutWidth;
        if (iconColor != 0) {
            iconView.setTextColor(iconColor);
        }
        if (iconTextSizeRes != 0) {
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(iconTextSizeRes));
        }
        // Joins the non-empty tag texts with two spaces between them, e.g. "Veg" and "New" give
        // "Veg  New"; with only tag2 set it is "New" with no leading spaces, and with neither the
        // tags line is hidden.
        StringBuilder tags = new StringBuilder();
        for (TagData tag : new TagData[]{tag1Data, tag2Data}) {
            if (tag != null && tag.getTagText() != null && !TextUtils.isEmpty(tag.getTagText().getText())) {
                tags.append(tags.length() == 0 ? "" : "  ").append(tag.getTagText().getText());
            }
        }
        show(tagsView, tags);
        // The arrow ">" takes precedence over the icon-font source; if the arrow is off and the
        // source is empty, the right icon is hidden.
        show(rightIconView, data.isShowRightArrow() ? ">" : data.getIconFontSource());
        // The same proceed listener is also set on the whole cell below, so a tap on either goes
        // to one handler.
        rightIconView.setOnClickListener(data.getProceedOnClickListener());
        shareView.setText("Share");
        // Both a listener and the show flag are needed; either missing hides the share view.
        shareView.setVisibility(data.getShareBtnClickListener() != null && data.isShowShareBtn() ? VISIBLE : GONE);
        shareView.setOnClickListener(data.getShareBtnClickListener());
        // Cleared first because applyData runs after every setter; without this each call would
        // add another copy of the buttons.
        actionButtonsView.removeAllViews();
        if (data.isShowNewActionButtons() && actionButtons != null) {
            for (ButtonData button : actionButtons) {
                TextView buttonView = new TextView(getContext());
                // A null entry still gets a view, with no text.
                buttonView.setText(button == null ? null : button.getText());
                actionButtonsView.addView(buttonView);
            }
        }
        ButtonData bottomButton = data.getBottomButtonData();
        show(bottomButtonView, bottomButton == null ? null : bottomButton.getText());
        bottomButtonView.setOnClickListener(data.getBottomButtonClickListener());
        bottomSeparatorView.setVisibility(data.isShowBottomSeparator() ? VISIBLE : GONE);
        setOnClickListener(data.getProceedOnClickListener());
    }

    /**
     * Null and "" both count as empty, so clearing a text hides its view rather than leaving a
     * blank gap.
     */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitleText(String titleText) {
        data.setTitleText(titleText);
        applyData();
    }

    public void setSecondaryDescriptionText(String text) {
        data.setSecondaryDescriptionText(text);
        applyData();
    }

    /** The icon-font code shown at the cell's right end (its menu). */
    public void setRightIconFontSource(String source) {
        data.setIconFontSource(source);
        applyData();
    }

    public void setShowRightArrow(boolean showRightArrow) {
        data.setShowRightArrow(showRightArrow);
        applyData();
    }

    public void setBottomButtonData(ButtonData buttonData) {
        data.setBottomButtonData(buttonData);
        applyData();
    }

    /** The icon at the cell's left; null hides it. */
    public void setIconData(IconData iconData) {
        data.setIcon(iconData);
        applyData();
    }

    public void setDistanceText(String distance) {
        data.setDistance(distance);
        applyData();
    }

    /** The buttons shown under the texts; none hides the row. */
    public void setupNewActionButtons(List<ButtonData> buttons) {
        actionButtons = buttons;
        // A null or empty list turns the flag off, which hides the buttons on the next applyData.
        data.setShowNewActionButtons(buttons != null && !buttons.isEmpty());
        applyData();
    }

    public void setTag1Data(TagData tagData) {
        tag1Data = tagData;
        applyData();
    }

    public void setTag2Data(TagData tagData) {
        tag2Data = tagData;
        applyData();
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        data.setShowBottomSeparator(showBottomSeparator);
        applyData();
    }

    /** The width in pixels of the left icon's box. */
    public void setIconLayoutWidth(int width) {
        iconLayoutWidth = width;
        applyData();
    }

    public void setIconColor(int color) {
        iconColor = color;
        applyData();
    }

    /** The left icon's text size, a dimension resource. */
    public void setIconTextSize(int dimenRes) {
        iconTextSizeRes = dimenRes;
        applyData();
    }

    public void setDistanceTextColor(int color) {
        distanceTextColor = color;
        applyData();
    }
}
