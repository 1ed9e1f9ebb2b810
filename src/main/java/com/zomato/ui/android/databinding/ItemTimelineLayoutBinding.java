/*
 * Binds one step of a timeline to a BaseTimeLineVM whose data field holds the step's texts and
 * flags. The nine mapped views are handed to TimeLineItemBinding, which owns the named view fields
 * read here, and only the root row is kept locally. Setting the model registers it as observable
 * field 0. Changes and full invalidations set dirty bits under the lock, and executeBindings reads
 * the data once per pass and sets every view from it.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.android.zcommons.legacyViews.NitroTextView;
import com.zomato.android.zcommons.legacyViews.ZTextButton;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineVM;

/**
 * Binds one timeline step (item_timeline_layout): title, description and footer, the lines above
 * and below (none above the first step, none below the last), and the action button.
 */
public class ItemTimelineLayoutBinding extends TimeLineItemBinding {

    @NonNull
    public final LinearLayout mboundView0;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public ItemTimelineLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps nine views: index 0 is the root row, and indices 1 to 8 go to the
        // superclass in the order its constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ItemTimelineLayoutBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[8],
                (NitroTextView) bindings[2], (NitroTextView) bindings[3], (View) bindings[7],
                (FrameLayout) bindings[4], (ZTextButton) bindings[5], (NitroTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on all nine views, the root included, so the layout tags mapBindings used
        // to find them do not stay on the views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTimeLineViewModel(@Nullable BaseTimeLineVM timeLineViewModel) {
        updateRegistration(0, timeLineViewModel);
        this.mTimeLineViewModel = timeLineViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (653 == variableId) {
            setTimeLineViewModel((BaseTimeLineVM) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        BaseTimeLineVM vm = this.mTimeLineViewModel;
        BaseTimeLineData data = vm != null ? vm.data : null;
        titleText.setText(data != null ? data.title : null);
        subtitleText.setText(data != null ? data.subtitle : null);
        // Subtitle and footer collapse when empty or null; with no data both are hidden and take
        // no space.
        subtitleText.setVisibility(data != null && !TextUtils.isEmpty(data.subtitle) ? View.VISIBLE : View.GONE);
        footerText.setText(data != null ? data.footerText : null);
        footerText.setVisibility(data != null && !TextUtils.isEmpty(data.footerText) ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space the line takes, so the step's layout does not
        // shift. The first step hides the top line, the last hides the bottom one, and a step with
        // both flags hides both. With no data both lines show.
        dividerTop.setVisibility(data != null && data.isFirst ? View.INVISIBLE : View.VISIBLE);
        dividerBottom.setVisibility(data != null && data.isLast ? View.INVISIBLE : View.VISIBLE);
        // The button needs both the flag and some text; for example, showAction true with an empty
        // actionText still hides it.
        boolean showAction = data != null && data.showAction && !TextUtils.isEmpty(data.actionText);
        actionButton.setText(data != null ? data.actionText : null);
        actionButton.setVisibility(showAction ? View.VISIBLE : View.GONE);
        // The listener comes from the model, not the data, so it is set even while the button is
        // hidden.
        actionButton.setOnClickListener(vm != null ? vm.actionClickListener : null);
    }
}
