/*
 * Shows a DailyTextMenuItem as either a RecyclerView or an empty-state NoContentView. setItem and
 * onFieldChange set bits in dirtyFlags and request a rebind; executeBindings then takes and clears
 * the bits under the lock and runs only the updates whose mask they touch.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.dailytextmenu.DailyTextMenuItem;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings;

public final class DailyTextMenuListBinding extends DailyTextMenuBinding {
    @NonNull
    public final NoContentView noContentView;
    /**
     * Bit 1 means the item was replaced or reported a whole-object change, bit 2 means its field
     * 492 changed, and bit 4 means invalidateAll ran; the field is only touched under synchronized
     * (this).
     */
    public long dirtyFlags;

    public DailyTextMenuListBinding(DataBindingComponent component, @NonNull View view) {
        // The three tagged views land in slots 0 (root LinearLayout), 1 (NoContentView) and 2
        // (RecyclerView).
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private DailyTextMenuListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[2]);
        // Every bit is set until invalidateAll below narrows it to 4, which falls in both masks,
        // so the first pass sets both visibility and the list.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setItem(DailyTextMenuItem dailyTextMenuItem) {
        // Registering the item as slot 0 routes its field changes to onFieldChange with
        // localFieldId 0 and replaces any earlier item in that slot.
        updateRegistration(0, dailyTextMenuItem);
        this.mItem = dailyTextMenuItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int recyclerVisibility;
        int noContentVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DailyTextMenuItem dailyTextMenuItem = this.mItem;
        // Example: a new item sets bit 1, and 1 & 7 is nonzero; with showNoContentView true the
        // empty view gets 0 (VISIBLE) and the list gets 8 (GONE). A null item counts as false, so
        // the list shows.
        long itemDirtyFlags = dirtyFlags & 7;
        if (itemDirtyFlags != 0) {
            boolean showNoContentView = false;
            if (dailyTextMenuItem != null) {
                showNoContentView = dailyTextMenuItem.showNoContentView;
            }
            if (itemDirtyFlags != 0) {
                if (showNoContentView) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // Either the empty state or the list is shown, never both.
            noContentVisibility = showNoContentView ? 0 : 8;
            recyclerVisibility = showNoContentView ? 8 : 0;
        } else {
            noContentVisibility = 0;
            recyclerVisibility = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.noContentView.setVisibility(noContentVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        // Mask 5 is bits 1 and 4: replacing the item or invalidating rebinds the list, while a
        // field 492 change (bit 2) only updates visibility.
        if ((dirtyFlags & 5) != 0) {
            ViewModelBindings.bindRecyclerView(this.recyclerView, dailyTextMenuItem);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        DailyTextMenuItem dailyTextMenuItem = (DailyTextMenuItem) obj;
        // Field id 0 means the whole object changed, so it shares bit 1 with replacing the item.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 492) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (651 != variableId) {
            return false;
        }
        setItem((DailyTextMenuItem) obj);
        return true;
    }
}
