/*
 * Holds and draws a multi-line text snippet of type 10 whose whole view takes the tap. setData
 * stores the data in currentData and then attaches the shared image-text click listener, handing
 * it this view and the number 16. The other snippets in these files pass the same listener class
 * different numbers.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A multi-line text snippet (type 10): its lines and action. */
class MultiLineTextSnippetDataType10(
    @Expose @SerializedName("titles") var titles: List<TextData>? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** A multi-line text snippet (type 10). A tap goes to [interaction] through the shared image-text click listener. */
class MultiLineTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultiLineTextSnippetType10Clicked(data: MultiLineTextSnippetDataType10?)
    }

    /**
     * Public to read but written only by setData; it stays null until setData is first called and
     * may be set to null again.
     */
    var currentData: MultiLineTextSnippetDataType10? = null
        private set

    /**
     * Nothing is drawn from the data here: the titles and click action are only kept in
     * currentData.
     */
    fun setData(data: MultiLineTextSnippetDataType10?) {
        currentData = data
        // The listener goes on the view itself, not on a child, and each call replaces the one set
        // before.
        setOnClickListener(ImageTextSnippetClickListener(this, 16))
    }
}
