package com.application.zomato.language.sideProfile

import com.application.zomato.app.ApplicationComponent
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChooseLanguageActivityTest {

    /** Hilt's activity manager reaches the app's component and injects its language objects. */
    @Test
    fun startedScreenIsInjectedFromTheApplicationComponent() {
        val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
        assertTrue(activity.injected)
        val app = activity.application as com.application.zomato.app.ZomatoApp
        val component = app.bb() as ApplicationComponent
        assertSame(component.languageManagerProvider.get(), activity.languageManager)
        assertSame(component.languageTrackerProvider.get(), activity.languageTracker)
    }
}
