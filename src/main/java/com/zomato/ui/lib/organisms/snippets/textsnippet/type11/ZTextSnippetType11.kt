/*
 * Binds a text snippet (type 11). setData stores the data, puts the top right button's text on a
 * ZButton made at construction, and gives that button a click listener built from this view. The
 * button has no listener until the first setData call.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** A text snippet (type 11): its title and top right button. */
class ZTextSnippetDataType11(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("top_right_button") var topRightButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData

/** A text snippet (type 11) with a rating-info button at its top right; its tap goes to [interaction] when it has an action. */
class ZTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * The action parameter is non-null, so any caller has to skip this call when the button
         * has no action.
         */
        fun onRatingInfoClicked(clickAction: ActionItemData)
    }

    var currentData: ZTextSnippetDataType11? = null
        private set

    /**
     * There is one button for each view, and it is reused across binds.
     */
    private val topRightButton = ZButton(context).also { addView(it) }

    fun setData(data: ZTextSnippetDataType11?) {
        currentData = data
        topRightButton.text = data?.topRightButton?.text
        // The listener is set again on every bind, even for null data or a missing button. It
        // receives this view rather than the data.
        topRightButton.setOnClickListener(ImageTextSnippetClickListener(this, 27))
    }
}
