/*
 * Links a save-address screen to a LocationAudioContract repository. Most LiveData and values are
 * read from the repository once, at construction, and returned through the
 * SaveAddressFormViewModel overrides; user callbacks become repository calls. The init block sets
 * up two mediators: repository errors become CommonsResult values, and the load state becomes a
 * Boolean loading flag that also publishes the address result on LOADED. One-shot SingleLiveEvents
 * carry requests to open search, to edit the location, and to dismiss. The location status chain
 * is observed forever from init until onCleared removes that observer, so the two steps must stay
 * paired.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.utils.ViewAnimatorUtils
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.repo.LocationAudioContract
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import okhttp3.Request

/**
 * Screen model for saving an address. Almost all state comes from the repository and is exposed
 * unchanged through the SaveAddressFormViewModel properties, so the view never talks to the
 * repository directly.
 */
class SaveAddressViewModel(private val repository: LocationAudioContract) :
    ViewModel(),
    SaveAddressFormViewModel {

    /**
     * Set each time the load state reaches LOADED, and exposed as addressResultEventValue so that
     * each result is delivered once.
     */
    private val addressResultEvent = SingleLiveEvent<AddressResultModel>()

    /**
     * Each repository getter here is called only once, when the view model is built; the returned
     * objects are stored and handed to the view unchanged.
     */
    private val titleText = repository.getTitleText()
    private val subtitleText = repository.getSubtitleText()
    private val searchConfigEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    private val placeholderText = repository.getHintText()
    private val nextButtonEnabled = repository.getButtonState()
    private val editLocationEvent = SingleLiveEvent<Void>()
    private val items = repository.getLocationItems()
    /**
     * A plain Boolean read at construction and returned as isMapMoving, so it does not follow
     * later repository changes.
     */
    private val isTaggingEnabled = repository.isLocationEnabled()

    private val maxCharCount = repository.getRecordingDuration()

    private val actionButton = repository.getRecordButton()

    private val searchConfig = repository.getStarterConfig()
    private val headerItem = repository.getAudioItem()

    /**
     * Fired by submitAddress when the repository does not allow recording; exposed as
     * completionEvent.
     */
    private val dismissEvent = SingleLiveEvent<Unit>()

    /**
     * Receives the button action that comes with a form field interaction, so the view can resolve
     * it.
     */
    override val resolveClickAction = MutableLiveData<ActionItemData>()
    /**
     * Filled by hideKeyboard from getSelectedAddress when the next button is not enabled; exposed
     * as editableText.
     */
    private val currentAddress = MutableLiveData<String>()
    /**
     * Carries repository error events wrapped in CommonsResult; exposed as mergedItems.
     */
    private val alertDialogData = MediatorLiveData<CommonsResult<Int>>()
    /**
     * A map result follows its source only while it has an active observer, which is why
     * locationObserver is attached in init.
     */
    private val locationStatusMediator = repository.getLoadState().map { it }.map { it }

    private val summaryMediator = repository.getSaveState().map { it }
    /**
     * Starts empty, is replaced by onQueryChanged, and is exposed as searchQuery.
     */
    private val tagInput = MutableLiveData<String>("")
    /**
     * Holds the value that onFieldTextChanged gets from getDurationMillis; exposed as
     * selectedIndex.
     */
    private val validationError = MutableLiveData<Int>()

    // Keeps the location status source active while the view model lives
    private val locationObserver = Observer<Any?> { }
    /**
     * Exposed as mediatorData and read by isActive.
     */
    private val loadingState = MediatorLiveData<Boolean>()
    /**
     * Set by setPinAnimator, started in hideKeyboard and cancelled in isLocationSet.
     */
    private var pulseAnimator: ObjectAnimator? = null

    /**
     * Zero means no pending tap; setLocationId stores an id, and hideKeyboard consumes it once.
     */
    private var glowTapId: Long = 0
    private val snackbarMessage = MutableLiveData<String>()
    override val recordingState: LiveData<Int> = repository.getRecordingStatus()
    override val recordingTime: LiveData<String> = repository.getRecordingTime()
    private val recordedFile = repository.getRecordedFileLD()

    init {
        SeparatorItemData().setSidePadding(0)
        // Null error events are skipped. Before a non-null one is published, setAudioFile is
        // called with "impression" and true.
        alertDialogData.addSource(repository.getErrorEvent()) { data ->
            if (data != null) {
                repository.setAudioFile("impression", true)
                alertDialogData.value = CommonsResult(data)
            }
        }
        repository.getLoadState().map { it }

        val forceButtonEnable = MutableLiveData<Boolean>()
        repository.onCameraIdle()
        // The mapping is: LOADING gives true; LOADED first publishes the repository's address
        // result and then gives false; any other state gives false.
        loadingState.addSource(repository.getLoadState()) {
            val isLoading = when (it) {
                LoadState.LOADING -> true
                LoadState.LOADED -> {
                    addressResultEvent.value = repository.getAddressResult()
                    false
                }
                else -> false
            }
            loadingState.value = isLoading
        }
        // A non-null value overrides the loading flag directly, and null is ignored.
        loadingState.addSource(forceButtonEnable) { enable ->
            if (enable != null) {
                loadingState.value = enable
            }
        }
        // observeForever needs no lifecycle owner, so onCleared has to remove this same observer
        // instance for the chain to stop.
        locationStatusMediator.observeForever(locationObserver)

        snackbarMessage.value = ResourceUtils.getString(
            R.string.enter_complete_address
        )
    }

    override val errorEvent: SingleLiveEvent<String>?
        get() = null

    override fun onStarted() {
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
    }

    override fun onFailure(
        response: ApiCallActionResponse?,
        request: Request?
    ) {
    }

    /**
     * During a recording, a text change only clears the recording and the text is not saved.
     * Otherwise the value from getDurationMillis is published and the text is saved with flag
     * true.
     */
    override fun onFieldTextChanged(identifier: String, text: String) {
        if (repository.isRecording()) {
            repository.clearRecording()
        } else {
            validationError.value = repository.getDurationMillis(identifier)
            repository.saveLocationDetails(identifier, text, true)
        }
    }

    /**
     * Any field click goes down the submit path with the pin glow on.
     */
    override fun onFieldClicked(identifier: String) {
        submitAddress(true)
    }

    override fun onFieldTextUpdated(
        identifier: String,
        text: String,
        oldText: String
    ) {
        repository.updateLocationText(identifier, text)
    }

    /**
     * Finishing a tag edit saves with flag false, while typing saves with true.
     */
    override fun onTagEditEnded(identifier: String, text: String) {
        repository.saveLocationDetails(identifier, text, false)
    }

    /**
     * Tapping a disabled tag takes the submit path with the pin glow off.
     */
    override fun onTagClickedWhileDisabled() {
        submitAddress(false)
    }

    override val placeholderTextValue: LiveData<String>
        get() = placeholderText

    override val editableText: MutableLiveData<String>
        get() = currentAddress

    override val actionButtonValue: LiveData<ButtonData>
        get() = actionButton

    override val mergedItems: MediatorLiveData<CommonsResult<Int>>
        get() = alertDialogData

    override val addressResultEventValue: SingleLiveEvent<AddressResultModel>
        get() = addressResultEvent

    override val addressLabel: LiveData<String>
        get() = titleText

    override val isMapMoving: Boolean
        get() = isTaggingEnabled

    override val maxLength: LiveData<Int>
        get() = maxCharCount

    override val searchQuery: MutableLiveData<String>
        get() = tagInput

    override val recordedFileLD: LiveData<String>
        get() = recordedFile

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
    }

    override val clearEvent: SingleLiveEvent<Void>
        get() = editLocationEvent

    override val descriptionText: LiveData<String>
        get() = snackbarMessage

    /**
     * Also used by hideKeyboard to fill editableText.
     */
    override fun getSelectedAddress(): String? {
        return repository.getFilePath()
    }

    override val recordingStateValue: LiveData<Int>
        get() = recordingState

    override fun setSaveEnabled(value: Boolean) {
        repository.setPlaying(value)
    }

    /**
     * onRefresh, onSearchViewData and onChangeButtonClicked each publish the repository's search
     * config as a one-shot event for the view.
     */
    override fun onRefresh() {
        val config = repository.getLocationSearchConfig()
        searchConfigEvent.value = config
    }

    override fun setLocationId(locationId: Long) {
        glowTapId = locationId
    }

    override fun onSearchViewData(data: LocationSearchViewData) {
        // This stays null when the data has no text or no inner text, and the event is then sent
        // without an extra value.
        val tappedText = data.text?.text?.let {
            CollectionUtils.getSafeString(it)
        }
        val builder = ZConsumerTracker.newEventBuilder()
        builder.eventName = "LocationSearchSnippetTapped"
        builder.sessionId = LocationSessionHandler.getSessionId()
        builder.extraValue = tappedText
        Jumbo.sendEvent(builder.build())
        val config = repository.getLocationSearchConfig()
        searchConfigEvent.value = config
    }

    override fun setPinAnimator(animator: ObjectAnimator?) {
        pulseAnimator = animator
    }

    override fun onDefaultTagValueChanged(
        type: AddressTag,
        value: String
    ) {
        repository.saveTagWithNote(type, value)
    }

    override fun onChangeButtonClicked(data: ButtonData) {
        val config = repository.getLocationSearchConfig()
        searchConfigEvent.value = config
    }

    /**
     * If the repository allows recording, isPinGlow is passed to setRecordingEnabled; otherwise
     * completionEvent fires with null as a bare signal.
     */
    fun submitAddress(isPinGlow: Boolean) {
        if (repository.isRecordingAllowed()) {
            repository.setRecordingEnabled(isPinGlow)
        } else {
            dismissEvent.value = null
        }
    }

    override val selectedItem: LiveData<UniversalRvData>
        get() = headerItem
    override val completionEvent: SingleLiveEvent<Unit>
        get() = dismissEvent

    override fun onTagChanged(
        type: AddressTag,
        isEnabled: Boolean
    ) {
        repository.selectTag(type, isEnabled)
    }

    override fun onStopRecordingClicked() {
        repository.stopRecording()
    }

    /**
     * Only the two known ids return true, and each then reports a click through setAudioFile.
     * EDIT_LOCATION fires clearEvent. SAVE_ADDRESS uploads with a null map and isTimeOut set to
     * true. Any other id, including null, returns false and changes nothing.
     */
    override fun validateInput(
        buttonId: String?,
        isPinGlow: Boolean
    ): Boolean {
        return when (buttonId) {
            "EDIT_LOCATION" -> {
                editLocationEvent.value = null
                repository.setAudioFile("click", isPinGlow)
                return true
            }

            "SAVE_ADDRESS" -> {
                repository.uploadAudio(map = null, isTimeOut = true)
                repository.setAudioFile("click", isPinGlow)
                return true
            }

            else -> false
        }
    }

    override val itemsLiveData: LiveData<List<UniversalRvData>>
        get() = items

    override val text: LiveData<String>
        get() = subtitleText

    override val mediatorData: MediatorLiveData<Boolean>
        get() = loadingState

    override fun setCurrentLocation(location: Location) {
        repository.setCurrentLocation(location)
    }

    override val selectedIndex: MutableLiveData<Int>
        get() = validationError

    /**
     * Like onTagEditEnded, this saves the note with flag false; onStartedAddingTag saves with
     * true.
     */
    override fun onEndAddingTag(
        type: AddressTag,
        note: String
    ) {
        repository.saveLocationDetails(type.identifier, note, false)
    }

    override fun onStartedAddingTag(
        type: AddressTag,
        note: String
    ) {
        repository.saveLocationDetails(type.identifier, note, true)
    }

    override val starterConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
        get() = searchConfigEvent

    override val searchStarterConfig: LiveData<LocationSearchActivityStarterConfig>
        get() = searchConfig

    override fun startRecording() {
        repository.startRecording()
    }

    /**
     * Stops the add_address glow and cancels the pin animator if one is set, and returns false in
     * every case.
     */
    override fun isLocationSet(): Boolean {
        ViewAnimatorUtils.stopGlow("add_address")
        pulseAnimator?.cancel()
        return false
    }

    override val mergedState: LiveData<*>
        get() = summaryMediator

    override val pinAnimator: ObjectAnimator?
        get() = pulseAnimator

    override fun hideKeyboard() {
        repository.startTimer()
        // GlowTap is logged only when an id is stored and is still inside the glow window. The id
        // is reset to 0 so the same tap is logged once.
        val isGlowTap = ViewAnimatorUtils.isWithinGlowWindow(glowTapId)
        if (isGlowTap && glowTapId != 0L) {
            glowTapId = 0L
            ViewAnimatorUtils.trackEvent(
                "GlowTap",
                "add_address",
                null,
                "${ViewAnimatorUtils.glowShownCount}",
                "${ViewAnimatorUtils.glowTapCount}"
            )
        }
        // The glow restarts on every call, whether or not a tap was logged.
        ViewAnimatorUtils.startGlow(pulseAnimator, "add_address")
        // With the next button enabled, a navigate_to_map action only cancels the timer, and any
        // other action uploads the audio map with isTimeOut set to false. Otherwise, the selected
        // address, if non-null, is copied into editableText before submitting.
        if (nextButtonEnabled.value == true) {
            // The literal is on the left, so a missing button or action type simply compares
            // false.
            if ("navigate_to_map" == actionButtonValue.value?.clickAction?.actionType) {
                repository.cancelTimer()
            } else {
                repository.uploadAudio(map = repository.getAudioMap(), isTimeOut = false)
            }
        } else {
            val address = getSelectedAddress()
            if (address != null) {
                currentAddress.value = address
            }
            submitAddress(true)
        }
    }

    override fun onAudioInstructionUpdated(locationAudioData: LocationAudioData?) {

    }

    override fun onFormSubmitted() {
        val builder = ZConsumerTracker.newEventBuilder()
        builder.eventName = "LocationAddressScreenImpression"
        builder.sessionId = LocationSessionHandler.getSessionId()
        Jumbo.sendEvent(builder.build())
    }

    override fun onActionTriggered(actionName: String) {
        repository.handleAction(actionName)
    }

    override fun resetRecorder() {
        repository.resetRecorder()
    }

    /**
     * Refreshes the repository data, then detaches the forever observer that init attached.
     */
    override fun onCleared() {
        super.onCleared()
        repository.refreshData()
        locationStatusMediator.removeObserver(locationObserver)
    }

    override fun onFormFieldType2SnippetInteracted(
        snippetData: FormFieldDataType2?,
        buttonData: ActionItemData?,
        extraInfo: List<ActionItemData>?
    ) {
        // The snippet's input data is merged into the repository's audio map. A null snippet
        // counts as invalid, so recording is hidden. The button action is published only when it
        // is non-null.
        snippetData?.inputData?.let {
            repository.getAudioMap().putAll(it)
        }
        val isValid = snippetData?.isValid == true
        repository.setRecordingVisible(isValid)
        buttonData?.let {
            resolveClickAction.value = it
        }
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(
        hasFocus: Boolean
    ) {

    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View,
        snippet: TextBoxSnippet,
        hasFocus: Boolean
    ) {

    }

    override fun onFormFieldType2FocusClear(value: Boolean) {
        // The safe call skips the write when no first permission state is returned.
        CollectionUtils.getItemAt(0, repository.getPermissionStates())?.value = value
    }

    /** Whether the address is being saved. */
    override val isActive: Boolean
        get() = loadingState.value == true

    override fun onQueryChanged(query: String) {
        tagInput.value = query
    }

    /** The place's second line, as [text] gives it. */
    override val primaryText: LiveData<String>
        get() = text

    /** The voice note's state, as [recordingState] gives it. */
    override val recordingStateLD: LiveData<Int>
        get() = recordingState

    /** Holding the record button records a voice note; letting go stops it. */
    override fun onRecordButtonPressed() = startRecording()

    override fun onRecordButtonReleased() = onStopRecordingClicked()

    override fun onAudioStateChanged() {
    }

    class Factory(private val repository: LocationAudioContract) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a SaveAddressViewModel with the given repository, whatever modelClass is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SaveAddressViewModel(repository) as T
        }
    }
}
