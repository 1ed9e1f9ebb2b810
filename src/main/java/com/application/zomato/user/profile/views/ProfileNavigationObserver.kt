/*
 * Opens what the profile's navigation events name, on the fragment that observes them.
 */
package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.application.zomato.user.EditProfileActivity
import com.zomato.commons.common.CommonsResult

/** Opens what the profile asks for: [id] 0 a deeplink, 1 a screen ("edit_profile"). */
class ProfileNavigationObserver(private val fragment: ProfileFragment, private val id: Int) : Observer<CommonsResult<String>?> {

    override fun onChanged(value: CommonsResult<String>?) {
        // A null event, or one with no content left to take, opens nothing.
        val content = value?.getContentIfNotHandled() ?: return
        when (id) {
            0 -> fragment.handleDeepLink(content)
            // Only "edit_profile", which ProfileViewModel posts, opens a screen. Any other name
            // does nothing, and so does a fragment without a context.
            1 -> if (content == "edit_profile") fragment.context?.let { fragment.startActivity(EditProfileActivity.createIntent(it, null)) }
        }
    }
}
