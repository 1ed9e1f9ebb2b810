package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** An image-text snippet (v2 type 80): its title. */
class V2ImageTextSnippetDataType80(
    @Expose @SerializedName("title") var title: TextData? = null
) : BaseSnippetData(), UniversalRvData

/** An image-text snippet (v2 type 80); a tap on it has no effect of its own. */
class ZV2ImageTextSnippetType80 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V2ImageTextSnippetDataType80? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType80?) {
        currentData = data
        setOnClickListener(ImageTextSnippetClickListener(this, 5))
    }
}
