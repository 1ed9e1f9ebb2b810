/*
 * A horizontal promo row with a weighted column of title and subtitle, followed by a cross icon.
 * setData reads both texts from the row's snippetData. The cross calls the onDismiss given at
 * construction, so the dismiss action is fixed once the view is made. AddressSharingInfoView
 * reuses this row unchanged.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.data.LocationRowData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A promo banner row (type 4): its title and subtitle, and a cross that dismisses it. */
open class PromoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val onDismiss: (() -> Unit)? = null,
) : LinearLayout(context, attrs), RecyclerBindable<LocationRowData> {

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    private val crossIcon = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(pad, pad, pad, pad)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(subtitleView)
        // A zero width with weight 1 lets the texts take the space the cross leaves.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        crossIcon.setIconCode("e908")
        // Without an onDismiss, tapping the cross does nothing.
        crossIcon.setOnClickListener { onDismiss?.invoke() }
        addView(crossIcon)
    }

    override fun setData(data: LocationRowData?) {
        // A missing snippet, title or subtitle clears that view, so a reused row shows nothing
        // stale.
        titleView.text = data?.snippetData?.titleData?.text
        subtitleView.text = data?.snippetData?.subtitleData?.text
    }
}
