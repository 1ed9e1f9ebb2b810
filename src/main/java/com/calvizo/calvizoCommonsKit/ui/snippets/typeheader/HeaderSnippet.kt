/*
 * A horizontal row with a title that takes the spare width and a button on its right. Setting item
 * fills both views and hides the button when the data has no right button. Taps on the button go
 * through a listener built with the snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.activities.SwitchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A section header of the quick-commerce screens with a button on its right; a tap on the button hands [item] to the listener. */
class HeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    class HeaderSnippetData(val title: String? = null, val rightButton: ButtonData? = null) : Serializable

    interface HeaderSnippetListener {
        fun onRightButtonClicked(item: HeaderSnippetData?)
    }

    var headerSnippetListener: HeaderSnippetListener? = null

    /**
     * A width of 0 with weight 1 lets the title take all the room the button leaves.
     */
    private val titleView = ZTextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    private val rightButton = ZButton(context).also {
        addView(it)
        it.setOnClickListener(SwitchingClickListener(this, 19))
    }

    var item: HeaderSnippetData? = null
        set(value) {
            field = value
            titleView.text = value?.title
            rightButton.text = value?.rightButton?.text
            // GONE rather than INVISIBLE, so the title widens into the button's space when there
            // is no button.
            rightButton.visibility = if (value?.rightButton == null) GONE else VISIBLE
        }
}
