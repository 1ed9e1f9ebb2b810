/*
 * Connects a search-events view model to its views through androidx data binding: the constructor
 * maps the layout into eight slots, keeps an included date picker binding and an overlay, and
 * marks everything dirty. Setting the view model, or a change event from it or from its date
 * picker view model, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, reads only the view model properties whose bits are set, and pushes them
 * into the date picker binding, the overlay and the recycler view.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.search.events.viewModel.SearchEventsItemViewModel;
import com.application.zomato.search.events.viewModel.SearchEventsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public final class SearchEventsBinding extends SearchEventsBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 date picker view model, 0x2 view model, 0x4 overlay data, 0x8 invalidate all.
    public long mDirtyFlags;
    @NonNull
    public final NitroOverlay locationOverlay;
    public final DatePickerItemBinding datePickerBinding;

    static {
        // Eight slots: 0 root, 1 recycler view, 2 sticky header container, 3 overlay, 4 the
        // included date picker binding placed inside slot 2, and 5 to 7 the id-only views listed
        // in sViewsWithIds.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(
                2,
                new String[]{"layout_date_picker_item"},
                new int[]{4},
                new int[]{com.application.zomato.R.layout.layout_date_picker_item}
        );
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.application.zomato.R.id.app_bar_layout, 5);
        sViewsWithIds.put(com.application.zomato.R.id.header, 6);
        sViewsWithIds.put(com.application.zomato.R.id.location_container, 7);
    }

    public SearchEventsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks by slot.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchEventsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (RecyclerView) bindings[1],
                (StickyHeadContainer) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        Toolbar header = (Toolbar) bindings[6];
        FrameLayout locationContainer = (FrameLayout) bindings[7];
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.datePickerBinding = (DatePickerItemBinding) bindings[4];
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.datePickerBinding);
        this.locationOverlay = (NitroOverlay) bindings[3];
        this.locationOverlay.setTag(null);
        this.recyclerView.setTag(null);
        this.stickyHeadContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means any dirty bit here or unfinished work in the included date picker binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.datePickerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 0x8 alone makes every mask in executeBindings match, since 8
            // is part of 15, 11, 14 and 10.
            this.mDirtyFlags = 8L;
        }
        this.datePickerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 651 is accepted; any other id returns false to report it was not
        // handled.
        if (651 == variableId) {
            setViewModel((SearchEventsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                SearchEventsItemViewModel datePickerViewModel = (SearchEventsItemViewModel) object;
                // Only whole-object change events on the date picker view model mark it dirty;
                // other field ids are ignored.
                if (fieldId == com.application.zomato.BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                SearchEventsViewModel viewModel = (SearchEventsViewModel) object;
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 339 sets bit 0x4 and a whole-object change sets bit 0x2; other field ids return
     * false.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == com.application.zomato.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 339) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchEventsViewModel viewModel) {
        // Observes the new view model in local slot 1, which routes its change events to case 1 of
        // onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.datePickerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        SearchEventsItemViewModel datePickerViewModel = null;
        NitroOverlayData viewModelNitroOverlayData = null;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a change arriving during binding
            // sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchEventsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15L) != 0) {

            // 11 is 0x1, 0x2 and 0x8: the date picker view model is re-read and re-registered in
            // slot 0 when it, the view model or everything changed; a null view model registers
            // null.
            if ((dirtyFlags & 11L) != 0) {

                if (viewModel != null) {
                    datePickerViewModel = viewModel.datePickerViewModel;
                }
                updateRegistration(0, datePickerViewModel);
            }
            if ((dirtyFlags & 14L) != 0) {

                if (viewModel != null) {
                    viewModelNitroOverlayData = viewModel.nitroOverlayData;
                }
            }
        }
        if ((dirtyFlags & 11L) != 0) {

            this.datePickerBinding.setDatePickerViewModel(datePickerViewModel);
        }
        // Example: only field 339 changed, so flags are 4; 4&11 and 4&10 are 0, so only this
        // overlay update runs.
        if ((dirtyFlags & 14L) != 0) {

            BaseNitroOverlay overlay = this.locationOverlay;
            int overlayState = BaseNitroOverlay.overlayState;
            overlay.setItem(viewModelNitroOverlayData);
        }
        // 10 is 0x2 and 0x8: the recycler view is rebound only when the view model itself changed
        // or everything was invalidated.
        if ((dirtyFlags & 10L) != 0) {

            ViewModelBindings.bindRecyclerView(this.recyclerView, viewModel);
        }
        // Runs the included binding's own pending work after its view model has been set above.
        executeBindingsOn(this.datePickerBinding);
    }
}
