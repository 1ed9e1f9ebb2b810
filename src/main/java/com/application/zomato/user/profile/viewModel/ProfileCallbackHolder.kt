package com.application.zomato.user.profile.viewModel

import com.application.zomato.user.profile.repository.ProfileResponse
import com.zomato.zdatakit.interfaces.DataCallback

/** Handed to a profile's snippets: a tap on one reaches [listener] with the profile owner's id. */
class ProfileCallbackHolder(val owner: ProfileResponse.User, var listener: Listener? = null) : DataCallback {

    interface Listener {
        fun onItemClicked(position: Int, userId: Int)
    }
}
