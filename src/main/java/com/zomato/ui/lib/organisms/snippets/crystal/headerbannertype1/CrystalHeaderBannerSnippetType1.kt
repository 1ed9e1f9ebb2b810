/*
 * Defines an order-tracking header banner's data, read from JSON through its Gson names, and the
 * frame view that holds it. The view keeps the bound data and an optional interaction. The only
 * callback it declares is for a right-icon tap, and that callback passes an action item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An order-tracking header banner: its title, its right icon and the banner's action. */
class CrystalHeaderBannerSnippetDataType1(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("icon") var iconData: IconData? = null,
    @Expose @SerializedName("click_action") var actionItemData: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData

/** Shows a [CrystalHeaderBannerSnippetDataType1]; a tap on its right icon goes to [interaction]. */
class CrystalHeaderBannerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        /**
         * The action may be null, so implementers must handle a missing action.
         */
        fun onCrystalHeaderBannerRightIconClicked(clickAction: ActionItemData?)
    }

    /**
     * Only stored here; the view draws nothing from it.
     */
    var data: CrystalHeaderBannerSnippetDataType1? = null
}
