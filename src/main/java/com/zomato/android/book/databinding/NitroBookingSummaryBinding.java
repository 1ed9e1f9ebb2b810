/*
 * Binds a BookingSummaryViewModel to five text views, a container and an included timeline
 * binding. The view at index 6 includes item_timeline_layout, and that child binding sits at index
 * 7 and is driven from this one: invalidateAll, hasPendingBindings and executeBindings each pass
 * on to it. Setting a view model marks bit 0x1, and executeBindings then rewrites every text, the
 * container's visibility and the child's timeline view model.
 */
package com.zomato.android.book.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.android.book.nitro.summary.viewmodel.BookingSummaryViewModel;
import com.zomato.ui.android.databinding.ItemTimelineLayoutBinding;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13;

/**
 * Binds the booking summary screen (nitro_booking_summary): when, party size, diner, the
 * restaurant's message, the address and the booking's status row, inside the container that the
 * screen shows once the booking is loaded.
 */
public class NitroBookingSummaryBinding extends ViewDataBinding {

    /**
     * Eight binding slots: the root, five text views, the container and the included timeline
     * binding.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);

    static {
        // Slot 6 includes item_timeline_layout once, and its binding lands in slot 7.
        sIncludes.setIncludes(6, new String[] {"item_timeline_layout"}, new int[] {7},
                new int[] {R.layout.item_timeline_layout});
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final TextView partySize;
    @NonNull
    public final TextView dinerName;
    @NonNull
    public final TextView restaurantMessage;
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout containerLayout;
    /** The booking's status (the view model's status timeline) and its edit action. */
    @NonNull
    public final ItemTimelineLayoutBinding statusTimeline;
    /** The snippet under the summary that the view model's image-text data fills. */
    @NonNull
    public final ZImageTextSnippetType13 imageTextSnippet;
    @Nullable
    public BookingSummaryViewModel viewModel;
    /** 0x1 the view model or one of its fields changed, 0x2 full rebind. */
    private long mDirtyFlags = -1L;

    public NitroBookingSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private NitroBookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dateTime = (TextView) bindings[1];
        this.partySize = (TextView) bindings[2];
        this.dinerName = (TextView) bindings[3];
        this.restaurantMessage = (TextView) bindings[4];
        this.address = (TextView) bindings[5];
        this.containerLayout = (LinearLayout) bindings[6];
        this.statusTimeline = (ItemTimelineLayoutBinding) bindings[7];
        // Registers the included binding as this binding's child.
        setContainedBinding(this.statusTimeline);
        // Found by id rather than from the bindings array, and executeBindings never sets it, so
        // its content is not filled by this class.
        this.imageTextSnippet = root.findViewById(R.id.image_text_snippet);
        // Clears tags on slots 1 to 6 only; slot 7 holds a binding, not a View, so including it
        // would fail the cast.
        for (int i = 1; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable BookingSummaryViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind reaches the timeline.
        statusTimeline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding has bits set or the timeline binding has work of its own.
        return statusTimeline.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (653 == variableId) {
            setViewModel((BookingSummaryViewModel) variable);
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
        // After invalidateAll the bits are 0x2, and 0x2 & 0x3 is 2, so a full rebind takes this
        // branch; with bits 0, it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            BookingSummaryViewModel vm = this.viewModel;
            // The container shows only once the repository holds booking details; any view model
            // set here needs a non-null repository.
            containerLayout.setVisibility(vm != null && vm.repository.bookingDetails != null ? View.VISIBLE : View.GONE);
            dateTime.setText(vm != null ? vm.dateTime : null);
            partySize.setText(vm != null ? vm.partySize : null);
            dinerName.setText(vm != null ? vm.dinerName : null);
            restaurantMessage.setText(vm != null ? vm.restaurantMessage : null);
            address.setText(vm != null ? vm.address : null);
            // Hands the timeline its own view model; the child binds it when it is executed below.
            statusTimeline.setTimeLineViewModel(vm != null ? vm.statusTimeline : null);
        }
        // Runs outside the dirty check, so the timeline's own pending changes are executed even
        // when this binding's bits are 0.
        executeBindingsOn(statusTimeline);
    }
}
