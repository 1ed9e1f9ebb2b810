/*
 * Checks SpringScaleListener on a plain view. It must report start, end and spring completion to
 * the AnimationHost's listener, and leave the view at full scale once the spring settles.
 */
package com.application.zomato.animations

import android.view.View
import android.view.animation.ScaleAnimation
import com.zomato.ui.lib.utils.AnimationStateListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SpringScaleListenerTest {

    @Test
    fun pressScaleSpringsTheViewBackToFullSizeAndReportsEachStage() {
        val calls = mutableListOf<String>()
        val host = AnimationHost(object : AnimationStateListener {
            override fun onScaleStarted(view: View?) { calls += "started" }
            override fun onScaleEnded() { calls += "ended" }
            override fun onSpringCompleted() { calls += "completed" }
        })
        val view = View(RuntimeEnvironment.getApplication())
        val animation = ScaleAnimation(1f, 0.9f, 1f, 0.9f)
        val listener = SpringScaleListener(host, view)
        listener.onAnimationStart(animation)
        // The view is shrunk to 0.5 by hand after the start, so the final 1.0 can only come from
        // the spring and not from untouched defaults.
        view.scaleX = 0.5f
        view.scaleY = 0.5f
        listener.onAnimationEnd(animation)
        // The spring runs from 0 (scale 0.7) and settles at exactly 1 (full size).
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(1f, view.scaleX)
        assertEquals(1f, view.scaleY)
        // distinct() lets a callback fire more than once while still fixing the order of first
        // calls.
        assertEquals(listOf("started", "ended", "completed"), calls.distinct())
    }
}
