package com.application.zomato.login

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The keyboard covering the email page's field slides the page up once; its closing slides it back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KeyboardLayoutListenerTest {

    @Test
    fun pageSlidesAboveTheKeyboardAndBack() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        activity.findViewById<View>(com.application.zomato.R.id.email_option).performClick()
        val height = activity.resources.displayMetrics.heightPixels
        val field = activity.emailLoginViews.inputField
        val input = IntArray(2).also { field.getLocationOnScreen(it) }
        // The window's visible part as the keyboard leaves it: it covers the field while it is open.
        var visibleBottom = minOf(input[1], height / 2)
        val root = object : View(activity) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, 100, visibleBottom)
        }
        val listener = KeyboardLayoutListener(activity, root)
        listener.onGlobalLayout()
        listener.onGlobalLayout()
        // Ended at once: the screen's own listener would see the test's window without a keyboard.
        activity.keyboardAnimator.end()
        assertTrue(activity.isKeyboardVisible)
        val shift = -activity.emailLoginViews.root.translationY
        assertTrue("field above the keyboard", shift > 0 && input[1] + field.height - shift <= visibleBottom)

        visibleBottom = height
        listener.onGlobalLayout()
        activity.keyboardAnimator.end()
        assertFalse(activity.isKeyboardVisible)
        assertEquals(0f, activity.emailLoginViews.root.translationY, 0f)
    }
}
