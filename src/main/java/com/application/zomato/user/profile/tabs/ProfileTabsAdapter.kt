package com.application.zomato.user.profile.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.repository.ProfileResponse

/** The profile's tab pages, titled as the server names them; each page lists the places the user has been to. */
class ProfileTabsAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: List<ProfileResponse.Tab> = emptyList()

    fun setTabs(tabs: List<ProfileResponse.Tab>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = BeenHereFragment()

    override fun getPageTitle(position: Int): CharSequence? = tabs.getOrNull(position)?.title
}
