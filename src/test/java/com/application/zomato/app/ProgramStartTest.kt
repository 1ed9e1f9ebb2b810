/*
 * Checks the state Robolectric's application start leaves behind. The application instance is
 * injected and holds its features, and the launcher activity resumes with its tabbed layout bound.
 * ContextHolder hands out the resumed activity, or the application once that activity is paused.
 */
package com.application.zomato.app

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramStartTest {

    @Test
    fun programStartsWithInjectedApplicationAndResumedLauncher() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZomatoApp)
        app as ZomatoApp
        assertSame(app, ZomatoApp.instance)
        assertTrue(app.injected)
        // The component is made once and handed out; injection took the features from it.
        val component = app.bb() as ApplicationComponent
        assertSame(component, app.bb())
        assertNotNull(app.features)
        assertSame(component.zomatoFeaturesProvider.get(), app.zomatoFeatures)
        assertNotNull(com.zomato.crystal.init.OrderTrackingSDK.getClientHandler())

        // The launch intent comes from the manifest, so this checks which activity the launcher
        // opens, not just that HomeActivity can start.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, launch).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // DataBindingUtil.getBinding finds the binding stored on the root view, which shows the
        // content was inflated through data binding.
        assertTrue(androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(root) is com.application.zomato.databinding.HomeTabbedBinding)
    }

    @Test
    fun currentContextIsTheResumedActivityElseTheApplication() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertSame(controller.get(), ContextHolder.getCurrentContext())
        controller.pause()
        // After pause() the current context falls back to the application instance.
        assertSame(ZomatoApp.instance, ContextHolder.getCurrentContext())
    }
}
