/*
 * A vertical strip of a message and a button, bound by setData from the server's title and button
 * data; setData keeps the data in currentData. A tap on the button goes to
 * DispatchingClickListener with this snippet and kind 26. The Interaction hook takes a click
 * action.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.DispatchingClickListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The dining cart's "payment pending" strip: its message and a button whose action the host runs. */
class ZDinePaymentPendingSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onButtonClicked(action: ActionItemData?)
    }

    /** The strip's message and button. */
    class ZDinePaymentPendingSnippetData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    ) : Serializable

    var currentData: ZDinePaymentPendingSnippetData? = null
        private set

    private val titleView = TextView(context)
    private val button = ZButton(context)

    /**
     * The orientation is set before the views are added, which puts the title above the button.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(button)
        button.setOnClickListener(DispatchingClickListener(this, 26))
    }

    fun setData(data: ZDinePaymentPendingSnippetData?) {
        currentData = data
        // Only the title's plain text is shown, so a null data, title or text blanks it; the
        // button takes the whole ButtonData.
        titleView.text = data?.title?.text
        button.setButtonData(data?.buttonData)
    }
}
