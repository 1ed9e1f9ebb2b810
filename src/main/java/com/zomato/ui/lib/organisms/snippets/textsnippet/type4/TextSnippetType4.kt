/*
 * Pairs a type-4 text snippet's data, which is only a title, with a frame view. The view records
 * the last data given to setData and attaches a click listener on each call.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A text snippet (type 4): its title. */
class TextSnippetDataType4(
    @Expose @SerializedName("title") var title: TextData? = null
) : BaseSnippetData(), UniversalRvData

/** A text snippet (type 4); a tap on it has no effect of its own. */
class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Readable from outside but replaced only through setData; null until the first call or after
     * setData(null).
     */
    var currentData: TextSnippetDataType4? = null
        private set

    fun setData(data: TextSnippetDataType4?) {
        currentData = data
        // A new listener is built on every call and replaces the previous one, even when data is
        // null; it receives this view and the number 28.
        setOnClickListener(ImageTextSnippetClickListener(this, 28))
    }
}
