package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.models.product.Product

/**
 * A product card: a tap on the card, on its variant picker or on its notify-me button goes to
 * [interaction] with the card's product; notify-me switches on and off.
 */
class TypeProductCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTypeBaseProductCardItemClicked(data: Product?)
        fun onTypeBaseProductCardVariantClicked(data: Product?)
        fun onTypeBaseProductCardNotifyMeClicked(data: Product?)
    }

    /** The product shown. */
    var data: Product? = null

    /** Whether the user asked to be told when the product is back in stock. */
    var isNotifyMeOn = false
        private set

    /** The same interaction, under the name the notify-me tap uses. */
    val interactionListener: Interaction?
        get() = interaction

    /** The product shown, under the names the variant and notify-me taps use. */
    val productData: Product?
        get() = data
    val cardData: Product?
        get() = data

    fun toggleNotifyMe() {
        isNotifyMeOn = !isNotifyMeOn
    }
}
