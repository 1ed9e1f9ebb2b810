package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A page's footer snippet: the [data] it shows; a tap hands it to the page's [FooterListener]. */
class FooterSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page told of a tap on its footer. */
    interface FooterListener {
        fun onFooterClicked(data: FooterSnippetData?)
    }

    var data: FooterSnippetData? = null

    /** The footer's text and what a tap on it does. */
    class FooterSnippetData(
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable
}
