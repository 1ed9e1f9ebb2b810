/*
 * Defines the contract for the save-address form's view model, which adds the form's rows,
 * selection, input limits and event streams to the shared base members. It also extends the field,
 * selection, map, search, form-field and action-handler callback interfaces, so the same object
 * answers the views' callbacks and holds the state they observe. Unlike AddressViewModel, it keeps
 * pinAnimator read-only and declares setPinAnimator to replace it.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelDelegate
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.AddressMapView
import com.zomato.library.locations.address.v2.views.SearchViewDataListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface SaveAddressFormViewModel : AddressBaseViewModel, AddressFieldViewModel.AddressFieldInteraction, LocationSelectionHost, AddressMapView.MapViewCallback, SearchViewDataListener, ZCommonsViewModelDelegate, ZFormFieldType2VH.FormFieldInteraction, ActionItemHandler {
    val selectedIndex: LiveData<Int>
    val itemsLiveData: LiveData<List<UniversalRvData>>
    val actionButtonValue: LiveData<ButtonData>
    val selectedItem: LiveData<UniversalRvData>
    val placeholderTextValue: LiveData<String>
    val maxLength: LiveData<Int>
    val searchStarterConfig: LiveData<LocationSearchActivityStarterConfig>
    val resolveClickAction: LiveData<ActionItemData?>
    val descriptionText: LiveData<String>

    fun getSelectedAddress(): String?

    val addressResultEventValue: SingleLiveEvent<AddressResultModel>
    /**
     * This has the same name as in AddressViewModel but a non-null payload type, so the two
     * interfaces' events are not interchangeable.
     */
    val starterConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val clearEvent: SingleLiveEvent<Void>
    val mediatorData: MediatorLiveData<Boolean>

    /**
     * This is MutableLiveData, so callers can write the text directly, while the other form values
     * above are read-only.
     */
    val editableText: MutableLiveData<String>

    val mergedItems: MediatorLiveData<*>

    val isMapMoving: Boolean
    val isActive: Boolean
    /**
     * Read-only here; setPinAnimator below is the declared way to replace or clear it.
     */
    val pinAnimator: ObjectAnimator?

    fun onFormSubmitted()
    fun validateInput(input: String?, showError: Boolean): Boolean
    fun setSaveEnabled(isEnabled: Boolean)
    fun onQueryChanged(query: String)
    fun hideKeyboard()
    fun setCurrentLocation(location: Location)
    /**
     * No locationId property is declared here, so this setter is the only location-id member of
     * this contract.
     */
    fun setLocationId(locationId: Long)

    /** The place's second line, shown under its title. */
    val text: LiveData<String>

    /** The voice note's state: 0 ready to record, 1 while recording, others recorded. */
    val recordingStateValue: LiveData<Int>

    /**
     * The action data is nullable, so implementations must handle a call with no data.
     */
    fun startCountryCodeSelection(data: SelectCountryCodeActionData?)
    fun setPinAnimator(animator: ObjectAnimator?)
    fun startRecording()
    fun onStopRecordingClicked()
    fun resetRecorder()
    fun onAudioInstructionUpdated(locationAudioData: LocationAudioData?)

    /** An action the form's rows name by [actionName]. */
    fun onActionTriggered(actionName: String)
}
