package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.faq.views.MultiClickListener
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCard

/**
 * An aspiration card: a product shown large to draw the eye; a tap on it goes to the product
 * card's interaction with the card's product.
 */
class TypeAspirationCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interactionListener: TypeProductCard.Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The product shown. */
    var cardData: Product? = null

    init {
        setOnClickListener(MultiClickListener(this, 21))
    }

    companion object {
        /** A tap on [card]: its product goes to the product card's interaction. */
        @JvmStatic
        fun onCardClicked(card: TypeAspirationCard) {
            card.interactionListener?.onTypeBaseProductCardItemClicked(card.cardData)
        }
    }
}
