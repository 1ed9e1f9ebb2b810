package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The quick-delivery order-tracking page's view; a tap on its action goes to [listener]. */
class CrystalPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onActionClicked()
    }

    var listener: Listener? = null
}
