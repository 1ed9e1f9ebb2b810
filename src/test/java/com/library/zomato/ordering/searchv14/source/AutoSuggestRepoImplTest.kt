/*
 * Drives AutoSuggestRepoImpl against the server that AppServerRule starts, and gathers every
 * callback result into one shared list that awaitAnswers polls. Each check fetches, waits for a
 * given number of answers while pumping the main looper, then inspects the parsed reply and the
 * JSON the server recorded in AppServer.received. The second test relies on a newer keyword
 * superseding an older one, and on an empty keyword never reaching the server.
 */
package com.library.zomato.ordering.searchv14.source

import android.os.Looper
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.NetworkCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule

/** Suggestions while typing on the search page, through AutoSuggestRepoImpl to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoSuggestRepoImplTest {

    /**
     * Holds successes and failures in arrival order, so a failure shows up as a Throwable (or
     * null) and fails the cast the tests make.
     */
    private val answers = mutableListOf<Any?>()

    /**
     * Builds a callback of the needed response type; onFailure also appends, so a failed call
     * still counts toward awaitAnswers.
     */
    private fun <T> collect() = object : NetworkCallback<T> {
        override fun onSuccess(response: T) { answers += response }
        override fun onFailure(t: Throwable?) { answers += t }
    }

    @get:Rule
    val server = AppServerRule()

    /**
     * Polls for up to 10 s, idling the main looper each round so that callbacks posted there run.
     * The extra 100 ms and the final idle after the count is reached let a surplus answer land, so
     * single() can catch a second reply.
     */
    private fun awaitAnswers(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (answers.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun suggestionsAnswerTheTypedKeywordAndBlankStateIsKept() {
        val repo = AutoSuggestRepoImpl()
        repo.fetchAutoSuggest("pa", true, mapOf("sort" to "rating"), collect<AutoSuggestAPIResponse>(), null)
        awaitAnswers(1)
        val found = answers.single() as AutoSuggestAPIResponse
        assertEquals("pa", found.query)
        assertEquals(listOf("Paneer Tikka", "Pasta"), found.results)
        // The newest request the server received is the suggestion call: its JSON carries the
        // keyword as search_key plus each entry of the extra map.
        val sent = AppServer.received.last().json
        assertEquals("pa", sent["search_key"].asString)
        assertEquals("rating", sent["sort"].asString)

        answers.clear()
        repo.fetchBlankState(null, collect<SearchBlankStateAPIResponse>(), null)
        awaitAnswers(1)
        // The repo must keep the very object it handed to the callback, not an equal one.
        assertSame(answers.single(), repo.getBlankState())
    }

    @Test
    fun onlyTheLatestKeywordIsAnsweredAndAnEmptyOneSendsNothing() {
        val repo = AutoSuggestRepoImpl()
        repo.fetchAutoSuggest("pi", null, null, collect<AutoSuggestAPIResponse>(), null)
        repo.fetchAutoSuggest("bur", null, null, collect<AutoSuggestAPIResponse>(), null)
        // Only one answer is awaited. If the superseded "pi" request also replied, the grace
        // period in awaitAnswers would let it in, and the map would show two queries.
        awaitAnswers(1)
        assertEquals(listOf("bur"), answers.map { (it as AutoSuggestAPIResponse).query })

        answers.clear()
        // The unchanged request count below proves that the empty keyword made no request.
        val before = AppServer.received.size
        repo.fetchAutoSuggest("", null, null, collect<AutoSuggestAPIResponse>(), null)
        // No answer is expected, so a fixed pause and an idle take the place of awaitAnswers,
        // which would spin for the full ten seconds.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, answers.size)
        assertEquals(before, AppServer.received.size)
        assertNull(repo.getBlankState())
    }
}
