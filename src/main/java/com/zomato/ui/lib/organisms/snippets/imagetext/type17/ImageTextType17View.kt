package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ViewRunnable

/** An image-text snippet (type 17): once its text is laid out, the snippet takes its content's height. */
class ImageTextType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The snippet's content, whose height the snippet follows. */
    val contentView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val titleView = ZTextView(context)

    init {
        contentView.addView(titleView)
        addView(contentView)
    }

    fun setTitle(title: TextData?) {
        titleView.text = title?.text
        post(ViewRunnable(this, 1))
    }
}
