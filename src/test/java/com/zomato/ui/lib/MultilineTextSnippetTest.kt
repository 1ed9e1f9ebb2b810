/*
 * Checks how MultilineTextSnippetType9 binds and reports taps. The same two-row data is bound
 * twice to show that rows are rebuilt rather than appended. Taps on the second row and then the
 * bottom button must reach the listener in that order, carrying the row data and the button data.
 * A bind with no rows and no bottom container then empties the list and hides the button.
 */
package com.zomato.ui.lib

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetDataType9BottomContainerData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultilineTextSnippetTest {

    @Test
    fun bindsRowsAndReportsRowAndButtonTaps() {
        val taps = ArrayList<Any?>()
        // Both callbacks append to one list, so the test also checks the order of the row and
        // button taps.
        val listener = object : MultilineTextSnippetType9.InteractionListener {
            override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?) { taps.add(button) }
            override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) { taps.add(data) }
        }
        val view = MultilineTextSnippetType9(RuntimeEnvironment.getApplication(), interaction = listener)
        val rows = listOf(V3ImageTextSnippetDataType22(title = TextData("One")), V3ImageTextSnippetDataType22(title = TextData("Two")))
        val button = ButtonData().apply { text = "See all" }

        view.setData(MultilineTextSnippetDataType9(items = rows, bgColor = null, bottomContainer = MultilineTextSnippetDataType9BottomContainerData(button)))
        view.setData(MultilineTextSnippetDataType9(items = rows, bgColor = null, bottomContainer = MultilineTextSnippetDataType9BottomContainerData(button)))

        val items = view.findViewById<LinearLayout>(R.id.ll_items)
        assertEquals(2, items.childCount)
        // The data here gives no top snippet, and that view is expected to be hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.top_snippet).visibility)
        items.getChildAt(1).performClick()
        val buttonView = view.findViewById<ZButton>(R.id.button)
        assertEquals(View.VISIBLE, buttonView.visibility)
        buttonView.performClick()
        // rows[1] is the data of the tapped second row, and the button entry is the same
        // ButtonData instance that was bound.
        assertEquals(listOf<Any?>(rows[1], button), taps)

        view.setData(MultilineTextSnippetDataType9(items = emptyList(), bgColor = null))
        assertEquals(View.GONE, buttonView.visibility)
        assertEquals(0, items.childCount)
    }
}
