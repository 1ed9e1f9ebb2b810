package com.library.zomato.ordering.zomatoAwards

import android.content.Intent
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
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

/** The awards page from its activity: the page's awards, pull to refresh, and a vote, on the stand-in server. */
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
        waitFor { vm.snippetMap.size == 2 }
        assertEquals(setOf("best_cafe", "best_dosa"), vm.snippetMap.keys)
        assertEquals("best_cafe", vm.headerDataLD.value!!.id)
        assertEquals(View.GONE, fragment.overlay!!.visibility)

        AwardsEndpoints.awards["best_thali"] = java.util.concurrent.ConcurrentHashMap()
        // Pulled down: the page's swipe layout asks for a refresh.
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(fragment.swipeRefreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(true, fragment.swipeRefreshLayout!!.isRefreshing)
        waitFor { vm.snippetMap.size == 3 }
        assertEquals(false, fragment.swipeRefreshLayout!!.isRefreshing)
        assertEquals(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH, vm.requestType)

        vm.vote(ActionItemData("api_call_on_tap", ApiCallActionData(url = "gw/awards/vote", postBody = """{"nomination_id":"c1"}""")), "up")
        waitFor { vm.voteResultLD.value != null }
        assertEquals(2, vm.voteResultLD.value!!.votes)
    }
}
