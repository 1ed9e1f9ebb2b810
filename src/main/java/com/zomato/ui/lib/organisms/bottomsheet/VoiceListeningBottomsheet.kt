/*
 * Shows a one-line status sheet and runs a platform speech recogniser while the sheet's view
 * exists. onViewCreated creates the recogniser and starts free-form listening. Partial results
 * replace the status text, and the final result goes to the weakly held listener. A result, an
 * error or a missing recogniser each dismisses the sheet, and onDestroyView releases the
 * recogniser.
 */
package com.zomato.ui.lib.organisms.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * A sheet that listens to the user's voice and hands the recognised text to [Listener.onInputSubmitted],
 * then closes. Without a speech recogniser on the device it closes at once.
 */
class VoiceListeningBottomsheet : BottomSheetDialogFragment(), RecognitionListener {

    /** Receives the recognised text. */
    interface Listener {
        fun onInputSubmitted(input: String)
    }

    /** Where the sheet was opened from ("search", ...). */
    data class InitModal(val source: String? = null) : Serializable

    /**
     * Held weakly so that the sheet does not keep its caller alive. If the reference is unset or
     * has been cleared, the result is dropped.
     */
    var listenerReference: WeakReference<Listener>? = null
    private var recognizer: SpeechRecognizer? = null
    private var statusView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            // 24 dp is converted to pixels. For example, a density of 3 gives 72 px on each side.
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            text = LISTENING
            // Kept so partial results can rewrite the text. It is cleared in onDestroyView.
            statusView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context, nothing is started and the sheet stays open.
        val ctx = context ?: return
        if (!SpeechRecognizer.isRecognitionAvailable(ctx)) {
            // Allows dismissal even after the host's state has been saved, which a plain dismiss
            // would not.
            dismissAllowingStateLoss()
            return
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(ctx).also {
            // The listener is registered before listening starts, so every callback reaches this
            // sheet.
            it.setRecognitionListener(this)
            it.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        }
    }

    override fun onDestroyView() {
        // Releases the recogniser whenever the view goes away, including after the dismissals
        // below.
        recognizer?.destroy()
        recognizer = null
        statusView = null
        super.onDestroyView()
    }

    override fun onResults(results: Bundle?) {
        // The first entry of the recognition list is taken. A missing bundle or an empty list
        // gives null.
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        // Null or blank text is not passed on, but the sheet still closes.
        if (!text.isNullOrBlank()) listenerReference?.get()?.onInputSubmitted(text)
        dismissAllowingStateLoss()
    }

    override fun onPartialResults(partialResults: Bundle?) {
        // Each partial result overwrites the status text. A missing result leaves the previous
        // text in place.
        partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { statusView?.text = it }
    }

    override fun onError(error: Int) {
        // Any error code closes the sheet without notifying the listener.
        dismissAllowingStateLoss()
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onEvent(eventType: Int, params: Bundle?) {}

    companion object {
        private const val KEY_INIT_MODAL = "init_modal"
        private const val LISTENING = "Listening…"

        @JvmStatic
        fun newInstance(initModal: InitModal?): VoiceListeningBottomsheet =
            VoiceListeningBottomsheet().apply {
                // A null modal is stored as well.
                arguments = Bundle().apply { putSerializable(KEY_INIT_MODAL, initModal) }
            }
    }
}
