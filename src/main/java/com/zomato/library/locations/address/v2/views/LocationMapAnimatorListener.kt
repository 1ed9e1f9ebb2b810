/*
 * Ties a pin animation's lifecycle to the map fragment: at start it hides overlay views, and on
 * both end and cancel it runs the fragment's same finish routine.
 */
package com.zomato.library.locations.address.v2.views

import android.animation.Animator
import android.view.View

class LocationMapAnimatorListener(private val fragment: LocationMapFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.apply {
            // The my-location buttons hide only when the fragment's flag is set; the pin message
            // and POI layouts hide on every start.
            if (hideMyLocationViews) {
                binding.myLocationV2.visibility = View.GONE
                binding.myLocationV3.visibility = View.GONE
            }

            binding.pinMessageLayout.visibility = View.GONE
            binding.poiLayoutV2.visibility = View.GONE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        LocationMapFragment.onPinAnimationFinished(fragment)
    }

    override fun onAnimationCancel(animation: Animator) {
        LocationMapFragment.onPinAnimationFinished(fragment)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
