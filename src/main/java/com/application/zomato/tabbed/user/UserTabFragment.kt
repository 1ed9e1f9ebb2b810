package com.application.zomato.tabbed.user

import android.content.Intent
import androidx.fragment.app.Fragment
import com.application.zomato.login.LoginPrefsHelper
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.user.profile.views.UserProfileActivity

/** The home screen's user tab: its header opens the profile, or the login page when logged out. */
class UserTabFragment : Fragment() {

    fun isLoggedIn(): Boolean = LoginPrefsHelper.isLoggedIn()

    fun openProfile() {
        startActivity(Intent(requireContext(), UserProfileActivity::class.java))
    }

    fun openLogin() {
        startActivity(Intent(requireContext(), ZomatoActivity::class.java))
    }
}
