package com.library.zomato.ordering.zomatoAwards

import android.content.Intent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.AppServer
import server.AwardsEndpoints
import testsupport.waitFor

/** The awards page from its activity: the page's awards and nominations drawn, pull to refresh, and a vote from a row, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZomatoAwardsFragmentTest {

    @Before
    fun start() {
        AppServer.start()
        AwardsEndpoints.awards["best_cafe"] = java.util.concurrent.ConcurrentHashMap(mapOf("c1" to 1))
        AwardsEndpoints.awards["best_dosa"] = java.util.concurrent.ConcurrentHashMap(mapOf("d1" to 0))
    }

    @After
    fun stop() {
        AppServer.stop()
    }

    @Test
    fun pageRefreshesAndCountsAVote() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZomatoAwardsActivity::class.java)
            .putExtra(ZomatoAwardsFragment.KEY_PAGE_DATA, ZomatoAwardsFragment.PageData(hashMapOf("city" to "1")))
        val activity = Robolectric.buildActivity(ZomatoAwardsActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as ZomatoAwardsFragment
        val vm = fragment.viewModel!!
        vm.headerDataLD.observeForever { }
        vm.voteResultLD.observeForever { }
        waitFor { vm.snippetMap.size == 4 }
        // Each award's row, then its nominations' rows with their votes.
        val rows = fragment.recyclerView!!
        waitFor { rows.childCount == 4 }
        assertEquals(listOf("best_cafe: 1 nominations", "c1: 1 votes", "best_dosa: 1 nominations", "d1: 0 votes"), titles(fragment))
        assertEquals("best_cafe", vm.headerDataLD.value!!.id)
        assertEquals(View.GONE, fragment.overlay!!.visibility)

        AwardsEndpoints.awards["best_thali"] = java.util.concurrent.ConcurrentHashMap()
        // Pulled down: the page's swipe layout asks for a refresh.
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(fragment.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(true, fragment.swipeRefreshLayout!!.isRefreshing)
        waitFor { vm.snippetMap.size == 5 }
        assertEquals(false, fragment.swipeRefreshLayout!!.isRefreshing)
        assertEquals(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH, vm.requestType)

        // A tap on a nomination's row votes for it; the page comes back with the new count.
        rows.findViewHolderForAdapterPosition(fragment.getPositionForKey("c1")!!)!!.itemView.performClick()
        waitFor { "c1: 2 votes" in titles(fragment) }
        assertEquals(2, vm.voteResultLD.value!!.votes)
        assertEquals(2, AwardsEndpoints.awards["best_cafe"]!!["c1"])
    }

    private fun titles(fragment: ZomatoAwardsFragment) = fragment.adapter!!.items.map { (it as CrystalSnippetDataType6).title!!.text }
}
