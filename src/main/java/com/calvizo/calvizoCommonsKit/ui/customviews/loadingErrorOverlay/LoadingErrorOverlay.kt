/*
 * Shows at most one of two centred children for a page's load state: a progress bar while loading,
 * or a text for a failed or empty load. For NONE it shows neither. Each setData call resets both
 * children's visibility and the text, so the last state given decides what shows. The overlay's
 * own visibility is never changed here.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

/** Covers a page while it loads (a loader) or when its load failed or came back empty (a message). */
class LoadingErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loader = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Null counts as NONE, so a new overlay shows neither child until it is given a state.
        setData(null)
    }

    fun setData(data: LoadingErrorOverlayDataType?) {
        val state = data?.state ?: LoadingErrorState.NONE
        loader.visibility = if (state == LoadingErrorState.LOADING) View.VISIBLE else View.GONE
        message.visibility = if (state == LoadingErrorState.ERROR || state == LoadingErrorState.EMPTY) View.VISIBLE else View.GONE
        // The text is set even while hidden: EMPTY gets its own string, and every other state gets
        // the generic error string.
        message.setText(if (state == LoadingErrorState.EMPTY) R.string.loading_error_overlay_empty else R.string.something_went_wrong_generic)
    }
}
