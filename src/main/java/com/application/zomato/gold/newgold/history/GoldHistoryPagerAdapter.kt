package com.application.zomato.gold.newgold.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment

/** The history page's tabs: one list a tab, loaded from the tab's url, under the tab's title. */
class GoldHistoryPagerAdapter(fm: FragmentManager, private val response: GenericTabsResponse) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = response.tabs?.size ?: 0

    override fun getItem(position: Int): Fragment =
        GenericListingFragment.newInstance(response.tabs?.getOrNull(position)?.url, null, null)

    override fun getPageTitle(position: Int): CharSequence? = response.tabs?.getOrNull(position)?.title
}
