/*
 * Supports the audio player snippet in the cart: the permission check uses the fragment's host
 * activity, and clicks become tracking events on the view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerListener

class AudioPermissionListener(
    private val fragment: BaseCartFragment
) : AudioPlayerListener {

    override fun isAudioPermissionGranted(): Boolean =
        PermissionChecks.hasAudioPermission(fragment.hostActivity)

    override fun onAudioViewClicked(actionName: String) {
        // Nothing is tracked when the fragment has no view model.
        fragment.getViewModel()?.trackAudioViewClickEvent(actionName)
    }
}
