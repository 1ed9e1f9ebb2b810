package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetVH

/** Hides an offer card once it has faded out, then runs [onEnd] (if any). */
class CrystalOfferFadeListener(
    private val offer: CrystalOfferSnippetVH,
    private val onEnd: Runnable?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        offer.visibility = View.GONE
        onEnd?.run()
    }
}
