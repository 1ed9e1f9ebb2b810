package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * An interactive snippet (an animation the user plays with its button). Besides its server data
 * it keeps the state its page sets on it: whether the animation was played, the button's state,
 * whether it fell back to its still form, and whether it is paused.
 */
class InteractiveSnippetDataType1(
    @Expose @SerializedName("button") private val button: ButtonData? = null,
) : UniversalRvData, Serializable {

    private var animationPlayed = false
    private var buttonState: String? = null
    private var fallback = false
    private var paused = false

    /** The button the snippet shows first. */
    fun getDefaultButton(): ButtonData? = button

    fun setAnimationPlayed(played: Boolean) { animationPlayed = played }

    fun setButtonState(state: String?) { buttonState = state }

    fun setFallback(isFallback: Boolean) { fallback = isFallback }

    /** Whether the animation is held (paused). */
    fun setTranslationEnabled(isPaused: Boolean) { paused = isPaused }
}
