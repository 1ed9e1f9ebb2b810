/*
 * Defines type 48's data, a title and a click action, and the FrameLayout that shows it. setData
 * stores the data in currentData and installs a shared click listener built from this view. A host
 * that wants the tap's action implements Interaction and sets interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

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

/** An image-text snippet (v3 type 48): its title and action. */
class V3ImageTextSnippetDataType48(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** An image-text snippet (v3 type 48); a tap with an action goes to [interaction]. */
class ZV3ImageTextSnippetType48 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType48Click(clickAction: ActionItemData?)
    }

    /**
     * Only setData writes this, so the stored data and the installed click listener change
     * together.
     */
    var currentData: V3ImageTextSnippetDataType48? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType48?) {
        currentData = data
        // Replaces any earlier click listener, and is installed even when data is null.
        setOnClickListener(ImageTextSnippetClickListener(this, 13))
    }
}
