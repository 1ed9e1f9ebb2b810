package com.zomato.ui.lib.organisms.snippets.icontext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.library.zomato.ordering.data.social.SocialButtonData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * A toggle icon (bookmark, favourite): shows the ON state's icon when marked and the OFF state's
 * otherwise. The marking animation is not played; the icon switches at once.
 */
class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val iconView = ZIconFontTextView(context)
    private var config: SocialButtonData.ButtonConfig? = null
    var isMarked: Boolean = false
        private set

    init {
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setData(config: SocialButtonData.ButtonConfig?) {
        this.config = config
        updateMarkedState(isMarked, false)
    }

    fun updateMarkedState(marked: Boolean, animate: Boolean) {
        isMarked = marked
        isSelected = marked
        iconView.setIconFontData(if (marked) config?.buttonStateON?.icon else config?.buttonStateOFF?.icon)
    }

    fun setSelectedState(marked: Boolean, animate: Boolean) = updateMarkedState(marked, animate)
}
