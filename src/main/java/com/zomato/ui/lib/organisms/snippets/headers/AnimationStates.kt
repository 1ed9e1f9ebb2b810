package com.zomato.ui.lib.organisms.snippets.headers

/** Whether an animated header shows its full image or only its title strip. */
enum class AnimationStates {
    EXPANDED_STATE,
    COLLAPSED_STATE
}
