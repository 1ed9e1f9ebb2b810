/*
 * Binds a GoldCartViewModel to the gold cart screen, showing exactly one of a progress bar, a
 * content list, a no-content view or an included payment-failure layout according to the model's
 * integer state. Setting the model or a change notification from it ORs bits into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and writes
 * only the views whose bit masks match. The included layout_pg_failure binding shares this
 * binding's invalidation, pending check, lifecycle owner and execution pass.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;
import com.library.zomato.ordering.menucart.NewCartButton;
import com.zomato.android.zcommons.nocontentview.NoContentView;

public final class GoldCartBindingImpl extends GoldCartBinding {

    /**
     * Static layout tables passed to mapBindings so every instance resolves its views into the
     * same array slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots; the include declared inside the view in slot 1 places its
        // binding in slot 7, which the constructor casts to LayoutPgFailureBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"layout_pg_failure"}, new int[] {7}, new int[] {R.layout.layout_pg_failure});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id rather than by binding tag are mapped to fixed slots here, so
        // slots 6, 8, 9 and 10 hold those views.
        sViewsWithIds.put(R.id.closeButtonContainer, 6);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.view_cart_shadow, 9);
        sViewsWithIds.put(R.id.goldPurchaseCheckoutButton, 10);
    }

    /**
     * Bit 0x2 means the whole view model changed, bits 0x4 to 0x100 mean single model fields
     * changed, and 0x200 means full invalidation; starting at -1 keeps every bit set until the
     * constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView3;

    public GoldCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is walked once into an 11-slot array, and the private constructor then hands
        // typed slots to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GoldCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order, because each
        // slot is cast blindly to the type expected at that position.
        super(bindingComponent, root
            , (View) bindings[6]
            , (FrameLayout) bindings[1]
            , (NewCartButton) bindings[10]
            , (NoContentView) bindings[5]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[2]
            , (LayoutPgFailureBinding) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // the tags are free again once the views are resolved.
        this.closeButtonContainer.setTag(null);
        this.noContentView.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registering the included binding as contained links it to this binding's rebinding.
        setContainedBinding(this.layoutPgFailure);

        setRootTag(root);
        // Invalidating at the end of construction makes the first executeBindings write every
        // bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x200 is in every mask tested
                // in executeBindings and so forces every view to be rewritten.
                mDirtyFlags = 0x200L;
        }
        // The included failure layout is invalidated as well, so a full refresh also reaches its
        // own bound views.
        layoutPgFailure.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts both this binding's dirty bits and any pending bindings in the
            // included layout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPgFailure.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 651 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (651 == variableId) {
            setCartViewModel((GoldCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCartViewModel(@Nullable GoldCartViewModel CartViewModel) {
        // The model is observed in slot 1, so its change notifications reach onFieldChange as
        // localFieldId 1 and then markDirtyForField.
        updateRegistration(1, CartViewModel);
        this.mCartViewModel = CartViewModel;
        synchronized(this) {
            // OR keeps bits already pending, so a model swap during a partial update does not drop
            // earlier field changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPgFailure.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 only reacts to fieldId 0, which sets bit 0x1. That bit is outside the 0x3fe mask,
        // so it writes no views.
        switch (localFieldId) {
            case 0 :
                if (fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                return markDirtyForField(fieldId);
        }
        return false;
    }
    /**
     * Each model field id maps to one bit, and each bit feeds one group of views. 406 sets 0x4 for
     * the list, 383 sets 0x8 for the progress bar, 306 sets 0x10 for no-content visibility, 303 to
     * 305 set 0x20 to 0x80 for the no-content text and type, and 351 sets 0x100 for the failure
     * layout.
     */
    public final boolean markDirtyForField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 406) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 383) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unknown field id returns false, so the caller does not schedule a rebind for it.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoldCartViewModel cartViewModel = mCartViewModel;
        String subText = null;
        int contentVisibility;
        int noContentViewType;
        int layoutPgFailureRootVisibility;
        int progressBarVisibility;
        int noContentViewVisibility;
        String title;

        // 0x3fe covers every bit except 0x1, and every write below needs one of these bits. With
        // no match, the zero defaults in the else branch are never applied to a view.
        if ((dirtyFlags & 0x3feL) != 0) {
            int state;
            // The list and its sibling container are hidden unless the state is 200, 300 or 600
            if ((dirtyFlags & 0x206L) != 0 && cartViewModel != null && (state = cartViewModel.state) != 300 && state != 200 && state != 600) {
                contentVisibility = View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
            // 0x2e2 is the model bit, the full-invalidation bit and bits 0x20, 0x40 and 0x80. With
            // no model, the title stays null, noContentViewType is 0 and subText stays null.
            if ((dirtyFlags & 0x2e2L) != 0 && cartViewModel != null) {
                subText = cartViewModel.message;
                title = cartViewModel.title;
                noContentViewType = cartViewModel.noContentViewType;
            } else {
                title = null;
                noContentViewType = 0;
            }
            // Worked example: with state 400 the no-content view is VISIBLE, the content becomes
            // GONE because 400 is not 200, 300 or 600, the failure layout is GONE and the progress
            // bar is GONE.
            noContentViewVisibility = (dirtyFlags & 0x212L) != 0 && cartViewModel != null && cartViewModel.state != 400 ? View.GONE : View.VISIBLE;
            // The failure layout appears only for state 500, or when no model is set.
            layoutPgFailureRootVisibility = (dirtyFlags & 0x302L) != 0 && cartViewModel != null && cartViewModel.state != 500 ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x20aL) != 0 && cartViewModel != null) {
                // With state 100 only the progress bar shows. When no model is set, it shows
                // together with the other views, because every rule above falls back to VISIBLE.
                progressBarVisibility = cartViewModel.state == 100 ? View.VISIBLE : View.GONE;
            } else {
                progressBarVisibility = View.VISIBLE;
            }
        } else {
            title = null;
            subText = null;
            progressBarVisibility = 0;
            contentVisibility = 0;
            noContentViewType = 0;
            layoutPgFailureRootVisibility = 0;
            noContentViewVisibility = 0;
        }
        if ((dirtyFlags & 0x212L) != 0) {
            this.noContentView.setVisibility(noContentViewVisibility);
        }
        if ((dirtyFlags & 0x2e2L) != 0) {
            NoContentView noContentView = this.noContentView;
            // The boxed type is never null, and update is always non-null, so setNoContentViewType
            // and updateView run each time this block runs. Title and message are only applied
            // when they are non-null.
            Integer type = noContentViewType;
            Boolean update = Boolean.FALSE;
            if (noContentView != null) {
                if (type != null) {
                    noContentView.setNoContentViewType(type);
                }
                if (title != null) {
                    noContentView.setTitle(title);
                }
                if (subText != null) {
                    noContentView.setMessage(subText);
                }
                if (update != null) {
                    noContentView.updateView();
                }
            }
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // The list and the LinearLayout in slot 3 always share one visibility value.
            this.recyclerView.setVisibility(contentVisibility);
            this.mboundView3.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.layoutPgFailure.getRoot().setVisibility(layoutPgFailureRootVisibility);
        }
        // The included binding is executed on every pass, even when no bit of this binding
        // matched.
        executeBindingsOn(layoutPgFailure);
    }
}
