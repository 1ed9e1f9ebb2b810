/*
 * Maps the v3 type 15 snippet's JSON title and click action onto a data class and binds it to a
 * FrameLayout view. setData stores the data in currentData and installs a new shared click
 * listener built from this view and the code 8. Nothing here renders the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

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

/** An image-text snippet (v3 type 15): its title and action. */
class V3ImageTextSnippetDataType15(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** An image-text snippet (v3 type 15). A tap goes to [interaction] through the shared image-text click listener. */
class ZV3ImageTextSnippetType15 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Implemented by the host; the interaction property may stay null.
     */
    interface Interaction {
        /**
         * Receives the bound data, which may be null, so the host reads clickAction from it.
         */
        fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)
    }

    /**
     * Only setData writes it; null before the first bind and after setData(null).
     */
    var currentData: V3ImageTextSnippetDataType15? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType15?) {
        currentData = data
        // Replaces the listener on every bind and makes the view clickable even when data is null.
        setOnClickListener(ImageTextSnippetClickListener(this, 8))
    }
}
