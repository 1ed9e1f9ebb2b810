package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An image-text item (type 28); a tap goes to the [Interaction] with the item it shows. */
class ImageTextType28Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onType28ItemClicked(itemData: UniversalRvData?)
    }

    /** The item shown. */
    var itemData: UniversalRvData? = null
}
