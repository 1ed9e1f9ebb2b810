/*
 * Binds a savings snippet (type 2). setData stores the data, copies the bottom button's text onto
 * a ZButton that was attached at construction, and gives that button a click listener built from
 * this view. The stored data is read back through currentData.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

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

/** A savings snippet (type 2): its title and bottom button. */
class ZSavingSnippetDataType2(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("bottom_button") var bottomButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData

/** A savings snippet (type 2) with a bottom button; its tap goes to [interaction] with the button's action. */
class ZSavingSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?)
    }

    /**
     * Only setData writes this field, so it always holds the data of the most recent bind,
     * including a null one.
     */
    var currentData: ZSavingSnippetDataType2? = null
        private set

    /**
     * The button is created and added once for each view and is reused on every bind.
     */
    private val bottomButton = ZButton(context).also { addView(it) }

    fun setData(data: ZSavingSnippetDataType2?) {
        currentData = data
        // A null data or a missing bottom button leaves the button's text null, which clears the
        // text from the previous bind.
        bottomButton.text = data?.bottomButton?.text
        // A new listener replaces the old one on every bind, even when the data is null. The
        // listener receives this view and not the data, and until the first setData call the
        // button has no listener at all.
        bottomButton.setOnClickListener(ImageTextSnippetClickListener(this, 25))
    }
}
