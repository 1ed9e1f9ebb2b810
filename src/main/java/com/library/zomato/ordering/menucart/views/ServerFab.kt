package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.atomiclib.data.action.ActionCompletionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A floating button that calls the server: while its call is under way it shows a loader and takes
 * no tap; once the call ends it goes back to waiting, or to done on success.
 */
class ServerFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One of [CallServerStates]' values. */
    var state: Int = CallServerStates.IDLE.value
        private set

    private val loader = ProgressBar(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun updateState(state: Int, animate: Boolean) {
        this.state = state
        val active = state == CallServerStates.ACTIVE.value
        loader.visibility = if (active) VISIBLE else GONE
        isEnabled = !active
        if (animate) {
            alpha = 0.5f
            animate().alpha(1f).start()
        }
    }

    /** Told how the call of [action] ended, it moves [fab] out of its active state. */
    class CompletionListener(val action: ActionItemData, val fab: ServerFab) : ActionCompletionListener {
        override fun onSuccess(data: Any?) = fab.updateState(CallServerStates.COMPLETED.value, true)

        override fun onFailure(data: Any?) = fab.updateState(CallServerStates.IDLE.value, true)
    }
}
