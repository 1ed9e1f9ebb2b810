/*
 * Tests the trivia lobby fragment against AppServer. The lobby's rows come from the server's lobby
 * response. The test waits for four rows, lays out the list, and reads its visible texts. It then
 * dispatches a refresh event naming a game the server does not hold. It checks that the rows
 * clear, that the view model reports ERROR with loading off, and that the request carried the game
 * id in its postback params.
 */
package com.zomato.gamification.trivia.lobby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.views.LiveDataDispatcher
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.AppServerRule
import testsupport.await

/** The trivia lobby: its rows come from the game's server, through the lobby's result mapping; a game the server doesn't hold is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TriviaLobbyFragmentTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Collects the non-empty texts of every TextView under a view, depth first, so the expected
     * list follows the rows' on-screen order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLobbyOpensOnTheServersGameWithItsPlayersAndAGameItDoesNotHoldIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TriviaLobbyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Four items are expected: a header line and three player rows.
        await { fragment.adapter.itemCount == 4 }
        val list = (fragment.view as ViewGroup).getChildAt(0) as RecyclerView
        // The RecyclerView binds its rows only once it is measured and laid out, so a fixed 1080 x
        // 1920 is forced before the texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Texts with no letter or digit are dropped, so only the header and the player names are
        // compared.
        assertEquals(listOf("3 players waiting", "Asha", "Ravi", "Meera"), texts(list).filter { it.any(Char::isLetterOrDigit) })

        // The lobby's refresh (LiveDataDispatcher 25) naming a game the server doesn't hold: refused, and the rows clear.
        LiveDataDispatcher(fragment, 25).onChanged(CommonsEvent(null, TriviaRefreshPagesModel(postBody = """{"game_id":"weekly"}""")))
        // After the refused refresh the adapter must hold no items, not the rows from before.
        await { fragment.adapter.itemCount == 0 }
        assertEquals(Resource.Status.ERROR, fragment.getViewModel().lobbyData.value!!.status)
        // The last request to the lobby path must carry the requested game id inside its
        // postback_params form field.
        assertTrue(AppServer.received.last { it.path == "/gamification/trivia/lobby" }.form["postback_params"]!!.contains("weekly"))
        // The refusal also ends loading, so the page does not stay in a loading state after the
        // error.
        assertEquals(false, fragment.getViewModel().loading.value)
    }
}
