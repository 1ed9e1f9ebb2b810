package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A banner telling of a failure ([errorType]) with a retry tap. */
class ErrorStateBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    interface ErrorStateBannerInteraction {
        fun onRetry(errorType: String?)
    }

    var errorType: String? = null
}
