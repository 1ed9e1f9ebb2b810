/*
 * Holds the data of a restaurant card (v2 type 7), which is a title over a list of bottom items,
 * and declares the RestaurantCardType6 view with the callback through which a tapped bottom item's
 * action is reported.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A bottom item of the card: an image and title over a gradient; a tap runs [clickAction]. */
data class ImageTitleWithGradientData(
    var image: ImageData? = null,
    var title: TextData? = null,
    var clickAction: ActionItemData? = null
) : UniversalRvData

/**
 * The bottomItems field takes any list row, so it can carry ImageTitleWithGradientData as well as
 * other row types, and a null list means the card has no bottom items.
 */
data class V2RestaurantCardDataType7(
    var title: TextData? = null,
    var bottomItems: List<UniversalRvData>? = null
) : UniversalRvData

interface RestaurantCardType6Interaction {
    /**
     * The action may be null, because a bottom item's clickAction is nullable.
     */
    fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?)
}

class RestaurantCardType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RestaurantCardType6Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr)
