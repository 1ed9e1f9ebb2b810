/*
 * Checks two view pieces under Robolectric. The first is that a BaseViewModelActivity has its view
 * model before it sets up views, and passes its lifecycle callbacks on to that model. The second
 * is that PlayableViewStub exposes the view it wraps but refuses to play.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import android.view.View
import com.zomato.ui.atomiclib.utils.video.ztorohelper.PlayableViewStub
import com.zomato.ui.atomiclib.utils.viewmodel.CountingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelActivityTest {

    @Test
    fun activityHandsItsLifecycleToItsViewModel() {
        // setup() drives the activity through create, start and resume, so setupViews has run by
        // the time viewsSetUp is read.
        val controller = Robolectric.buildActivity(CountingActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.viewsSetUp)
        controller.pause().stop().destroy()
        // Pause is missing because CountingVM does not override onPause, so only the four
        // overridden callbacks leave a record, in the order they were called.
        assertEquals(listOf("start", "resume", "stop", "destroy"), activity.viewModel.calls)
    }

    @Test
    fun playableStubGivesItsViewAndRefusesPlayback() {
        val view = View(RuntimeEnvironment.getApplication())
        val stub = PlayableViewStub(view)
        assertSame(view, stub.playerView)
        assertTrue(stub.isPlayableAvailable)
        assertThrows(RuntimeException::class.java) { stub.play() }
    }
}
