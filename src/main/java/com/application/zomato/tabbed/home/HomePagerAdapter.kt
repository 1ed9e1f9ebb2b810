package com.application.zomato.tabbed.home

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.ordering.common.PreferencesManager
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.data.Tab

/** The home pager's pages, one a tab (made by the tab's id), in the order the home response sent them. */
@Suppress("DEPRECATION")
class HomePagerAdapter(fm: FragmentManager, val tabs: List<Tab>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = SparseArray<Fragment>()

    override fun getCount(): Int = tabs.size

    /** The profile tab is the user's profile page; every other tab is a feed under the location header. */
    override fun getItem(position: Int): Fragment = when (tabs[position].tabType) {
        TabEnum.TAB_TYPE_PROFILE -> ProfileFragment.newInstance(PreferencesManager.getUserId(), null, null)
        else -> TabsFragment.newInstance(tabs[position].id)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as Fragment).also { pages.put(position, it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The page made for [position], or null while it isn't made. */
    fun getFragment(position: Int): Fragment? = pages.get(position)

    fun getFragmentAt(position: Int): Fragment? = getFragment(position)
}
