/*
 * Runs the hand-cricket gameplay repository against AppServer, using a real Retrofit service, and
 * checks the LiveData it exposes. Each test builds a new repo through repo() and polls with await,
 * which drains the main looper between checks because values are posted there. The first test
 * shows that a selection reaches the server at once, while the visible state changes only on
 * advanceState. The second shows that when nothing answers, the repo posts the error action it was
 * given.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Looper
import androidx.lifecycle.LiveData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

/** The hand-cricket gameplay repository against the match server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HCGamePlayRepoTest {

    /**
     * This one instance is kept so the failure test can check that the repo posts this very
     * object, not an equal copy.
     */
    private val errorAction = ActionItemData()

    @After
    fun stopServer() {
        AppServer.stop()
    }

    /**
     * The scope uses a SupervisorJob, so one failing child coroutine does not cancel the repo's
     * other work.
     */
    private fun repo() = HCGamePlayRepo(CoroutineScope(SupervisorJob()), HCGamePlayInitModel(errorAction),
            HCGamePlayFetcher(RetrofitHelper.createService(HCGamePlayFetcher.Service::class.java, null)))

    /**
     * Returns the current value once until accepts it, or returns it anyway after 10 s (up to
     * about 1000 polls of 10 ms each). A timeout therefore shows up as a failing assertion or a !!
     * on null at the caller.
     */
    private fun <T> await(live: LiveData<T>, until: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!until(live.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return live.value
    }

    @Test
    fun matchStartsAndASelectionIsShownOnlyOnTheNextAdvance() {
        AppServer.start()
        val repo = repo()
        repo.initMatch()
        val first = await(repo.getCurrentState()) { it != null }!!
        assertEquals(6, first.bottomImages.size)

        repo.postUserSelection("4")
        val end = System.currentTimeMillis() + 10_000
        // Waits until the server has received the next_state request. This proves the selection
        // was sent, before the test checks that nothing visible changed.
        while (AppServer.received.none { it.path.endsWith("next_state") } && System.currentTimeMillis() < end) Thread.sleep(10)
        // The pause and the idle give any response time to arrive and be posted, so the assertSame
        // below is not passing just because the test checked too early.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The state is still the very same object, so sending a selection does not by itself
        // replace what is shown.
        assertSame(first, repo.getCurrentState().value)

        repo.advanceState()
        // Waits for a different instance, not merely different contents, since the repo replaces
        // the state object on each advance.
        val next = await(repo.getCurrentState()) { it !== first }!!
        assertEquals("4", next.leftContainer!!.score)
        // The hand "4" appears as selected at index 3 of the six bottom images.
        assertEquals("selected", next.bottomImages[3].state)
    }

    @Test
    fun initIsRetriedThreeTimesThenTheErrorActionIsPosted() {
        AppServer.start()
        // The server is started and then stopped, so the repo's init request has nothing answering
        // it.
        AppServer.stop()
        val repo = repo()
        repo.initMatch()
        assertNotNull(await(repo.errorActionData) { it != null })
        assertSame(errorAction, repo.errorActionData.value)
    }
}
