/*
 * Binds a FeedListFragmentViewModel to a list, a SwipeRefreshLayout and an overlay. setViewModel
 * and observed property changes set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under a lock and updates only the views whose mask matches. Bit 1
 * means the whole view model changed, bit 32 means invalidateAll, and bits 2, 4, 8 and 16 each
 * track one property.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

public final class FeedListFragmentBinding extends FeedListBaseBinding {

    /**
     * Per onFieldChange and the masks: bit 2 marks swipe-enabled state, 4 the refresh listener, 8
     * refreshing, and 16 overlay data.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final NitroOverlay overlay;

    public FeedListFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all three slots come from the layout's binding tags: the root swipe
        // layout is slot 0, the list slot 1, and the overlay slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FeedListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.application.zomato.databinding.FeedListBaseBinding
    public final void setViewModel(FeedListFragmentViewModel viewModel) {
        // Observing the view model as slot 0 routes its property changes to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 653 is the same variable id that setVariable accepts.
        notifyPropertyChanged(653);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are read and cleared together, so a change that arrives during the view
            // updates sets a fresh bit and schedules another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedListFragmentViewModel feedListFragmentViewModel = this.mViewModel;
        NitroOverlayData nitroOverlayData = null;
        FeedListFragmentViewModel refreshListener;
        boolean refreshing;
        boolean swipeEnabled;
        // 63 covers every dirty bit. Each mask below is bit 1 plus bit 32 plus one property bit;
        // for example, 37 = 1 | 4 | 32 for the refresh listener. A null view model turns every
        // value into null or false.
        if ((63L & j) != 0L) {
            refreshListener = (j & 37L) != 0L && feedListFragmentViewModel != null ? feedListFragmentViewModel : null;
            FeedListFragmentViewModel.SwipeEnabledState swipeEnabledState;
            if ((j & 35L) != 0L && feedListFragmentViewModel != null && (swipeEnabledState = feedListFragmentViewModel.swipeEnabledState) != null) {
                swipeEnabled = swipeEnabledState.isSwipeEnabled();
            } else {
                swipeEnabled = false;
            }
            if ((j & 49L) != 0L && feedListFragmentViewModel != null) {
                nitroOverlayData = feedListFragmentViewModel.overlayData;
            }
            if ((j & 41L) != 0L && feedListFragmentViewModel != null) {
                refreshing = feedListFragmentViewModel.refreshing;
            } else {
                refreshing = false;
            }
        } else {
            refreshListener = null;
            nitroOverlayData = null;
            swipeEnabled = false;
            refreshing = false;
        }
        // Mask 33 (1 | 32) rebinds the list only when the view model is replaced or invalidated,
        // never on a single property change.
        if ((j & 33L) != 0L) {
            ViewModelBindings.bindRecyclerView(this.recyclerView, feedListFragmentViewModel);
        }
        if ((j & 35L) != 0L) {
            this.swipeRefreshLayout.setEnabled(swipeEnabled);
        }
        if ((j & 37L) != 0L) {
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
        // Example: fieldId 408 sets bit 8, so j = 8 passes only this test, and setRefreshing is
        // the only call that runs.
        if ((41L & j) != 0L) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((j & 49L) != 0L) {
            this.overlay.setItem(nitroOverlayData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask, so a full invalidation rewrites all five view properties.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        FeedListFragmentViewModel viewModel = (FeedListFragmentViewModel) object;
        // Field id 0 sets bit 1, which refreshes everything just as replacing the view model does.
        // An unknown field id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 407) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 587) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 408) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else {
            if (fieldId != 339) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (653 != variableId) {
            return false;
        }
        setViewModel((FeedListFragmentViewModel) variable);
        return true;
    }
}
