/*
 * Runs ZomatoAwardsRepoImpl against the test app server, whose award data is seeded before each
 * test and read back afterwards. Each repository call publishes into its own LiveData: awards,
 * award details, vote results or vote failures. The local waitFor idles the main looper until the
 * watched value meets a condition. The server is started before the repository is built and
 * stopped after each test.
 */
package com.library.zomato.ordering.zomatoAwards.repo

import android.os.Looper
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.zomatoAwards.api.ZomatoAwardsApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.reflect.q
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import server.AwardsEndpoints

/** The awards page, an award's details and voting, through ZomatoAwardsRepoImpl and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ZomatoAwardsRepoImplTest {

    private lateinit var repo: ZomatoAwardsRepoImpl

    @Before
    fun start() {
        AppServer.start()
        q.g = Any()
        // best_biryani starts with two nominations: n1 at 0 votes and n2 at 3.
        AwardsEndpoints.awards["best_biryani"] = java.util.concurrent.ConcurrentHashMap(mapOf("n1" to 0, "n2" to 3))
        // The Retrofit service is created only after the server has started.
        repo = ZomatoAwardsRepoImpl(RetrofitHelper.createService(ZomatoAwardsApi::class.java, null))
    }

    @After
    fun stop() {
        q.g = null
        AppServer.stop()
    }

    private fun <T> waitFor(live: LiveData<T>, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        // The loop stops when the condition holds or after ten seconds, and returns the current
        // value either way. A timeout therefore shows up as a failed assertion on that value.
        while (!done(live.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value
    }

    /**
     * A vote is an api_call_on_tap action whose post body names the nomination by id.
     */
    private fun vote(nominationId: String) = repo.vote(
        ActionItemData("api_call_on_tap", ApiCallActionData(url = "gw/awards/vote", postBody = """{"nomination_id":"$nominationId"}""")), "up")

    @Test
    fun pageDetailsAndAVoteComeBackFromTheServer() {
        repo.fetchAwards(hashMapOf("page" to "1"))
        val page = waitFor(repo.awardsLiveData) { it?.status != Resource.Status.LOADING }!!
        // The page lists the award first, then its nominations.
        assertEquals(listOf("best_biryani", "n1", "n2"), page.data!!.response!!.results!!.map { it.id })

        // Details take the award and event ids as a JSON string.
        repo.fetchAwardDetails(null, """{"award_id":"best_biryani","event_id":"e1"}""", null)
        val details = waitFor(repo.awardDetailLiveData) { it?.status != Resource.Status.LOADING }!!
        assertEquals(listOf("n1", "n2"), details.data!!.response!!.results!!.map { it.id })

        vote("n2")
        // n2 had 3 votes, so both the reply and the server's data now show 4.
        assertEquals(4, waitFor(repo.voteResultsLiveData) { it != null }!!.data!!.votes)
        assertEquals(4, AwardsEndpoints.awards["best_biryani"]!!["n2"])
    }

    @Test
    fun failedVoteReportsItsNominationAndUnknownAwardIsAnError() {
        vote("n9")
        // n9 is not a nomination of any seeded award, so the vote fails and the failure LiveData
        // carries its id.
        assertEquals("n9", waitFor(repo.voteFailureLiveData) { it != null })
        // The failed call is retried once before the failure is reported.
        assertEquals(2, AppServer.received.count { it.path.endsWith("/vote") })

        repo.fetchAwardDetails(null, """{"award_id":"none","event_id":"e1"}""", null)
        assertEquals(Resource.Status.ERROR, waitFor(repo.awardDetailLiveData) { it?.status != Resource.Status.LOADING }!!.status)
    }
}
