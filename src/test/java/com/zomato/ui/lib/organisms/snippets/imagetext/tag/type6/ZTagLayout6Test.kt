/*
 * Calls ZTagLayout6.setData twice on one view to check that the tag's text follows the data and
 * that its background follows the colour data. When gradient data is present, the background is
 * drawn as a two-colour GradientDrawable. Without it, the second call must not leave that gradient
 * behind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.app.Application
import android.graphics.drawable.GradientDrawable
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.ZImageTagView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZTagLayout6Test {

    @Test
    fun showsTagTextOnItsGradientOrFlatColour() {
        val view = ZTagLayout6(RuntimeEnvironment.getApplication())
        val tag = view.findViewById<ZImageTagView>(R.id.tag)
        // The gradient runs red to blue while the flat tag colour below is green, so the asserted
        // colours show which source won.
        val gradient = GradientColorData(listOf(ColorData(hex = "#FF0000"), ColorData(hex = "#0000FF")))

        view.setData(TagLayoutDataType6(TagData(tagText = TextData("New"), tagColorData = ColorData(hex = "#00FF00"), gradientColorData = gradient)))
        assertEquals("New", tag.text.text.toString())
        // The gradient wins over the flat tag colour.
        assertArrayEquals(intArrayOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), (tag.background as GradientDrawable).colors)

        view.setData(TagLayoutDataType6(TagData(tagText = TextData("Old"), tagColorData = ColorData(hex = "#00FF00"))))
        assertEquals("Old", tag.text.text.toString())
        // The background may not be a GradientDrawable at all, so the check only requires that no
        // two-colour gradient remains from the first call.
        assertFalse((tag.background as? GradientDrawable)?.colors?.size == 2)
    }
}
