/*
 * Runs the order tracking screen, its view model and its repository against CrystalEndpoints,
 * whose orders map and stage list the tests both set and read directly. start() brings up
 * AppServer, gives the active network an internet capability and initialises OrderTrackingSDK
 * before any screen or repository is built. stop() shuts the server down. Results can arrive after
 * the call that requested them returns, so await() keeps idling the main looper until a condition
 * holds. idleFor() moves Robolectric's clock forward by a poll interval to fire the next scheduled
 * poll. The tests cover polling through every stage, rating, offline ticks, a load error,
 * instructions and a one-time offer claim.
 */
package com.zomato.crystal

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.zomato.commons.network.NetworkCallback
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionListener
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.OtofClaimResponse
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.AppServer
import server.CrystalEndpoints
import java.time.Duration

/** The tracking page loads a placed order from the stand-in server and polls it until delivered. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OrderTrackingPollTest {

    @Before
    fun start() {
        AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The device is online.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Without the internet capability a tick counts as offline: offlineTicksAreSkipped removes
        // it and no poll is recorded.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Initialisation runs before each test builds an activity or a repository.
        OrderTrackingSDK.init(OrderTrackingClientHandler(), Any())
    }

    @After
    fun stop() {
        AppServer.stop()
    }

    /**
     * Retries for up to 10 seconds, idling the main looper on each pass so posted results reach
     * LiveData and views, with 10 ms sleeps in between. It throws AssertionError if time runs out.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun pageLoadsThenPollsUntilDelivered() {
        // A newly placed order starts at stage index 0, whose title the page shows first.
        CrystalEndpoints.placeOrder("T42", "Pasta Place")
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("tab_id", "T42")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        await { activity.titleView.text.toString() == "Order placed" }
        assertEquals("Pasta Place", activity.subtitleView.text.toString())

        // One timeline row exists, for the first stage.
        assertEquals(1, activity.adapter.itemCount)
        // Index 0 is dropped because the page already shows it. Each pass advances one poll
        // interval and waits for the next stage's title.
        for ((i, stage) in CrystalEndpoints.stages.withIndex().drop(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CrystalEndpoints.POLL_SECONDS))
            await { activity.titleView.text.toString() == stage }
            // The timeline has a row a stage reached; delivered adds the rating row.
            assertEquals(if (i == CrystalEndpoints.stages.lastIndex) i + 2 else i + 1, activity.adapter.itemCount)
        }
        val vm = activity.viewModel
        // By delivery three poll entries are tracked, and the last response sets shouldPoll to
        // false.
        assertEquals(3, vm.pollDataTrackingList.size)
        assertEquals(false, vm.responseLiveData.value?.shouldPoll)
        // Delivered: no further poll is scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CrystalEndpoints.POLL_SECONDS * 2))
        // The count is unchanged after two more intervals, so no poll ran after delivery.
        assertEquals(3, vm.pollDataTrackingList.size)
    }

    /**
     * Returns the view's top edge in window coordinates, used below to compare vertical order.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun aDeliveredOrderIsRatedFromItsRatingRow() {
        // Setting the stage to the last index makes the order delivered before the page loads, so
        // the rating row is there from the first response.
        CrystalEndpoints.placeOrder("T5", "Pasta Place").stage = CrystalEndpoints.stages.lastIndex
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("tab_id", "T5")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        // Expects one row per stage plus the rating row.
        await { activity.adapter.itemCount == CrystalEndpoints.stages.size + 1 }
        val list = activity.rateView.parent as ViewGroup
        // The timeline list is child 2 of rateView's parent. It is measured and laid out by hand
        // at 1080 by 5000 px so that view holders exist for findViewHolderForAdapterPosition.
        val rows = (list.getChildAt(2) as RecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        val last = activity.adapter.itemCount - 1
        val ratingRow = rows.findViewHolderForAdapterPosition(last)!!.itemView
        // The row shows its title, with no buttons over it.
        val title = ratingRow.findViewById<TextView>(R.id.title)
        assertEquals("Rate your order from Pasta Place", title.text.toString())
        assertTrue(title.isShown && title.height > 0)
        // None of the four button slots is visible on the rating row.
        for (id in listOf(R.id.only_button, R.id.first_button, R.id.middle_button, R.id.second_button)) assertFalse(ratingRow.findViewById<View>(id).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ratingRow.performClick()
        // Its scale: 1 to 5.
        assertEquals(View.VISIBLE, activity.rateView.visibility)
        // rateView holds the score choices as TextViews, labelled 1 to 5 in child order.
        assertEquals((1..5).map { "$it" }, (0 until activity.rateView.childCount).map { (activity.rateView.getChildAt(it) as TextView).text.toString() })

        // Child 3 is labelled 4, so the server is expected to store a rating of 4.
        activity.rateView.getChildAt(3).performClick()
        await { activity.rateView.visibility == View.GONE }
        assertEquals(4, CrystalEndpoints.orders["T5"]!!.rating)
        val snippet = activity.adapter.getItem(last) as CrystalSnippetDataType2
        // The adapter item at the rating position now carries the score as its tag title.
        assertEquals("4", (snippet.ratingSnippet?.ratingData as V2TagRatingData).titleData?.text)
        // Lays the list out again so the rebound row shows the rating before its views are
        // measured.
        rows.layout(0, 0, 1080, 5000)
        val rated = rows.findViewHolderForAdapterPosition(last)!!.itemView
        val stars = rated.findViewById<View>(R.id.rating_view)
        val ratedTitle = rated.findViewById<View>(R.id.title)
        // The rating shows under the title.
        assertTrue(stars.isShown && stars.height > 0 && ratedTitle.top() + ratedTitle.height <= stars.top())

        // A second rating: the server refuses it, and its word shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rated.performClick()
        // Child 4 is labelled 5.
        activity.rateView.getChildAt(4).performClick()
        await { ShadowToast.getTextOfLatestToast() == "Already rated" }
        // The server still holds the first rating, 4.
        assertEquals(4, CrystalEndpoints.orders["T5"]!!.rating)
    }

    @Test
    fun offlineTicksAreSkipped() {
        CrystalEndpoints.placeOrder("T7", "Dosa Corner")
        // The view model is built without a screen, so only its own polling is checked.
        val vm = CrystalFragmentV2VMImpl(CrystalRepositoryImpl(), "T7")
        vm.refreshPage(true, null)
        await { vm.responseLiveData.value != null }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A capabilities object with nothing added leaves the active network without internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CrystalEndpoints.POLL_SECONDS))
        // The tick that fell due in this interval recorded no poll.
        assertTrue(vm.pollDataTrackingList.isEmpty())
        // On the server the order is still at its first stage.
        assertEquals(CrystalEndpoints.stages[0], CrystalEndpoints.orders["T7"]?.let { CrystalEndpoints.stages[it.stage] })
    }

    @Test
    fun unknownOrderShowsError() {
        // No order is placed under "missing", so the load fails.
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("tab_id", "missing")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        await { activity.viewModel.errorLiveData.value == true }
        assertEquals("Could not load your order", activity.titleView.text.toString())
        // After the error, loading is off and no poll has been recorded.
        assertEquals(false, activity.viewModel.loadingLiveData.value)
        assertTrue(activity.viewModel.pollDataTrackingList.isEmpty())
    }

    @Test
    fun instructionsAddUpAndAnUnknownOrderGetsAnError() {
        CrystalEndpoints.placeOrder("T9", "Tea Stall")
        val results = ArrayList<Any?>()
        val listener = object : InstructionListener {
            // Each success records the full list of instruction texts the server returns for the
            // order.
            override fun onSuccess(response: InstructionResponse) { results.add(response.instructions?.map { it.text }) }
            override fun onError(t: Throwable?) { results.add(t ?: "error") }
        }
        val repo = CrystalRepositoryImpl()
        repo.processInstruction("T9", InstructionData("1", "Ring the bell"), listener)
        await { results.size == 1 }
        repo.processInstruction("T9", InstructionData("2", "Leave at door"), listener)
        await { results.size == 2 }
        // There is no order "nope", so onError runs. A null throwable is stored as "error".
        repo.processInstruction("nope", InstructionData("3", "Call me"), listener)
        await { results.size == 3 }
        // The second reply lists both texts in order, so a new instruction is added to the earlier
        // ones instead of replacing them.
        assertEquals(listOf(listOf("Ring the bell"), listOf("Ring the bell", "Leave at door"), "error"), results)
    }

    @Test
    fun anOfferIsClaimedOnceOnly() {
        CrystalEndpoints.placeOrder("T11", "Roll Point")
        val messages = ArrayList<String?>()
        val callback = object : NetworkCallback<OtofClaimResponse.Container> {
            override fun onSuccess(response: OtofClaimResponse.Container) { messages.add(response.response?.message) }
            override fun onFailure(t: Throwable?) { messages.add("failure") }
        }
        val repo = CrystalRepositoryImpl()
        repo.claimOtof("T11", "o1", callback)
        await { messages.size == 1 }
        // The same order and offer id are claimed a second time. The refusal comes back through
        // onSuccess with its own message, not through onFailure.
        repo.claimOtof("T11", "o1", callback)
        await { messages.size == 2 }
        assertEquals(listOf("Offer claimed", "Already claimed"), messages)
    }
}
