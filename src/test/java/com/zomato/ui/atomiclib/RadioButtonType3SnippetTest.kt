/*
 * Parses a ZRadioButton3Data from snake_case JSON with Gson and binds it to a
 * RadioButtonType3Snippet. It then checks the title and both interaction callbacks.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioButtonType3SnippetTest {

    @Test
    fun tapSelectsOnceAndButtonReportsItsOption() {
        val data = Gson().fromJson(
            """{"id":"o1","title":{"text":"Leave at door"},"is_selected":false,"button":{"text":"Edit"}}""",
            ZRadioButton3Data::class.java,
        )
        val selected = mutableListOf<ZRadioButton3Data?>()
        val clicked = mutableListOf<ZRadioButton3Data?>()
        val snippet = RadioButtonType3Snippet(RuntimeEnvironment.getApplication(), interaction = object : RadioButtonType3Snippet.Interaction {
            override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) { clicked += data }
            override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) { selected += data }
        })
        snippet.setData(data)
        assertEquals("Leave at door", snippet.titleView.text.toString())
        // Two taps are expected to leave the radio checked and report the selection once, so
        // tapping an option that is already selected sends nothing.
        snippet.performClick()
        snippet.performClick()
        assertTrue(snippet.radioButton.isChecked)
        assertEquals(listOf(data), selected)
        // The trailing button reports the bound data itself, which is checked by its id.
        snippet.button.performClick()
        assertEquals("o1", clicked.single()?.id)
    }
}
