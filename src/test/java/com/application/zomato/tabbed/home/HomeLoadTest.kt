/*
 * Tests that call HomeDataFetcherImpl and HomeRepo directly against the server run by
 * AppServerRule, then check both the result handed back and the query the server recorded. Each
 * fetch writes its callback's outcome into a local variable that await polls, idling the main
 * looper so callbacks posted there can run. The tests cover homes for coordinates and for picked
 * places, the repository's posted states, and multipart game plays.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import com.application.zomato.nu.InstructionUploadCallback
import com.application.zomato.tabbed.data.HomeData
import com.zomato.crystal.data.InstructionCommonResponse
import okhttp3.MultipartBody
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** The home request through the app's own HomeService to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeLoadTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper on each turn, and returns the first
     * non-null value. If none arrives in time, it throws AssertionError("no answer").
     */
    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * Keeps the data even on failure, because the failure callback can still carry a HomeData with
     * texts to show.
     */
    private class Result(val data: HomeData?, val failed: Boolean)

    private fun fetchByCoordinates(lat: Double, lon: Double): Result {
        var result: Result? = null
        /**
         * The accuracy 12 and the true flag reach the query as horizontal_accuracy "12" and
         * is_manual_auto_detect "1", as the test below checks.
         */
        HomeDataFetcherImpl().fetchHomeDataForCoordinates(lat, lon, ZLatLng(lat, lon), true, 12, "1700000000",
            null, null, object : HomeResponseCallback {
                override fun onSuccess(homeData: HomeData) { result = Result(homeData, false) }
                override fun onFailure(homeData: HomeData?, throwable: Throwable?) { result = Result(homeData, true) }
            }, "", null, null, null)
        return await { result }
    }

    @Test
    fun homeForCoordinatesIsServedInsideACityAndExplainedOutside() {
        val served = fetchByCoordinates(12.97, 77.60)
        assertTrue(!served.failed)
        val request = AppServer.received.last()
        assertEquals("/gw/home", request.path)
        assertEquals("12.97", request.query["device_lat"])
        assertEquals("12", request.query["horizontal_accuracy"])
        assertEquals("1", request.query["is_manual_auto_detect"])
        // The server counts homes served per city; city 4 has been served once.
        assertEquals(1, AppServer.state["home.served.4"])

        // Far from every city the server answers with the texts the no-content view shows.
        val notServed = fetchByCoordinates(48.85, 2.35)
        assertTrue(notServed.failed)
        assertEquals("Not delivering here yet", notServed.data!!.title)
        assertTrue(notServed.data.subTitle!!.contains("48.85, 2.35"))
    }

    @Test
    fun homeForAPickedPlaceCarriesTheDeletedIdsAndTheCallersParameters() {
        var done: Boolean? = null
        val place = ZomatoLocation().apply { entityLatitude = 12.9352; entityLongitude = 77.6245; entityName = "Koramangala" }
        HomeDataFetcherImpl().fetchHomeDataForLocation(place, object : HomeResponseCallback {
            override fun onSuccess(homeData: HomeData) { done = true }
            override fun onFailure(homeData: HomeData?, throwable: Throwable?) { done = true }
        }, "11,12", isForced = true, params = hashMapOf("ref" to "widget"))
        await { done }
        val request = AppServer.received.last { it.path == "/gw/home" }
        assertEquals("11,12", request.query["deleted_entities_ids"])
        assertEquals("widget", request.query["ref"])
        assertEquals("12.9352", request.query["device_lat"])
    }

    @Test
    fun repositoryPostsTheCityHomeOrTheError() {
        val repo = HomeRepo(RetrofitHelper.createService(HomeService::class.java, "Zomato"))
        val seen = ArrayList<Resource<HomeData>>()
        // observeForever needs no lifecycle owner, so every posted state is collected, LOADING
        // included.
        repo.homeLiveData.observeForever { seen += it }

        repo.fetchData("home_v2", 1, CoroutineScope(Dispatchers.IO))
        // Waits for the first state that is not LOADING, then checks that the last state posted is
        // SUCCESS.
        await { seen.firstOrNull { it.status != Resource.Status.LOADING } }
        assertEquals(Resource.Status.SUCCESS, seen.last().status)
        assertEquals("home_v2", AppServer.received.last().query["page_key"])

        seen.clear()
        // A null page key is left out of the query. City 99 is not served, so an ERROR state with
        // explanatory data is expected.
        repo.fetchData(null, 99, CoroutineScope(Dispatchers.IO))
        val error = await { seen.firstOrNull { it.status == Resource.Status.ERROR } }
        assertNotNull(error.data)
        assertEquals("No restaurants deliver to city 99 yet", error.data!!.subTitle)
        assertNull(AppServer.received.last().query["page_key"])
    }

    private fun play(field: String, game: String): Pair<InstructionCommonResponse?, Boolean> {
        var result: Pair<InstructionCommonResponse?, Boolean>? = null
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(field, game).build()
        HomeDataFetcherImpl().postMultipartHomeRequest(body, object : InstructionUploadCallback {
            override fun onSuccess(response: InstructionCommonResponse) { result = response to true }
            override fun onFailure(t: Throwable?) { result = null to false }
        })
        return await { result }
    }

    @Test
    fun gamePlaysAreCountedAndAPlayWithoutAGameFails() {
        // The server counts plays per game, so a second play of "quiz" is answered as play 2.
        assertEquals("play 1 of quiz", play("game_id", "quiz").first!!.message)
        assertEquals("play 2 of quiz", play("game_id", "quiz").first!!.message)
        // A form without a "game_id" field makes the upload fail, so the second value is false.
        assertEquals(false, play("other", "quiz").second)
    }
}
