package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher

data class SnackbarSnippetDataType3(
    var title: TextData? = null,
    var iconData: IconData? = null
)

interface SnackbarSnippetType3Callback {
    fun onSnackbarAction(clickAction: ActionItemData?, data: SnackbarSnippetDataType3?)
}

/** Snackbar with a title and an action icon; a click on it hands the icon's action to [callback]. */
class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var callback: SnackbarSnippetType3Callback? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    var data: SnackbarSnippetDataType3? = null
        set(value) {
            field = value
            runnableRender(this)
        }
    val titleView = ZTextView(context).also { addView(it) }

    init {
        setOnClickListener(ClickDispatcher(this, 1))
    }

    companion object {
        /** Posted render: shows the current title, and hides the snackbar when there is no data. */
        @JvmStatic
        fun runnableRender(view: SnackbarSnippetType3) {
            val data = view.data
            view.titleView.text = data?.title?.text
            view.visibility = if (data == null) GONE else VISIBLE
        }
    }
}
