package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An order-tracking snippet (type 5): a title, a subtitle shown once expanded, and an action. */
class CrystalSnippetDataType5(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null
) : BaseSnippetData(), UniversalRvData

/** Shows a [CrystalSnippetDataType5]: expanding shows its subtitle; taps go to [interaction]. */
class CrystalSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onExpandStateChanged(data: CrystalSnippetDataType5?, isExpanded: Boolean)
        fun handleClickAction(clickAction: ActionItemData?)
    }

    var data: CrystalSnippetDataType5? = null
        private set

    /** The same data, under the name the icon tap reads. */
    val currentData: CrystalSnippetDataType5?
        get() = data

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun setData(data: CrystalSnippetDataType5?) {
        this.data = data
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        updateExpandedState()
    }

    /** Shows the subtitle when the data is expanded. */
    fun updateExpandedState() {
        subtitleView.visibility = if (data?.isExpanded == true) View.VISIBLE else View.GONE
    }
}
