package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.faq.views.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The donation cart's bar: its [cartButton] pays; a tap anywhere on the bar does the same once the
 * bar has its [cartData].
 */
class FeedingIndiaCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val cartButton: ZButton = ZButton(context).also { addView(it) }

    var cartData: ButtonData? = null
        private set

    init {
        setOnClickListener(MultiClickListener(this, 1))
    }

    fun setData(data: ButtonData?) {
        cartData = data
        cartButton.text = data?.text
    }
}
