package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

/** A snackbar whose message changes through a text switcher of truncated texts. */
class SnackbarSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var textSwitcher: TextSwitcher? = TextSwitcher(context).apply {
        setFactory { ZTruncatedTextView(context) }
    }.also { addView(it) }
}
