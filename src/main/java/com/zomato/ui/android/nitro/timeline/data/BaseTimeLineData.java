package com.zomato.ui.android.nitro.timeline.data;

/**
 * One step of a status timeline: its title and description, the status icon, whether the line
 * above or below it is drawn, and an optional action button.
 */
public class BaseTimeLineData {

    public String title;
    public String subtitle;
    public String footerText;
    /** The status icon shown at the step. */
    public int iconType;
    /** The first step draws no line above it. */
    public boolean isFirst;
    /** The last step draws no line below it. */
    public boolean isLast;
    public int type;
    public String actionText;
    public boolean showAction;
    public String imageUrl;

    public BaseTimeLineData(String title, String subtitle, String footerText, int iconType,
                            boolean isFirst, boolean isLast, int type, String actionText,
                            boolean showAction, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.footerText = footerText;
        this.iconType = iconType;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.type = type;
        this.actionText = actionText;
        this.showAction = showAction;
        this.imageUrl = imageUrl;
    }
}
