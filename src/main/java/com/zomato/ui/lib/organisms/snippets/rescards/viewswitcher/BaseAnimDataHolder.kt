package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/** Data whose views switch with an animation, and the animation's state (0 idle, 2 ended, 3 running). */
interface BaseAnimDataHolder {
    val baseAnimData: BaseAnimData?
    var currentAnimationState: Int
}
