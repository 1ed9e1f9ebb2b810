/*
 * Records a voice note through an AudioRecorder owned by AudioInputViewModel, then shows the
 * sheet's state with views built in code. onCreate has to run before anything touches [viewModel]:
 * it reads the arguments, picks a fresh cache file and wires the recorder's finish callback to
 * post the file path and the length in seconds into the view model's LiveData.
 * AudioSnippetViewModel reads that same duration LiveData, so the player sees the length once a
 * recording stops. A recording runs from startRecording to stopRecording, and updateRecordingState
 * switches the visible views between those two states.
 */
package com.zomato.chatsdk.activities

import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.File
import java.io.Serializable

/**
 * A bottom sheet that records a voice message while its button is held, plays it back, and hands
 * the recorded file to [listener] on submit.
 */
class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** What the sheet was opened for: the message being answered, if any. */
    data class AudioBottomSheetFragmentData(val parentMessageId: String? = null) : Serializable

    /** A submitted recording: the message it answers, its file and its length. */
    data class AudioBottomSheetFragmentSubmitData(val parentMessageId: String?, val filePath: String, val metaData: MediaMetaData?) : Serializable

    /**
     * Receives the finished recording along with the conversation, reply data and pill id the host
     * passes in.
     */
    interface AudioInputListener {
        fun onAudioSubmitted(data: AudioBottomSheetFragmentSubmitData?, conversationId: String?, replyData: Any?, quickReplyPillId: Int?)
    }

    interface SnippetInteraction {
        fun stopRecording()
    }

    /** Records to a file in the cache folder. */
    class AudioRecorder(private val file: File, private val onRecorded: (String, Int) -> Unit) {
        /**
         * Non-null only while a recording runs; stopRecording clears it first, so a second stop
         * returns at once.
         */
        private var recorder: MediaRecorder? = null
        /**
         * Start time in elapsedRealtime milliseconds, which is unaffected by wall-clock changes;
         * it stays 0 until a start succeeds, and recordingTimeSeconds treats 0 as "not started".
         */
        private var startedAt = 0L

        fun startRecording() {
            recorder = MediaRecorder().apply {
                try {
                    // MediaRecorder needs source, format, encoder and output file set in this
                    // order before prepare; any other order throws IllegalStateException.
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(file.absolutePath)
                    prepare()
                    start()
                } catch (e: Exception) {
                    // Frees the native recorder and rethrows; because the apply block threw,
                    // [recorder] is never assigned and stays null.
                    release()
                    throw e
                }
            }
            // Set only after start() succeeds, so a failed start leaves the timer at 0.
            startedAt = SystemClock.elapsedRealtime()
        }

        fun stopRecording() {
            val r = recorder ?: return
            recorder = null
            try {
                // stop() throws a RuntimeException when no valid audio was captured, for example
                // when it is called right after start.
                r.stop()
                // Whole seconds, truncated: a 4.9 s take gives 4900 / 1000 = 4.
                onRecorded(file.absolutePath, ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt())
            } catch (e: RuntimeException) {
                // A failed stop deletes the partial file and skips onRecorded, so no path or
                // length is posted.
                file.delete()
            } finally {
                // Runs on both paths, so the native recorder is released exactly once per stop.
                r.release()
            }
        }

        /** How long the recording has run, in whole seconds; 0 before it starts. */
        val recordingTimeSeconds: Int
            get() = if (startedAt == 0L) 0 else ((SystemClock.elapsedRealtime() - startedAt) / 1000).toInt()
    }

    class AudioInputViewModel : ViewModel() {
        var audioRecorder: AudioRecorder? = null
        /**
         * Filled by the recorder's callback through postValue, so it may be set from any thread.
         */
        val recordedFilePath = MutableLiveData<String>()
        val durationLiveData = MutableLiveData<Int>()

        /**
         * If the recorder throws while starting, it is dropped, and any later start or stop
         * through this view model does nothing.
         */
        fun startRecording() {
            try {
                audioRecorder?.startRecording()
            } catch (e: Exception) {
                audioRecorder = null
            }
        }
    }

    /** The recorded clip's player state: its length. */
    class AudioSnippetViewModel(private val duration: LiveData<Int>) {
        fun getDurationLiveData(): LiveData<Int> = duration
    }

    var listener: AudioInputListener? = null
    var snippetInteraction: SnippetInteraction? = null
    var viewModel: AudioInputViewModel? = null
    var audioSnippetViewModel: AudioSnippetViewModel? = null
    var fragmentData: AudioBottomSheetFragmentData? = null
    var conversationId: String? = null
    var replyData: Any? = null
    var errorTrackingIdForAudio: String? = null

    var timerText: TextView? = null
    var audioActionIcon: TextView? = null
    var recordingWaveView: View? = null
    var recordingTimerView: View? = null
    var audioActionContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null when the argument is missing or has another type.
        fragmentData = arguments?.getSerializable(ARG_DATA) as? AudioBottomSheetFragmentData
        conversationId = arguments?.getString(ARG_CONVERSATION_ID)
        val vm = AudioInputViewModel()
        // The file name carries the current millisecond time, so each onCreate writes to a new
        // file in cacheDir.
        vm.audioRecorder = AudioRecorder(File(requireContext().cacheDir, "chat_audio_${System.currentTimeMillis()}.m4a")) { path, seconds ->
            vm.recordedFilePath.postValue(path)
            vm.durationLiveData.postValue(seconds)
        }
        viewModel = vm
        // Shares the view model's duration LiveData instead of copying it, so the snippet sees the
        // later posts.
        audioSnippetViewModel = AudioSnippetViewModel(vm.durationLiveData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        timerText = TextView(context)
        audioActionIcon = TextView(context)
        recordingWaveView = View(context).apply { visibility = View.GONE }
        // The same TextView as [timerText], so hiding the timer view hides the timer text.
        recordingTimerView = timerText
        audioActionContainer = FrameLayout(context).apply { addView(audioActionIcon) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(timerText)
            addView(recordingWaveView)
            addView(audioActionContainer)
        }
    }

    /** Shows whether a recording runs: the wave and timer while it does, the action icon otherwise. */
    fun updateRecordingState(isRecording: Boolean) {
        // For example, true shows the wave and the timer and hides the action icon; false does the
        // reverse.
        recordingWaveView?.visibility = if (isRecording) View.VISIBLE else View.GONE
        recordingTimerView?.visibility = if (isRecording) View.VISIBLE else View.GONE
        audioActionIcon?.visibility = if (isRecording) View.GONE else View.VISIBLE
    }

    fun requestAudioPermission() {
        // The system sends the answer back to this fragment with request code
        // REQUEST_RECORD_AUDIO.
        requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), REQUEST_RECORD_AUDIO)
    }

    companion object {
        const val ARG_DATA = "data"
        const val ARG_CONVERSATION_ID = "conversation_id"
        const val REQUEST_RECORD_AUDIO = 101
    }
}
