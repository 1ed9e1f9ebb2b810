/*
 * Binds a header view to an AddressBaseViewModel: four LiveData values drive the text and
 * visibility of the title, subtitle, hint text and back icon, and the root layout and action
 * button get click listeners. All pending work lives in one dirtyFlags bit mask. setViewModel,
 * invalidateAll and the onFieldChange handlers only set bits and request a rebind. executeBindings
 * later takes and clears the mask, re-reads just the LiveData whose bits are set, re-registers
 * their observers under local ids 0 to 3, and then writes the views.
 */
package com.zomato.library.locations.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.library.locations.address.v2.viewmodels.AddressBaseViewModel;
import com.zomato.library.locations.generated.callback.LocationClickListener;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The five view fields and the viewModel field used below are inherited from
 * LocationAddressBinding. Implementing ClickHandler lets the two LocationClickListener instances
 * call back into this binding.
 */
public final class AddressHeaderBinding extends LocationAddressBinding implements LocationClickListener.ClickHandler {

    /**
     * Maps layout ids to slots in the 10-entry array built by mapBindings. These four views take
     * slots 6 to 9, while slots 0 to 5 are the views the private constructor casts and keeps.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.top_guideline, 8);
        sViewsWithIds.put(R.id.text_view_header, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both listeners are given this binding as handler, with ids 2 and 1, so a click is routed
     * back through the ClickHandler tagged with that id. In executeBindings this one is attached
     * to actionButton.
     */
    public final LocationClickListener backClickHandler;
    public final LocationClickListener rootClickHandler;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll overwrites
     * it. Bits 0x1, 0x2, 0x4 and 0x8 are the four LiveData slots, 0x10 is the viewModel variable
     * and 0x20 is a full invalidation. Bits from 0x40 up are set only on the local copy inside
     * executeBindings, never on this field.
     */
    public long dirtyFlags = -1L;

    public AddressHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and fills a 10-slot array, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private AddressHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slot 0 is the root layout. Slots 1 to 5 go to the superclass constructor, and a view of
        // another class in any slot throws ClassCastException here.
        super(bindingComponent, view, (ZIconFontTextView) bindings[1], (ZButton) bindings[4], (ZTextView) bindings[3], (ZTextView) bindings[2], (ZTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves the tags free for
        // other use.
        rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        // Attaches this binding to the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(view);
        backClickHandler = new LocationClickListener(this, 2);
        rootClickHandler = new LocationClickListener(this, 1);
        // Runs last so that both click listeners exist before the first executeBindings attaches
        // them.
        invalidateAll();
    }

    /**
     * Sets bit 0x10, which is in all four section masks (0x31, 0x32, 0x34, 0x38). The next pass
     * therefore re-reads every LiveData from the new model and replaces the observer held under
     * each local id.
     */
    @Override
    public final void setViewModel(AddressBaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(653);
        // Only schedules executeBindings; the views change on the later pass, not during this
        // call.
        super.requestRebind();
    }

    /**
     * Accepts only variable id 653, the viewModel. Any other id returns false so the caller knows
     * this layout has no such variable. A value of the wrong type for 653 throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (653 == variableId) {
            setViewModel((AddressBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the whole
     * value changed. Each known slot sets its bit and returns true, which makes the framework
     * request a rebind. Example: addressLabel posts a value, arriving as localFieldId 0 and
     * fieldId 0, so bit 0x1 is set and only the 0x31 section reruns. Unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onReverseGeocodeChanged(fieldId);
            case 2 :
                return onHeaderTextChanged(fieldId);
            case 3 :
                return onVisibilityChanged(fieldId);
        }
        return false;
    }

    /**
     * Slot 1 (primaryText) maps to bit 0x2, which the 0x32 section picks up.
     */
    public final boolean onReverseGeocodeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (searchQuery) maps to bit 0x4, which the 0x34 section picks up.
     */
    public final boolean onHeaderTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (mergedState) maps to bit 0x8, which the 0x38 section picks up.
     */
    public final boolean onVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes the field under the lock. A change that arrives during this pass
     * sets the field again and causes another pass instead of being lost. All reads happen before
     * any view is written.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String searchQueryViewModelSearchQueryGetValue = null;
        String hintTextGetValueAddressLabelViewModelGetValue = null;
        String viewModelGetValuePrimaryText = null;
        int visibilityViewModelSafeUnboxVisibilityToInt1 = 0;
        int visibilityViewModelMergedStateSafeUnboxVisibilityToInt2 = 0;
        int viewModelGetPrimaryText = 0;

        AddressBaseViewModel viewModel = this.viewModel;
        // 0x3f covers bits 0x1 to 0x20. If none of them is set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means addressLabel changed (0x1), the viewModel was replaced (0x10) or the
            // whole binding was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<String> addressLabel;
                    if (viewModel != null) {
                        // read viewModel.addressLabel
                        addressLabel = viewModel.getAddressLabel();
                    }
                    else {
                        addressLabel = null;
                    }
                    // This is called even with null, so a missing model drops the observer held on
                    // slot 0.
                    updateLiveDataRegistration(0, addressLabel);

                    if (addressLabel != null) {
                        // read viewModel.addressLabel.value
                        hintTextGetValueAddressLabelViewModelGetValue = addressLabel.getValue();
                    }

                    // A null or empty label hides titleText. For example, "" gives View.GONE and
                    // "Home" gives View.VISIBLE.
                    boolean labelBooleanIsEmpty = TextUtils.isEmpty(hintTextGetValueAddressLabelViewModelGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(labelBooleanIsEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                    visibilityViewModelSafeUnboxVisibilityToInt1 = labelBooleanIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> reverseGeocode;
                if (viewModel != null) {
                    // read viewModel.primaryText
                    reverseGeocode = viewModel.getPrimaryText();
                }
                else {
                    reverseGeocode = null;
                }
                // Same registration rule as slot 0. With a null model, subtitleText is set to null
                // text.
                updateLiveDataRegistration(1, reverseGeocode);


                if (reverseGeocode != null) {
                    // read viewModel.primaryText.getValue()
                    viewModelGetValuePrimaryText = reverseGeocode.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData headerText;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    headerText = viewModel.getSearchQuery();
                }
                else {
                    headerText = null;
                }
                updateLiveDataRegistration(2, headerText);


                // The LiveData is raw, so a value that is not a String throws ClassCastException
                // at this cast.
                if (headerText != null) {
                    // read viewModel.searchQuery.getValue()
                    searchQueryViewModelSearchQueryGetValue = (String) headerText.getValue();
                }

                // A null or empty query hides hintText, in the same way the label controls
                // titleText.
                boolean reverseGeocodeText = TextUtils.isEmpty(searchQueryViewModelSearchQueryGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(reverseGeocodeText) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                    viewModelGetPrimaryText = reverseGeocodeText ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData visibility;
                if (viewModel != null) {
                    // read viewModel.mergedState
                    visibility = viewModel.getMergedState();
                }
                else {
                    visibility = null;
                }
                updateLiveDataRegistration(3, visibility);

                // safeUnbox turns a null Boolean into false. A missing model or an unset
                // mergedState therefore hides backIcon, and true gives 0, which is View.VISIBLE.
                Boolean viewModelVisibilityGetValue = null;
                if (visibility != null) {
                    // read viewModel.mergedState.getValue()
                    viewModelVisibilityGetValue = (Boolean) visibility.getValue();
                }
                // read safeUnbox(viewModel.mergedState.getValue())
                boolean viewModelSafeUnboxVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelSafeUnboxVisibilityGetValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                    // read safeUnbox(viewModel.mergedState.getValue()) ? 0 : View.GONE
                    visibilityViewModelMergedStateSafeUnboxVisibilityToInt2 = viewModelSafeUnboxVisibilityGetValue ? 0 : View.GONE;
            }
        }

        // Listeners are attached only on a full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            rootLayout.setOnClickListener(this.rootClickHandler);
            actionButton.setOnClickListener(this.backClickHandler);
        }
        // Each view is written only when its section's bits were set, so an unrelated LiveData
        // change leaves the other views untouched.
        if((dirtyFlags & 0x38L) != 0) {
            this.backIcon.setVisibility(visibilityViewModelMergedStateSafeUnboxVisibilityToInt2);
        }
        // Text and visibility come from the same label value, so they always agree within one
        // pass.
        if((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hintTextGetValueAddressLabelViewModelGetValue);
            this.titleText.setVisibility(visibilityViewModelSafeUnboxVisibilityToInt1);
        }
        if((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetValuePrimaryText);
        }
        if((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, searchQueryViewModelSearchQueryGetValue);
            this.hintText.setVisibility(viewModelGetPrimaryText);
        }
    }

    /**
     * Also true before the first pass, because the field starts at -1.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns 0x20 instead of ORing it in. This is enough because every section mask includes
     * 0x20, so all values are re-read and the listeners re-attached.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20;
        }
        super.requestRebind();
    }
}
