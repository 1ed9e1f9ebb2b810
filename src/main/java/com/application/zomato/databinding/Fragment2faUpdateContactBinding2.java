/*
 * Finds the nine views of the two-factor contact update layout in one walk of the view tree and
 * hands them to the base in a fixed order. sViewsWithIds maps each view id to its index in the
 * array that mapBindings fills, and the private constructor casts each entry to its field type.
 * Because nothing is bound, a binding pass only clears the dirty flag.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding of the layout fragment_2fa_update_contact: it has no variables, so it only takes its views. */
public final class Fragment2faUpdateContactBinding2 extends Fragment2faUpdateContactBinding {
    /**
     * Index 0 is left for the root, so the ids take indexes 1 to 9. For example, the view with id
     * submit_button lands in bindings[7] and becomes submitButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_input, 1);
        sViewsWithIds.put(R.id.isd_code_input, 2);
        sViewsWithIds.put(R.id.phone_container, 3);
        sViewsWithIds.put(R.id.phone_extra_view, 4);
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    public long mDirtyFlags = -1L;

    public Fragment2faUpdateContactBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus nine views with ids. The null argument means the
        // layout includes no other bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private Fragment2faUpdateContactBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing id leaves null in the array, which casts without error and becomes a null
        // field. A view of another type makes the cast throw ClassCastException here.
        super(bindingComponent, root, (TextInputLayout) bindings[1], (IsdEditText) bindings[2], (LinearLayout) bindings[3], (View) bindings[4], (ZEditTextFinal) bindings[5], (FrameLayout) bindings[6], (ZButton) bindings[7], (ZTextView) bindings[8], (Toolbar) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
