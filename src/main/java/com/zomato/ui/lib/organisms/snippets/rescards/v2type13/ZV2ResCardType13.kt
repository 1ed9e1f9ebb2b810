/*
 * Defines the type 13 card's data (a rating container with a right button), the callback for that
 * button, and the card view. The view holds its current data and a fade-in animator that
 * setupAnimator rebuilds.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RatingContainerData(
    var rightButton: ButtonData? = null
)

data class ZV2ResCardDataType13(
    var ratingContainerData: RatingContainerData? = null
) : UniversalRvData

interface ZV2ResCardType13Interaction {
    fun onZV2ResType13RightButtonClicked(clickAction: ActionItemData?)
}

/** A restaurant card whose rating container pulses in once shown. */
class ZV2ResCardType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV2ResCardType13Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: ZV2ResCardDataType13? = null
    var animator: ObjectAnimator? = null

    /** Replaces the stored animator with a fresh fade-in of the card. */
    fun setupAnimator() {
        // Cancelling the old animator first keeps two fades from driving the card's alpha at once.
        animator?.cancel()
        // The animator is only created here, not started. When a caller starts it, alpha goes from
        // 0 to 1 over 300 ms.
        animator = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).setDuration(300L)
    }
}
