/*
 * Builds the sheet in code as a vertical column: a heading, a description and an Apply button,
 * filled from the InitModel in its arguments. Apply sends the voucher code to the parent fragment
 * if it implements PromoDetailsListener, otherwise to the activity, and then dismisses the sheet
 * either way.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import java.io.Serializable

/** A promo's details (argument "init_model"); its apply button applies the promo's code. */
class PromoDetailsFragment : BaseBottomSheetProviderFragment() {

    class InitModel(
        val voucherCode: String,
        val title: String? = null,
        val description: String? = null,
        val resId: Int = 0,
    ) : Serializable

    interface PromoDetailsListener {
        fun applyVoucherCode(voucherCode: String)
    }

    /**
     * Read from the arguments on each access; it is null when "init_model" is absent or of another
     * type.
     */
    val initModel: InitModel?
        get() = arguments?.getSerializable("init_model") as? InitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val model = initModel
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // With no title the heading falls back to the voucher code; with no model both text
            // views stay blank.
            addView(TextView(context).apply { text = model?.title ?: model?.voucherCode })
            addView(TextView(context).apply { text = model?.description })
            addView(Button(context).apply {
                text = "Apply"
                setOnClickListener {
                    // With no model, or no listener found, the tap only dismisses the sheet.
                    model?.let { (parentFragment as? PromoDetailsListener ?: activity as? PromoDetailsListener)?.applyVoucherCode(it.voucherCode) }
                    dismiss()
                }
            })
        }
    }
}
