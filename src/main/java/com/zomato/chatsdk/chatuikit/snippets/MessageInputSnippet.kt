package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The chat's message input: a text field, an optional reply being answered, attachment icons and a
 * right icon that sends the text or, with audio on, records a voice message.
 */
class MessageInputSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class RightIconTypes { SEND_ICON, AUDIO_ICON }

    interface Interaction {
        fun onSendClicked(text: String, inputMetadata: HashMap<String, String>?, iconType: RightIconTypes)
        fun onSubmitCancelled()
        fun onAttachmentIconClicked(iconType: String?, inputText: String, inputMetadata: HashMap<String, String>?)
    }

    interface InputListener {
        fun onActionButtonClicked()
    }

    interface InputClickHandler {
        fun onSendClicked(text: String, replyContext: Any?)
    }

    val inputEditText: EditText = EditText(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    val editText: EditText?
        get() = inputEditText
    val messageItemType: EditText?
        get() = inputEditText
    var overlayView: View? = null
    var interaction: Interaction? = null
    var inputListener: InputListener? = null
    var inputClickHandler: InputClickHandler? = null
    var inputMetadata: HashMap<String, String>? = null

    /** The message being replied to, shown above the input; null hides it. */
    var replyContext: Any? = null
        private set
    var isDebouncing = false
    var isAudioEnabled = false
    var isHoldToRecord = false
    var isAudioRecordingRequested = false
    var isCurrentlyAudioRecording = false
        private set

    fun isHoldToRecordNow(): Boolean = isHoldToRecord && inputEditText.text.isNullOrBlank()

    fun setReplyContainer(replyContext: Any?) {
        this.replyContext = replyContext
    }

    /** Whether a message is being composed or recorded. */
    fun updateState(isRecording: Boolean) {
        isCurrentlyAudioRecording = isRecording
        if (!isRecording) isAudioRecordingRequested = false
    }

    /** Empties the input after a send: its text, reply and metadata. */
    fun resetInput() {
        inputEditText.setText("")
        setReplyContainer(null)
        inputMetadata = null
    }
}
