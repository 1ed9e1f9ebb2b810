/*
 * Declares what the voice-note address step exposes and accepts. It exposes LiveData streams for
 * items, buttons, titles, and recording duration, time and status. It accepts commands to record,
 * stop, play, clear and upload audio, pick tags and save location details. Writable
 * MutableLiveData is returned for button, loading, save and permission states.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface LocationAudioContract {

    fun getLocationItems(): LiveData<List<UniversalRvData>>

    fun getButtonState(): MutableLiveData<Boolean>

    fun getLoadState(): LiveData<LoadState?>

    fun getRecordButton(): LiveData<ButtonData>

    /**
     * Error values are nullable Ints delivered through a SingleLiveEvent.
     */
    fun getErrorEvent(): SingleLiveEvent<Int?>

    fun getSubtitleText(): LiveData<String>

    fun getStarterConfig(): LiveData<LocationSearchActivityStarterConfig>

    fun getAudioItem(): LiveData<UniversalRvData>

    fun refreshData()

    fun getAddressResult(): AddressResultModel?

    fun selectTag(tagItemData: AddressTag, isChecked: Boolean)

    fun updateLocationText(title: String, subtitle: String)

    fun saveTagWithNote(tagItemData: AddressTag, notes: String)

    fun isLocationEnabled(): Boolean

    fun setCurrentLocation(location: Location)

    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig

    fun setAudioPath(filepath: String)

    fun getLoadingState(): MutableLiveData<Boolean?>

    fun clearRecording()

    fun startRecording()

    fun setPlaying(isPlaying: Boolean)

    fun getAudioMap(): HashMap<String, Any>

    fun getHintText(): LiveData<String>

    fun saveLocationDetails(title: String, subtitle: String, isOfficial: Boolean)

    fun getRecordingDuration(): LiveData<Int>

    /**
     * The single source for isRecordingAllowed, whose default body just returns this.
     */
    fun getIsRecordingAllowed(): Boolean

    /**
     * The list and each entry may be null, and each entry's value is nullable, so an entry can be
     * absent, hold null, or hold true or false.
     */
    fun getPermissionStates(): MutableList<MutableLiveData<Boolean?>?>

    fun setAudioFile(filePath: String, isLocal: Boolean)

    /**
     * Nullable, so callers must handle a path that has not been set.
     */
    fun getFilePath(): String?

    fun resetRecorder()

    fun getRecordedFileLD(): LiveData<String>

    fun stopRecording()

    fun onCameraIdle()

    fun setRecordingEnabled(isRecordingAllowed: Boolean)

    fun isRecording(): Boolean

    fun getSaveState(): MutableLiveData<Boolean?>

    fun getTitleText(): LiveData<String>

    fun getRecordingStatus(): LiveData<Int>

    fun setRecordingVisible(isVisible: Boolean)

    fun getRecordingTime(): LiveData<String>

    fun startTimer()

    fun cancelTimer()

    /**
     * Accepts a map with any key and value types, or null, alongside an isTimeOut flag;
     * getAudioMap returns a String-keyed map.
     */
    fun uploadAudio(map: HashMap<*, *>?, isTimeOut: Boolean)

    fun getDurationMillis(filePath: String): Int

    /** Whether a voice note may be recorded now (allowed, and the microphone granted). */
    fun isRecordingAllowed(): Boolean = getIsRecordingAllowed()

    /** Runs the step's action named [actionName]. */
    fun handleAction(actionName: String)
}
