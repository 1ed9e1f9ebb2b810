/*
 * Declares an abstract binding for a timeline item layout that holds eight views: the top and
 * bottom dividers, title, subtitle and footer text, a bottom bar, a content frame and an action
 * button. It also holds the timeline view model and leaves setTimeLineViewModel to a subclass.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.android.zcommons.legacyViews.ZTextButton;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineVM;

public abstract class TimeLineItemBinding extends ViewDataBinding {
    public TimeLineItemBinding(Object obj, View view, View dividerTop, View dividerBottom, NitroTextView titleText, NitroTextView subtitleText, View bottomBar, FrameLayout contentFrame, ZTextButton actionButton, NitroTextView footerText) {
        // The 1 is the number of observable field slots the base class reserves.
        super(obj, view, 1);

        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomBar = bottomBar;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @NonNull
    public final ZTextButton actionButton;
    @NonNull
    public final View bottomBar;
    /**
     * The only non-final field, so it can change after construction, while the views are fixed by
     * the constructor.
     */
    public BaseTimeLineVM mTimeLineViewModel;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final NitroTextView footerText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroTextView titleText;

    public abstract void setTimeLineViewModel(BaseTimeLineVM timeLineViewModel);

    static {
        // Java allows assigning a static final before its declaration when the assignment uses the
        // simple name.
        layoutVariant = 0;
    }
    public static final int layoutVariant;
}
