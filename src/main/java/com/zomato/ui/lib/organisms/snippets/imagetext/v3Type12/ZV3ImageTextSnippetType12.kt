/*
 * Maps the v3 type 12 snippet's JSON title and fourth subtitle onto a data class and binds it to a
 * FrameLayout view. setData stores the data and installs a new shared click listener built from
 * this view and the code 6.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** An image-text snippet (v3 type 12): its title and fourth (expandable) subtitle. */
class V3ImageTextSnippetDataType12(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle4") var subtitle4: TextData? = null
) : BaseSnippetData(), UniversalRvData

/** An image-text snippet (v3 type 12); a tap expands its fourth subtitle, which [interaction] hears. */
class ZV3ImageTextSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Implemented by the host; the interaction property may be left null.
     */
    interface Interaction {
        /**
         * Receives the whole data, which may be null, rather than subtitle4 alone.
         */
        fun onV3ImageTextSnippetType12Subtitle4Expanded(data: V3ImageTextSnippetDataType12?)
    }

    /**
     * Only setData writes it; it is null before binding and after setData(null).
     */
    var currentData: V3ImageTextSnippetDataType12? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType12?) {
        currentData = data
        // Replaces the previous listener on each bind; the view is clickable from the first call,
        // even for null data.
        setOnClickListener(ImageTextSnippetClickListener(this, 6))
    }
}
