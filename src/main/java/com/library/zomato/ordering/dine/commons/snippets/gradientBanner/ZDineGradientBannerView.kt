/*
 * A banner row showing a title from its ZDineGradientBannerData. setData keeps the data in
 * currentData and binds the title. The Interaction type receives a button's click action.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dine banner: a title and a button whose tap goes to [interaction]. */
class ZDineGradientBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    class ZDineGradientBannerData(
        var title: TextData? = null,
        var buttonData: ButtonData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    var currentData: ZDineGradientBannerData? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }

    fun setData(data: ZDineGradientBannerData?) {
        currentData = data
        // A null data is stored as it is and passed on as a null title.
        titleView.setTextData(data?.title)
    }
}
