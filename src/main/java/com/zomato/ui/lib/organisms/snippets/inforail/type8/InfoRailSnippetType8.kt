/*
 * Defines info rail type 8's data (a title, a secondary title and the secondary title's own click
 * action) and the FrameLayout that shows it. setData stores the data in currentData, shows only
 * the secondary title's text and gives that text view a shared click listener built from this
 * view. onSecondaryTitleClicked passes currentData's secondary action, possibly null, to
 * interaction. Because it reads currentData when called, it reports whatever was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ImageTextSnippetClickListener

/** An info rail (type 8): its title, and a secondary title with its action. */
class InfoRailSnippetDataType8(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("secondary_title") var secondaryTitle: TextData? = null,
    @Expose @SerializedName("secondary_click_action") var secondaryClickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** An info rail (type 8) with a secondary title; a tap on the secondary title goes to [interaction] with its action. */
class InfoRailSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailSnippetType8SecondaryTitleClicked(clickAction: ActionItemData?)
    }

    var currentData: InfoRailSnippetDataType8? = null
        private set

    private val secondaryTitleView = ZTextView(context).also { addView(it) }

    companion object {
        @JvmStatic
        fun onSecondaryTitleClicked(view: InfoRailSnippetType8) {
            // Does nothing when no interaction is set. With no data bound, it passes null.
            view.interaction?.onInfoRailSnippetType8SecondaryTitleClicked(view.currentData?.secondaryClickAction)
        }
    }

    fun setData(data: InfoRailSnippetDataType8?) {
        currentData = data
        secondaryTitleView.text = data?.secondaryTitle?.text
        // Set on every bind, including when data is null.
        secondaryTitleView.setOnClickListener(ImageTextSnippetClickListener(this, 14))
    }
}
