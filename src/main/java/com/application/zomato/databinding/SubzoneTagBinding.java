/*
 * Shows a subzone name in a ZTag, taken from a ProfileSubzoneViewModel held in the inherited
 * boundObject. setVariable and onFieldChange mark bits in dirtyFlags and request a rebind;
 * executeBindings clears them and sets the tag text, preferring the name on the expert subzone and
 * falling back to the view model's own subzoneName.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.user.profile.viewModel.ProfileSubzoneViewModel;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.zdatakit.userModals.ExpertSubzone;

public final class SubzoneTagBinding extends PlaceholderBinding {

    @NonNull
    public final ZTag subzoneTag;
    /**
     * Bit 1 means the view model was replaced or reported a whole-object change, bit 2 means its
     * field 586 changed, and bit 4 means invalidateAll ran.
     */
    public long dirtyFlags;

    public SubzoneTagBinding(DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        this.dirtyFlags = -1L;
        // One slot: the root view is the ZTag itself.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        this.subzoneTag = (ZTag) bindings[0];
        this.subzoneTag.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String subzoneName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileSubzoneViewModel profileSubzoneViewModel = (ProfileSubzoneViewModel) this.boundObject;
        boolean hasChanges = false;
        // Any of the three bits triggers the text update.
        if ((dirtyFlags & 7) != 0) {
            if (profileSubzoneViewModel != null) {
                // Example: an expertSubzone with a name supplies that name; a null expertSubzone,
                // or a null from getSubzoneName, falls back to subzoneName. A null view model
                // leaves subzoneName null, so the tag text is set to null.
                ExpertSubzone expertSubzone = profileSubzoneViewModel.expertSubzone;
                if (expertSubzone != null) {
                    subzoneName = expertSubzone.getSubzoneName();
                }
                if (subzoneName == null) {
                    subzoneName = profileSubzoneViewModel.subzoneName;
                }
            }
            hasChanges = true;
        }
        if (hasChanges) {
            TextViewBindingAdapter.setText(this.subzoneTag, subzoneName);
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
            // Bit 4 falls in mask 7, so a full invalidation re-applies the text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ProfileSubzoneViewModel profileSubzoneViewModel = (ProfileSubzoneViewModel) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 586) {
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
        // Variable 123 is the only id accepted; the value is cast, so any other type throws
        // ClassCastException.
        if (123 != variableId) {
            return false;
        }
        ProfileSubzoneViewModel profileSubzoneViewModel = (ProfileSubzoneViewModel) obj;
        // Registers the view model as slot 0 so its field changes reach onFieldChange.
        updateRegistration(0, profileSubzoneViewModel);
        this.boundObject = profileSubzoneViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
        return true;
    }
}
