package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/** A snippet's toggle (e.g. bookmark) drawn as a lottie: its state on bind, and a tap. */
object SnippetAnimationHelper {

    /** Flips [data]'s selection and tells [interaction], naming the toggle by [sourceId]. */
    @JvmStatic
    fun handleToggleClick(data: ToggleButtonData, interaction: ToggleInteraction?, sourceId: String?) {
        data.isSelected = data.isSelected != true
        interaction?.onToggleInteracted(data, sourceId.orEmpty())
    }

    /** Shows the lottie when [data] has a right toggle, at its end frame when selected, else at its start. */
    @JvmStatic
    fun bindToggleLottie(lottie: ZLottieAnimationView?, data: ToggleButtonProvider?) {
        lottie ?: return
        val toggle = data?.rightToggleButton
        if (toggle == null) {
            lottie.visibility = View.GONE
            return
        }
        lottie.visibility = View.VISIBLE
        lottie.progress = if (toggle.isSelected == true) 1f else 0f
    }
}
