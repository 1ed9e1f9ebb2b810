/*
 * Shows one invoice details row with a title, a subtitle and a right-hand button, laid out
 * horizontally with the page-side spacing on all four sides. init inflates the layout and finds
 * the children once. setData then fills them. A tap on the button goes through
 * DineInvoiceClickListener with action 0, which sends the bound button's click action to
 * interaction.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

class DineInvoiceDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<ZDineInvoiceDetailsData> {


    /**
     * The field keeps the latest bound data, so a later button tap reads the action from it.
     */
    @JvmField
    var data: ZDineInvoiceDetailsData? = null

    val rightButton: ZButton
    val subtitleTv: ZTextView
    val titleTv: ZTextView

    init {
        inflate(context, R.layout.layout_dine_invoice_details, this)
        rightButton = findViewById<ZButton>(R.id.rightButton)
        subtitleTv = findViewById<ZTextView>(R.id.subtitle)
        titleTv = findViewById<ZTextView>(R.id.title)

        orientation = HORIZONTAL
        setPadding(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        )

        // Action code 0 is the listener branch that casts its target to this class.
        rightButton.setOnClickListener(DineInvoiceClickListener(this, 0))
    }

    override fun setData(dataCast: ZDineInvoiceDetailsData?) {
        // A null argument returns early and leaves the previous data and texts showing. Non-null
        // data is stored before the views are filled.
        this.data = dataCast ?: return

        ViewUtils2.setTextData(titleTv, dataCast.title)
        ViewUtils2.setTextData(subtitleTv, dataCast.subtitle)
        ZButton.bindButtonData(rightButton, dataCast.rightButton)
    }

    /**
     * Receives the right button's click action, which is null when none is bound.
     */
    interface Interaction {
        fun onAction(actionData: ActionItemData?)
    }
}
