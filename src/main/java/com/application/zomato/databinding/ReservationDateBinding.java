/*
 * Binds a reservation-date layout that has no bound expressions: it resolves the layout's tagged
 * views, clears the root tag and keeps only a pending-pass flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public final class ReservationDateBinding extends BaseConnectBinding {
    /**
     * Maps view ids to array slots for mapBindings; slot 0 is the root, so the seven ids take 1 to
     * 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.dateLayout, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.timings, 4);
        sViewsWithIds.put(R.id.guestsData, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.statusTextValue, 7);
    }

    public ReservationDateBinding(DataBindingComponent component, @NonNull View view) {
        super(component, view);
        this.dirtyFlags = -1;
        // The array of 8 (the root plus 7 ids) is used only to clear the root's tag; the other
        // views get no field here.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id as handled and ignores the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }
}
