/*
 * Binds a GameButtonType1 under Robolectric and checks three things: its container shows, its
 * title text is set, and its height is computed from the background image's width and aspect ratio
 * plus a spacing dimension.
 */
package com.library.zomato.ordering.views.gameButton

import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GameButtonType1Test {

    @Test
    fun boundButtonShowsItsTitleAndTakesItsHeightFromTheImage() {
        val context = RuntimeEnvironment.getApplication()
        val button = GameButtonType1(context)
        // The button is added to a parent first, so it has layout params whose height setData can
        // overwrite.
        FrameLayout(context).addView(button, FrameLayout.LayoutParams(-2, -2))
        val data = GameButtonDataType1(title = TextData("Spin the wheel"), bgImage = ImageData(width = 120, aspectRatio = 2f))

        button.setData(data)

        assertEquals(View.VISIBLE, button.buttonContainer!!.visibility)
        assertEquals("Spin the wheel", button.buttonTitle!!.text.toString())
        val spacing = context.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_macro)
        // Expected height is the macro spacing plus the image width in pixels divided by the
        // aspect ratio. A width of 120 dp at ratio 2 adds the pixels of 120 dp halved, using
        // integer division.
        assertEquals(spacing + 120.dpToPx() / 2, button.layoutParams.height)
    }
}
