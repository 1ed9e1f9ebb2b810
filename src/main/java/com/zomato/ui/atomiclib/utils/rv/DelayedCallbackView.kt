package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A view that runs [callback] once, after a delay: [pendingRunnable] is the posted run that
 * dispatches it, and [isCallbackDispatched] keeps a second dispatch from running it again.
 */
open class DelayedCallbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var callback: (() -> Unit)? = null
    var pendingRunnable: Runnable? = null
    var isCallbackDispatched: Boolean = false
}
