/*
 * Binds a CrystalSnippetType6ViewHolder to a CrystalSnippetDataType6 and two right items, of which
 * only the second carries a clickAction. It then taps the second child of the root's second child
 * and expects one listener call carrying that action and the same data object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The kit's type-6 row: a tap on one of its right items goes, through the shared click listener, to the row's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrystalSnippetType6ViewHolderTest {

    @Test
    fun rightItemTapHandsItsIconsActionAndTheRowToTheListener() {
        val calls = ArrayList<Pair<ActionItemData?, CrystalSnippetDataType6?>>()
        val root = LinearLayout(RuntimeEnvironment.getApplication())
        // The lambda listener records each (action, payload) pair that the shared click listener
        // passes on.
        val holder = CrystalSnippetType6ViewHolder(root) { action, payload -> calls += action to payload }
        val call = ActionItemData()
        val data = CrystalSnippetDataType6()
        // The first icon has no action, so forwarding the action of the wrong item would fail the
        // assertSame below.
        holder.bind(data, listOf(IconDataWithHighlight(IconData(code = "chat")), IconDataWithHighlight(IconData(code = "call", clickAction = call))))

        (root.getChildAt(1) as LinearLayout).getChildAt(1).performClick()

        // Exactly one call per tap, with both the action and the row's data passed by identity.
        assertEquals(1, calls.size)
        assertSame(call, calls[0].first)
        assertSame(data, calls[0].second)
    }
}
