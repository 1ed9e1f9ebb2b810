package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An order-tracking snippet (type 9): its title, its button and the snippet's action. */
class CrystalSnippetDataType9(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("button") var buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") var actionItemData: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** Shows a [CrystalSnippetDataType9]; a tap on its button is tracked and goes to [interaction]. */
class CrystalSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?)
    }

    var data: CrystalSnippetDataType9? = null
}
