package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** A chat screen's error state: why it failed and a retry button that asks its listener to retry. */
class ChatSDKNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface RetryListener {
        fun onRetry()
        fun onDismiss()
    }

    var retryListener: RetryListener? = null

    val messageView = ZTextView(context).apply { gravity = Gravity.CENTER }

    val retryButton = ZButton(context).apply {
        setText(R.string.retry)
        setOnClickListener { retryListener?.onRetry() }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView)
        addView(retryButton)
    }

    /** Shows [message], or the generic error when there is none. */
    fun setMessage(message: String?) {
        messageView.text = message ?: context.getString(R.string.something_went_wrong_generic)
    }
}
