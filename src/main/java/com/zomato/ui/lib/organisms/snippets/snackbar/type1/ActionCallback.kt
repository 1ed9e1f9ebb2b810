package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A snackbar (type 1)'s data: its title and its action button. */
data class SnackbarSnippetDataType1(
    var title: TextData? = null,
    var actionButton: ButtonData? = null
)

/**
 * A snackbar (type 1) with an action: a tap on the action hands the snackbar's data to
 * [listener]; a tap on a tag inside it runs the tag's action through [interaction].
 */
class ActionCallback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onAction(data: SnackbarSnippetDataType1?)
    }

    fun interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null

    var data: SnackbarSnippetDataType1? = null
        set(value) {
            field = value
            titleView.text = value?.title?.text
        }

    private val titleView = ZTextView(context).also { addView(it) }
}
