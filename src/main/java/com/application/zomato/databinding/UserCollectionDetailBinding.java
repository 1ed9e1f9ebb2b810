/*
 * Binds a BookmarksViewModel to a collection screen made of a search bar, a list, a progress view,
 * a no-content view and an included empty-state layout. setViewModel, observed view-model
 * properties and changes in the included layout set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under a lock, recomputes only the values whose mask matches, applies them, and
 * then runs the included binding's own pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included binding.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.user.bookmarks.BookmarksRefreshListener;
import com.application.zomato.user.bookmarks.BookmarksSearchListener;
import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

public final class UserCollectionDetailBinding extends BookmarksBinding {

    /**
     * There are ten slots. The root in slot 0 includes the empty layout, and that layout's binding
     * goes into slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(
            0,
            new String[] {"user_collection_detail_empty_layout"},
            new int[] {5},
            new int[] {R.layout.user_collection_detail_empty_layout});
        // View ids fill slots 6 to 9; slots 1 to 4 are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.back_icon, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.right_icon, 9);
    }

    public UserCollectionDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UserCollectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the empty layout from slot 5, then no-content 4,
        // progress 3, list 2 and search bar 1.
        super(
            bindingComponent,
            root,
            (UserCollectionEmptyBinding) bindings[5],
            (NoContentView) bindings[4],
            (ZProgressView) bindings[3],
            (RecyclerView) bindings[2],
            (VSearchBar) bindings[1]);
        ZIconFontTextView backIcon = (ZIconFontTextView) bindings[7];
        LinearLayout constraintLayout = (LinearLayout) bindings[6];
        ZIconFontTextView rightIcon = (ZIconFontTextView) bindings[9];
        ZTextView title = (ZTextView) bindings[8];
        // Makes the empty layout a contained binding, so its rebind requests are handled through
        // this parent.
        setContainedBinding(this.emptyLayout);
        ((FrameLayout) bindings[0]).setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.application.zomato.databinding.BookmarksBinding
    public final void setViewModel(BookmarksViewModel viewModel) {
        // Observing slot 0 routes the view model's property changes to onFieldChange, and 651
        // below matches the id accepted by setVariable.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    /**
     * Field id 0 from the included layout sets bit 2. No mask in executeBindings includes bit 2,
     * so it only keeps hasPendingBindings true until the next pass.
     */
    public final boolean onEmptyLayoutChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-update sets a
            // new bit and schedules another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookmarksViewModel bookmarksViewModel = this.mViewModel;
        String hint = null;
        BookmarksRefreshListener refreshListener;
        BookmarksSearchListener searchListener;
        int noContentViewType;
        boolean searchEnabled;
        int emptyLayoutVisibility;
        int searchBarVisibility;
        int noContentViewVisibility;
        int progressVisibility;
        // Dirty bits: 1 view model replaced, 4 search bar visibility, 8 search enabled, 16 hint,
        // 32 progress, 64 no-content visibility, 128 no-content type, 256 empty layout visibility,
        // 512 invalidateAll. 1021 is the sum of all of these, and each later mask is 1 | 512 | one
        // property bit.
        if ((1021L & j) != 0L) {
            // Listeners are rebuilt around the current model only on replacement or invalidation;
            // a null model gives null listeners.
            if ((j & 513L) != 0L && bookmarksViewModel != null) {
                refreshListener = new BookmarksRefreshListener(bookmarksViewModel);
                searchListener = new BookmarksSearchListener(bookmarksViewModel);
            } else {
                refreshListener = null;
                searchListener = null;
            }
            // Mask 641 = 1 | 128 | 512. Network availability is checked at bind time, so when
            // offline or without a model the type is 0 whatever the model holds.
            noContentViewType = (j & 641L) != 0L && bookmarksViewModel != null && NetworkUtils.isNetworkAvailable() ? bookmarksViewModel.noContentViewType : 0;
            searchEnabled = (j & 521L) != 0L && bookmarksViewModel != null ? bookmarksViewModel.searchEnabled : false;
            // Visibility values: 0 is visible, 8 is gone.
            long emptyLayoutFlags = j & 769L;
            // Mask 769 = 1 | 256 | 512. A false flag or a null model gives 8.
            if (emptyLayoutFlags != 0L) {
                boolean emptyLayoutVisible;
                if (bookmarksViewModel != null) {
                    emptyLayoutVisible = bookmarksViewModel.emptyLayoutVisible;
                } else {
                    emptyLayoutVisible = false;
                }
                if (emptyLayoutFlags != 0L) {
                    j |= emptyLayoutVisible ? 2048L : 1024L;
                }
                emptyLayoutVisibility = !emptyLayoutVisible ? 8 : 0;
            } else {
                emptyLayoutVisibility = 0;
            }
            long searchBarFlags = j & 517L;
            if (searchBarFlags != 0L) {
                boolean searchBarVisible;
                if (bookmarksViewModel != null) {
                    searchBarVisible = bookmarksViewModel.searchBarVisible;
                } else {
                    searchBarVisible = false;
                }
                if (searchBarFlags != 0L) {
                    j |= searchBarVisible ? 32768L : 16384L;
                }
                searchBarVisibility = !searchBarVisible ? 8 : 0;
            } else {
                searchBarVisibility = 0;
            }
            long noContentViewFlags = j & 577L;
            if (noContentViewFlags != 0L) {
                boolean noContentViewVisible;
                if (bookmarksViewModel != null) {
                    noContentViewVisible = bookmarksViewModel.noContentViewVisible;
                } else {
                    noContentViewVisible = false;
                }
                if (noContentViewFlags != 0L) {
                    j |= noContentViewVisible ? 8192L : 4096L;
                }
                noContentViewVisibility = !noContentViewVisible ? 8 : 0;
            } else {
                noContentViewVisibility = 0;
            }
            if ((j & 529L) != 0L && bookmarksViewModel != null) {
                hint = bookmarksViewModel.searchHint;
            }
            // Mask 545 = 1 | 32 | 512. Example: fieldId 493 sets bit 32, so j = 32 reaches only
            // this value, and progressView.setVisibility is the only setter that runs below.
            long progressFlags = j & 545L;
            if (progressFlags != 0L) {
                boolean progressVisible;
                if (bookmarksViewModel != null) {
                    progressVisible = bookmarksViewModel.progressVisible;
                } else {
                    progressVisible = false;
                }
                if (progressFlags != 0L) {
                    j |= progressVisible ? 131072L : 65536L;
                }
                progressVisibility = !progressVisible ? 8 : 0;
            } else {
                progressVisibility = 0;
            }
        } else {
            // Reached only when j holds just bit 2, so every setter below is skipped.
            refreshListener = null;
            searchListener = null;
            hint = null;
            progressVisibility = 0;
            searchBarVisibility = 0;
            noContentViewVisibility = 0;
            noContentViewType = 0;
            searchEnabled = false;
            emptyLayoutVisibility = 0;
        }
        // Replacing the model also hands it to the included layout and rebinds the list, which a
        // single property change never does.
        if ((j & 513L) != 0L) {
            this.emptyLayout.setViewModel(bookmarksViewModel);
            this.noContentView.setOnRefreshListener(refreshListener);
            ViewModelBindings.bindRecyclerView(this.recyclerView, bookmarksViewModel);
            this.searchBar.setOnTextChangeListener(searchListener);
        }
        if ((j & 769L) != 0L) {
            this.emptyLayout.getRoot().setVisibility(emptyLayoutVisibility);
        }
        if ((j & 577L) != 0L) {
            this.noContentView.setVisibility(noContentViewVisibility);
        }
        if ((j & 641L) != 0L) {
            this.noContentView.setNoContentViewType(noContentViewType);
        }
        if ((545L & j) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
        if ((517L & j) != 0L) {
            this.searchBar.setVisibility(searchBarVisibility);
        }
        if ((521L & j) != 0L) {
            this.searchBar.setSearchEnabled(searchEnabled);
        }
        if ((j & 529L) != 0L) {
            this.searchBar.setHint(hint);
        }
        // Runs the included binding's pending work after its view model and visibility have been
        // set above.
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is in every mask, so a full invalidation recomputes every value, and the
            // included layout is invalidated as well.
            this.mDirtyFlags = 512L;
        }
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the included layout; any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            UserCollectionEmptyBinding emptyLayoutBinding = (UserCollectionEmptyBinding) object;
            return onEmptyLayoutChanged(fieldId);
        }
        BookmarksViewModel viewModel = (BookmarksViewModel) object;
        // Field id 0 sets bit 1, which refreshes every value just as replacing the model does.
        // Each other known id sets one bit; for example, 319 sets 128 for the no-content type.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 522) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 507) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 456) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else if (fieldId == 493) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        } else if (fieldId == 492) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
        } else if (fieldId == 319) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
        } else {
            if (fieldId != 317) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
        }
        return true;
    }

    /**
     * Forwards the lifecycle owner so the included layout observes with the same owner.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 651 is rejected; for 651 the value must be a BookmarksViewModel, or
        // the cast fails.
        if (651 != variableId) {
            return false;
        }
        setViewModel((BookmarksViewModel) variable);
        return true;
    }
}
