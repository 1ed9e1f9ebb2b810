package com.library.zomato.ordering.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeListFragmentTest {

    @Test
    fun pendingActionRunsOnceAndPullToRefreshReloadsWithSpinner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance("delivery", ActionItemData("open_search"))
        val actions = ArrayList<String?>()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.viewModel.clickActionEvent.observe(fragment.viewLifecycleOwner) { actions += it?.actionType }
        shadowOf(Looper.getMainLooper()).idle()
        // The action posted at start runs once; a second run finds none.
        HomeFragmentTask(fragment).run()
        assertEquals(listOf("open_search"), actions)
        assertEquals(HomeListViewModel.RequestType.NORMAL, fragment.viewModel.requestType)

        HomeRefreshListener(fragment).onRefresh()
        assertTrue(fragment.pullToRefresh)
        assertEquals(HomeListViewModel.RequestType.PULL_TO_REFRESH, fragment.viewModel.requestType)
        assertTrue(fragment.swipeRefreshLayout!!.isRefreshing)

        fragment.onPageLoaded("page")
        assertFalse(fragment.pullToRefresh)
        assertFalse(fragment.swipeRefreshLayout!!.isRefreshing)
        HomeSwitchTask(fragment, 0).run()
        assertEquals(HomeListViewModel.RequestType.NORMAL, fragment.viewModel.requestType)
    }
}
