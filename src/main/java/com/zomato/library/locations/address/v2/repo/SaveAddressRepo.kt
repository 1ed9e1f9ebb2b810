/*
 * Holds the save-address step's state as LiveData for the screen, fed by the user's edits and by a
 * recorder, a player and a network call that this class owns. Typed fields and the selected tag
 * drive the save button through updateButtonState, and showLocation rebuilds the list rows from
 * the place and the audio row's visibility. The recording tick and the save timeout both post to
 * one main-looper handler, so refreshData and clearRecording stop them by removing its callbacks.
 * uploadAudio gathers every input into one form, sends it, and reports the outcome through the
 * loading, save and load-state values and the error event.
 */
package com.zomato.library.locations.address.v2.repo

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.useraddress.UserAddressService
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * The save-address step's data: the place picked ([config]), the address fields typed, the tag
 * chosen, a voice note for the rider (recorded, played back, kept as a file), and saving it all as
 * one of the user's addresses on the server. A save that takes longer than [SAVE_TIMEOUT_MS]
 * is reported as failed.
 */
class SaveAddressRepo(
    private val config: LocationSearchActivityStarterConfig,
    private val service: UserAddressService = RetrofitHelper.createService(UserAddressService::class.java, "Zomato"),
) : LocationAudioContract {

    /** Ready to record, recording, recorded (playable): what [getRecordingStatus] carries. */
    companion object {
        /**
         * startRecording moves READY to RECORDING, stopRecording and setAudioFile move to
         * RECORDED, and clearRecording goes back to READY.
         */
        const val READY = 0
        const val RECORDING = 1
        const val RECORDED = 2
        /**
         * The tick stops the recording itself when its count reaches this value, so a note gets at
         * most this many counted seconds.
         */
        const val MAX_RECORDING_SECONDS = 60
        const val SAVE_TIMEOUT_MS = 15_000L
        val TAGS = listOf("Home", "Work", "Other")
    }

    /**
     * The recording tick and the save timeout are posted here and run on the main thread, which is
     * why they can set LiveData values directly with .value.
     */
    val handler = Handler(Looper.getMainLooper())
    val loadStateLiveData = MutableLiveData<LoadState?>()

    /**
     * The place from the map config. When it is null, the texts fall back to config.userAddress
     * and the save form carries no lat or lon.
     */
    private var location = config.mapConfig?.zomatoLocation
    /**
     * Typed address fields by name. showLocation seeds "title" and "subtitle", and every entry
     * goes into the saved form.
     */
    private val fields = HashMap<String, String>()
    /**
     * Extra inputs for the save. setCurrentLocation writes the device's coordinates here, and
     * handleAction passes the whole map to uploadAudio.
     */
    private val audioMap = HashMap<String, Any>()
    /**
     * Each tag's identifier is its name lowercased ("Work" gives "work"). Only "Home" is the
     * default, so init preselects it.
     */
    private val tags = TAGS.map { AddressTag(it.lowercase(), TextData(it), it == "Home") }
    private val selectedTag = MutableLiveData<AddressTag?>()
    private val tagsEnabled = MutableLiveData(true)
    /**
     * Free-text name for the selected tag. It is cleared whenever a different tag becomes
     * selected, and when set it is sent in place of the tag's title.
     */
    private var tagNote: String? = null

    private val titleText = MutableLiveData<String>()
    private val subtitleText = MutableLiveData<String>()
    private val hintText = MutableLiveData<String>(ResourceUtils.getString(R.string.enter_complete_address))
    private val starterConfig = MutableLiveData<LocationSearchActivityStarterConfig>(config)
    private val buttonState = MutableLiveData(false)
    private val saveButton = MutableLiveData<ButtonData>(ButtonData().apply {
        text = ResourceUtils.getString(R.string.location_save_address)
        clickAction = ActionItemData("save_address")
    })
    private val errorEvent = SingleLiveEvent<Int?>()
    private val loadingState = MutableLiveData<Boolean?>(false)
    private val saveState = MutableLiveData<Boolean?>(false)
    private val audioItem = MutableLiveData<UniversalRvData>()
    private val items = MutableLiveData<List<UniversalRvData>>()

    private val recordingStatus = MutableLiveData<Int>(READY)
    private val recordingTime = MutableLiveData<String>(formatTime(0))
    private val recordingDuration = MutableLiveData<Int>(MAX_RECORDING_SECONDS)
    private val recordedFile = MutableLiveData<String>()
    private val micPermission = MutableLiveData<Boolean?>(false)
    private var recordingAllowed = true
    private var recordingVisible = true
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordedSeconds = 0
    private var filePath: String? = null
    private var addressResult: AddressResultModel? = null
    /**
     * The save request in flight, kept so that the timeout and refreshData can cancel it.
     */
    private var saveCall: Call<UserAddress>? = null

    /**
     * Adds one second per run while recording. After the 60th run the count is 60, the time reads
     * "1:00", and the recording stops instead of rescheduling.
     */
    private val tick = object : Runnable {
        override fun run() {
            recordedSeconds++
            recordingTime.value = formatTime(recordedSeconds)
            if (recordedSeconds >= MAX_RECORDING_SECONDS) stopRecording() else handler.postDelayed(this, 1000)
        }
    }

    /**
     * Runs SAVE_TIMEOUT_MS after startTimer. Cancelling makes the call end in onFailure with
     * isCanceled true, which is skipped there, so this failure is reported here and not a second
     * time.
     */
    private val saveTimeout = Runnable {
        saveCall?.cancel()
        onSaveFailed()
    }

    /**
     * showLocation has to run before the button state is computed, because the button reads the
     * "subtitle" field that showLocation seeds.
     */
    init {
        showLocation()
        selectedTag.value = tags.firstOrNull { it.default }
        updateButtonState()
    }

    /**
     * Minutes, then seconds padded to two digits: 75 gives "1:15" and 0 gives "0:00".
     */
    private fun formatTime(seconds: Int) = String.format("%d:%02d", seconds / 60, seconds % 60)

    /** The place's texts and the step's rows: the search row, the tags, the voice note. */
    private fun showLocation() {
        // The place's own texts win over the config's user address. Either may be null, in which
        // case that text is null.
        val title = location?.displayTitle ?: config.userAddress?.displayTitle
        val subtitle = location?.displaySubtitle ?: config.userAddress?.displaySubtitle
        titleText.value = title
        subtitleText.value = subtitle
        // getOrPut fills a field only when it is absent, so text the user has already typed is
        // kept when the rows are rebuilt.
        fields.getOrPut("title") { title.orEmpty() }
        fields.getOrPut("subtitle") { subtitle.orEmpty() }
        audioItem.value = LocationAudioData(
            title = TextData(ResourceUtils.getString(R.string.location_voice_note_title)),
            subtitle = TextData(ResourceUtils.getString(R.string.location_voice_note_subtitle)),
        )
        // listOfNotNull drops the voice-note row after setRecordingVisible(false). The search row
        // joins only the non-null texts: a title "A" with a null subtitle reads "A".
        items.value = listOfNotNull(
            LocationSearchViewData(TextData(listOfNotNull(title, subtitle).joinToString(", "))),
            AddressTagField(tags, selectedTag, tagsEnabled),
            audioItem.value.takeIf { recordingVisible },
        )
    }

    /** The save button works once a tag is chosen and the address has a line. */
    private fun updateButtonState() {
        // A subtitle that is empty or only spaces keeps the button off even while a tag is
        // selected.
        val ready = selectedTag.value != null && !fields["subtitle"].isNullOrBlank()
        buttonState.value = ready
    }

    override fun getLocationItems(): LiveData<List<UniversalRvData>> = items
    override fun getButtonState(): MutableLiveData<Boolean> = buttonState
    override fun getLoadState(): LiveData<LoadState?> = loadStateLiveData
    override fun getRecordButton(): LiveData<ButtonData> = saveButton
    override fun getErrorEvent(): SingleLiveEvent<Int?> = errorEvent
    override fun getSubtitleText(): LiveData<String> = subtitleText
    override fun getTitleText(): LiveData<String> = titleText
    override fun getHintText(): LiveData<String> = hintText
    override fun getStarterConfig(): LiveData<LocationSearchActivityStarterConfig> = starterConfig
    override fun getAudioItem(): LiveData<UniversalRvData> = audioItem
    override fun getAddressResult(): AddressResultModel? = addressResult
    override fun getLoadingState(): MutableLiveData<Boolean?> = loadingState
    override fun getSaveState(): MutableLiveData<Boolean?> = saveState
    override fun isLocationEnabled(): Boolean = tagsEnabled.value == true

    /** Stops what runs for the step: the recorder, the player, the timers. */
    override fun refreshData() {
        // Passing null removes every pending callback and message on the handler, both the tick
        // and the save timeout.
        handler.removeCallbacksAndMessages(null)
        releaseRecorder()
        player?.release()
        player = null
        // A cancelled call ends in onFailure with isCanceled true, so no failure is reported for
        // it.
        saveCall?.cancel()
    }

    override fun selectTag(tagItemData: AddressTag, isChecked: Boolean) {
        // A note belongs to the tag it was given with, so it is dropped as soon as another tag
        // becomes selected.
        if (selectedTag.value != tagItemData) tagNote = null
        // Checking selects the tag. Unchecking clears the selection only if that tag is the
        // selected one: with Home selected, (Work, false) keeps Home and (Home, false) leaves
        // null.
        selectedTag.value = if (isChecked) tagItemData else selectedTag.value?.takeIf { it != tagItemData }
        updateButtonState()
    }

    /** A field's text as typed: [title] names the field, [subtitle] is its text. */
    override fun updateLocationText(title: String, subtitle: String) {
        fields[title] = subtitle
        updateButtonState()
    }

    override fun saveLocationDetails(title: String, subtitle: String, isOfficial: Boolean) = updateLocationText(title, subtitle)

    /** A tag of the user's own naming ("Other"): it is chosen with its note as its title. */
    override fun saveTagWithNote(tagItemData: AddressTag, notes: String) {
        // selectTag runs first because it may clear tagNote, and setting the note afterwards keeps
        // it. A blank note is stored as null, so the tag's title is sent instead.
        selectTag(tagItemData, true)
        tagNote = notes.takeIf { it.isNotBlank() }
    }

    override fun setCurrentLocation(location: Location) {
        // These reach the server form as the strings "current_lat" and "current_lon" when
        // handleAction saves with audioMap.
        audioMap["current_lat"] = location.latitude
        audioMap["current_lon"] = location.longitude
    }

    /** Changing the place starts the location search again from this one. */
    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig =
        LocationSearchActivityStarterConfig(
            mapConfig = LocationSearchActivityStarterConfig.MapConfig(location),
            source = config.source,
        )

    /** The place was changed on the map: the step shows the new one. */
    override fun onCameraIdle() = showLocation()

    override fun getAudioMap(): HashMap<String, Any> = audioMap

    // The voice note.

    override fun getRecordingDuration(): LiveData<Int> = recordingDuration
    override fun getRecordingStatus(): LiveData<Int> = recordingStatus
    override fun getRecordingTime(): LiveData<String> = recordingTime
    override fun getRecordedFileLD(): LiveData<String> = recordedFile
    /**
     * Recording needs both the flag from setRecordingEnabled and a RECORD_AUDIO grant at the
     * moment of the call.
     */
    override fun getIsRecordingAllowed(): Boolean = recordingAllowed &&
        ContextCompat.checkSelfPermission(ResourceUtils.appContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    override fun getPermissionStates(): MutableList<MutableLiveData<Boolean?>?> = mutableListOf(micPermission)
    override fun isRecording(): Boolean = recordingStatus.value == RECORDING
    override fun getFilePath(): String? = filePath

    override fun setRecordingEnabled(isRecordingAllowed: Boolean) {
        recordingAllowed = isRecordingAllowed
    }

    override fun setRecordingVisible(isVisible: Boolean) {
        recordingVisible = isVisible
        // The rows are rebuilt so that the voice-note row appears or disappears.
        showLocation()
    }

    override fun setAudioPath(filepath: String) = setAudioFile(filepath, true)

    override fun setAudioFile(filePath: String, isLocal: Boolean) {
        // The note is marked RECORDED whatever isLocal says, and this path becomes the one played
        // back, uploaded and deleted on clear.
        this.filePath = filePath
        recordedFile.value = filePath
        recordingStatus.value = RECORDED
    }

    /** Records into a new file of the app's cache; the time counts up to [MAX_RECORDING_SECONDS]. */
    override fun startRecording() {
        // Nothing happens without permission or while already recording, so a second call cannot
        // start a second recorder.
        if (!getIsRecordingAllowed() || isRecording()) return
        // The timestamp in the name gives each recording its own file in the cache.
        val file = File(ResourceUtils.appContext.cacheDir, "address_note_${System.currentTimeMillis()}.m4a")
        val mediaRecorder = MediaRecorder()
        // MediaRecorder needs this order: source, format, encoder, output file, prepare, start. If
        // any step throws, the recorder is released and the method returns with the status and
        // filePath unchanged.
        recorder = try {
            mediaRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            mediaRecorder.release()
            return
        }
        // State changes only after start has succeeded.
        filePath = file.absolutePath
        recordedSeconds = 0
        recordingTime.value = formatTime(0)
        recordingStatus.value = RECORDING
        // The first tick comes one second after start.
        handler.postDelayed(tick, 1000)
    }

    override fun stopRecording() {
        // Only a running recording stops. Calls in any other state do nothing.
        if (!isRecording()) return
        handler.removeCallbacks(tick)
        releaseRecorder()
        // setAudioFile marks the note RECORDED with the new file's path.
        filePath?.let { setAudioFile(it, true) }
    }

    private fun releaseRecorder() {
        recorder?.let {
            // stop throws when no valid audio was captured, for example right after start.
            // runCatching ignores that, so release still runs and the reference is cleared.
            runCatching { it.stop() }
            it.release()
        }
        recorder = null
    }

    /** Drops the note: a recording under way stops, and its file is deleted. */
    override fun clearRecording() {
        handler.removeCallbacks(tick)
        releaseRecorder()
        player?.release()
        player = null
        // The file is deleted whether it was recorded here or given through setAudioFile or
        // setAudioPath.
        filePath?.let { File(it).delete() }
        filePath = null
        recordedSeconds = 0
        recordingTime.value = formatTime(0)
        recordingStatus.value = READY
    }

    override fun resetRecorder() = clearRecording()

    /** Plays the note back, or stops it. */
    override fun setPlaying(isPlaying: Boolean) {
        // Any current playback is released first, so true restarts from the beginning and false
        // only stops. With no file, nothing plays.
        player?.release()
        player = null
        val path = filePath ?: return
        if (isPlaying) {
            player = MediaPlayer().apply {
                setDataSource(path)
                prepare()
                start()
            }
        }
    }

    override fun getDurationMillis(filePath: String): Int {
        // A missing file, an absent or non-numeric duration, or a RuntimeException all give 0. The
        // finally block releases the retriever on every path.
        if (!File(filePath).exists()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: RuntimeException) {
            0
        } finally {
            retriever.release()
        }
    }

    // Saving.

    override fun startTimer() {
        // Removing first leaves only one pending timeout, so a second call restarts the 15-second
        // window instead of arming two.
        handler.removeCallbacks(saveTimeout)
        handler.postDelayed(saveTimeout, SAVE_TIMEOUT_MS)
    }

    override fun cancelTimer() {
        handler.removeCallbacks(saveTimeout)
    }

    /**
     * Saves the address: the fields, the chosen tag (or its note), the place, the voice note's file
     * and the inputs in [map]; [isTimeOut] goes with them as is_timeout.
     */
    override fun uploadAudio(map: HashMap<*, *>?, isTimeOut: Boolean) {
        // The build order sets precedence. Fields go in first, then entries of map overwrite the
        // same keys, then tag, lat, lon, voice_note and is_timeout overwrite anything of those
        // names. Null keys or values in map are skipped.
        val place = location?.latLng
        val form = HashMap<String, String>()
        fields.forEach { (key, value) -> form[key] = value }
        map?.forEach { (key, value) -> if (key != null && value != null) form[key.toString()] = value.toString() }
        (tagNote ?: selectedTag.value?.title?.text)?.let { form["tag"] = it }
        place?.let {
            form["lat"] = it.latitude.toString()
            form["lon"] = it.longitude.toString()
        }
        filePath?.let { form["voice_note"] = it }
        form["is_timeout"] = isTimeOut.toString()
        // All three signals go to loading before sending, and each outcome below sets them back.
        loadStateLiveData.value = LoadState.LOADING
        loadingState.value = true
        saveState.value = true
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so setting .value
        // inside them is valid.
        saveCall = service.saveAddress(form).also {
            it.enqueue(object : Callback<UserAddress> {
                override fun onResponse(call: Call<UserAddress>, response: Response<UserAddress>) {
                    // The reply removes the pending timeout so that it cannot report a failure
                    // afterwards.
                    cancelTimer()
                    val body = response.body()
                    // A non-2xx status or an empty body counts as a failure.
                    if (response.isSuccessful && body != null) {
                        // The result is read later through getAddressResult.
                        addressResult = AddressResultModel(userAddress = body, zomatoLocation = location)
                        loadingState.value = false
                        saveState.value = false
                        loadStateLiveData.value = LoadState.LOADED
                    } else {
                        onSaveFailed()
                    }
                }

                override fun onFailure(call: Call<UserAddress>, t: Throwable) {
                    cancelTimer()
                    // A cancelled call came from the timeout, which has already reported, or from
                    // refreshData, which stopped the step. Only other failures report here.
                    if (!call.isCanceled) onSaveFailed()
                }
            })
        }
    }

    private fun onSaveFailed() {
        loadingState.value = false
        saveState.value = false
        loadStateLiveData.value = LoadState.FAILED
        // The message is delivered to an observer once through the single-shot event.
        errorEvent.value = R.string.location_search_failed
    }

    /** The step's actions by name: "save_address" (the save button's) saves; others are not this step's. */
    override fun handleAction(actionName: String) {
        // The save button's clickAction carries this name. It saves with audioMap and is_timeout
        // false.
        if (actionName == "save_address") uploadAudio(audioMap, false)
    }
}
