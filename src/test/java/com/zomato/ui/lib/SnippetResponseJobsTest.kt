/*
 * Checks two pieces of snippet handling under Robolectric: Gson parsing of a snippet response
 * followed by BottomSheetItemsMapper, and the ripple background from ViewBackgroundHelper. The
 * mapper tests pass parsed or hand-built SnippetResponseData to the mapper and check which items
 * it keeps and how it sets their offset flag. The background test looks at the layers of the
 * drawable set on a bare FrameLayout.
 */
package com.zomato.ui.lib

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ViewBackgroundHelper
import com.google.gson.Gson
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetItemsMapper
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnippetResponseJobsTest {

    @Test
    fun bottomSheetMapperKeepsEmptySnippetWithItsConfigFlag() {
        // The snippet_type in layout_config decides which class Gson builds for the data object.
        // Here empty_snippet gives an EmptySnippetData with height 8, and the test expects the
        // mapper to copy snippet_config's should_remove_offset onto it.
        val response = Gson().fromJson(
            """{"layout_config":{"snippet_type":"empty_snippet"},"snippet_config":{"should_remove_offset":true},"data":{"height":8}}""",
            SnippetResponseData::class.java
        )

        // single() fails the test unless the mapper returns exactly one item. The cast fails
        // unless that item is the parsed EmptySnippetData.
        val spacer = BottomSheetItemsMapper.invoke(response).single() as EmptySnippetData

        assertEquals(8, spacer.height)
        assertEquals(true, spacer.shouldRemoveOffset)
        assertEquals("empty_snippet", response.layoutData?.snippetType)
    }

    @Test
    fun bottomSheetMapperDropsOtherSnippetsAndClearsFlagWithoutConfig() {
        // Data of a snippet type with no class of its own stays a plain map.
        val other = Gson().fromJson("""{"layout_config":{"snippet_type":"unknown_type"},"data":{"height":8}}""", SnippetResponseData::class.java)
        assertTrue(other.snippetData is Map<*, *>)
        assertTrue(BottomSheetItemsMapper.invoke(other).isEmpty())

        val spacer = EmptySnippetData().apply { shouldRemoveOffset = true }
        // This response is built without a snippet config, so the mapper is expected to overwrite
        // the preset true with null rather than keep it.
        BottomSheetItemsMapper.invoke(SnippetResponseData(snippetData = spacer))
        assertNull(spacer.shouldRemoveOffset)
    }

    @Test
    fun rippleBackgroundWrapsRoundedFill() {
        val view = FrameLayout(RuntimeEnvironment.getApplication())

        // The arguments are a white fill, a corner radius of 10 and two more colours that this
        // test does not check.
        ViewBackgroundHelper.applyRippleBackground(view, Color.WHITE, 10f, Color.RED, Color.BLUE)

        val ripple = view.background as RippleDrawable
        // Layer 0 of the ripple is the rounded fill, so its colour list must be exactly the white
        // that was passed.
        val fill = ripple.getDrawable(0) as GradientDrawable
        assertEquals(ColorStateList.valueOf(Color.WHITE), fill.color)
        // cornerRadii holds an x/y pair for each corner, so index 0 is the top-left x radius; a
        // delta of 0 requires exactly 10.
        assertEquals(10f, fill.cornerRadii!![0], 0f)
    }
}
