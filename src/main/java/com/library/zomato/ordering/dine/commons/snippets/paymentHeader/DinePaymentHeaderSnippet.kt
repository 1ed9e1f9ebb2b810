/*
 * Shows a payment page's header as a vertical title over a subtitle, both bound from
 * DinePaymentHeaderData by setData, which also keeps the data in currentData. init sets a click
 * listener on the whole view, so a tap lands on the header itself and doesn't pass to the views
 * beneath.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.activities.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The dine payment page's header: a title over a subtitle; it takes taps so that none reach the views under it. */
class DinePaymentHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    class DinePaymentHeaderData(
        var title: TextData? = null,
        var subtitle: TextData? = null,
    ) : UniversalRvData, Serializable

    var currentData: DinePaymentHeaderData? = null
        private set

    private val titleView = ZTextView(context).also { addView(it) }
    private val subtitleView = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
        // The tap goes to ClickActionListener with this view and kind 22.
        setOnClickListener(ClickActionListener(this, 22))
    }

    fun setData(data: DinePaymentHeaderData?) {
        currentData = data
        titleView.setTextData(data?.title)
        // A null data clears both lines, since each is passed a null TextData.
        subtitleView.setTextData(data?.subtitle)
    }
}
