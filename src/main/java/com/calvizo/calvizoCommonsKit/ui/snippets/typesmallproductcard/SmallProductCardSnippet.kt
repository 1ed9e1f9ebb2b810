package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.ClickActionListener
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCard

/** A small product card: a tap on it goes to the product card's interaction with the card's product. */
class SmallProductCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interactionListener: TypeProductCard.Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The product shown. */
    var data: Product? = null

    init {
        setOnClickListener(ClickActionListener(this, 17))
    }
}
