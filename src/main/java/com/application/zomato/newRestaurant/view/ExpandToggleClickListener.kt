/*
 * One click listener serves two targets, chosen by kind. Kind 0 toggles the restaurant header
 * between collapsed and expanded and rotates the expand arrow to match. Any other kind works on a
 * j_2.d_2 target and calls dismiss on its P0.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.google.android.exoplayer2.ui.j_2
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class ExpandToggleClickListener(private val target: Any, private val index: Int, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as ResMenuCartActivity
                // Collapsing happens only when the bar is expanded and the video is playing; every
                // other state, including a null video view or playable, takes the expand branch.
                if (activity.appBarState == AppBarStateChangeListener.State.EXPANDED
                    && activity.videoView?.videoVM?.playable?.isPlaying() == true
                ) {
                    activity.binding?.expandIcon?.animate()?.rotation(180f)?.start()
                    activity.collapseAppBar()
                    activity.setHeaderExpanded(index, false)
                } else {
                    activity.binding?.expandIcon?.animate()?.rotation(0f)?.start()
                    // Expanding targets the header at index.
                    activity.setHeaderExpanded(index, true)
                }
            }
            else -> {
                val adapter = target as j_2.d_2
                val playerControlView = adapter.`this$0`
                // When index equals f, the j_2.a call is skipped, but P0 is dismissed in either
                // case.
                if (index != adapter.f) {
                    j_2.a(playerControlView, adapter.e[index] / 100.0f)
                }
                playerControlView.P0.dismiss()
            }
        }
    }

}
