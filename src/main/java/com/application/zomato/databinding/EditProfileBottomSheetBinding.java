/*
 * Binds an edit-profile bottom sheet layout that has no expressions: it looks up the sheet's views
 * once and hands them to the superclass constructor as fields. sViewsWithIds maps each view id to
 * a slot in the array built by mapBindings, and the private constructor reads those slots by
 * number. executeBindings, onFieldChange and setVariable carry no data, so dirtyFlags only records
 * whether a pass is pending.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public final class EditProfileBottomSheetBinding extends EditProfileBinding {
    /**
     * Static table, filled once below, that maps view ids to array slots. Slot 0 is kept for the
     * root, so the ids use 1 to 34, and changing a slot here means changing the matching index in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.root_bottom_sheet_layout, 1);
        sViewsWithIds.put(R.id.root_container, 2);
        sViewsWithIds.put(R.id.phone_number_layout, 3);
        sViewsWithIds.put(R.id.edit_handle, 4);
        sViewsWithIds.put(R.id.edit_city, 5);
        sViewsWithIds.put(R.id.edit_bio, 6);
        sViewsWithIds.put(R.id.user_snippet_image, 7);
        sViewsWithIds.put(R.id.change_photo, 8);
        sViewsWithIds.put(R.id.name_layout, 9);
        sViewsWithIds.put(R.id.edit_username, 10);
        sViewsWithIds.put(R.id.mobile_layout, 11);
        sViewsWithIds.put(R.id.phone_country_code, 12);
        sViewsWithIds.put(R.id.phone_country_isd_code, 13);
        sViewsWithIds.put(R.id.country_code_separator, 14);
        sViewsWithIds.put(R.id.phonenumber, 15);
        sViewsWithIds.put(R.id.edit, 16);
        sViewsWithIds.put(R.id.email_layout, 17);
        sViewsWithIds.put(R.id.email_ll_container, 18);
        sViewsWithIds.put(R.id.email, 19);
        sViewsWithIds.put(R.id.email_edit, 20);
        sViewsWithIds.put(R.id.birthday_layout, 21);
        sViewsWithIds.put(R.id.birthdayHeader, 22);
        sViewsWithIds.put(R.id.birthdate, 23);
        sViewsWithIds.put(R.id.birthday_footer, 24);
        sViewsWithIds.put(R.id.anniversary_layout, 25);
        sViewsWithIds.put(R.id.anniversaryHeader, 26);
        sViewsWithIds.put(R.id.anniversary, 27);
        sViewsWithIds.put(R.id.anniversary_footer, 28);
        sViewsWithIds.put(R.id.gender_layout, 29);
        sViewsWithIds.put(R.id.genderHeader, 30);
        sViewsWithIds.put(R.id.gender_select, 31);
        sViewsWithIds.put(R.id.save_changes_button, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.overlay, 34);
    }

    public EditProfileBottomSheetBinding(DataBindingComponent component, @NonNull View view) {
        // 35 is the array size: the root plus the 34 id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 35, null, sViewsWithIds));
    }

    private EditProfileBottomSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each argument is cast from its slot; for example, R.id.overlay maps to 34, so
        // bindings[34] is the NitroOverlay. Slots not passed on, such as 2, 9, 11 and 14, are
        // still looked up but get no field.
        super(component, view, (EditText) bindings[27], (EditText) bindings[23], (ZButton) bindings[8], (ZButton) bindings[16], (ZEditTextFinal) bindings[6], (ZEditTextFinal) bindings[5], (ZEditTextFinal) bindings[4], (EditText) bindings[10], (TextView) bindings[19], (ZButton) bindings[20], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (Spinner) bindings[31], (NitroOverlay) bindings[34], (IsdEditText) bindings[12], (ZTextView) bindings[13], (View) bindings[3], (TextView) bindings[15], (FrameLayout) bindings[33], (ZBottomSheetHouse) bindings[1], (ZUKButton) bindings[32], (ZCircularImageView) bindings[7]);
        // -1 marks every bit dirty until invalidateAll below resets the flags to 1.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, a pass only clears the pending flag.
        synchronized (this) {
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
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable objects are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is reported as handled, and the value is dropped.
        return true;
    }
}
