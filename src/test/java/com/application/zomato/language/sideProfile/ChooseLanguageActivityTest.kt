/*
 * Launches ChooseLanguageActivity under Robolectric and checks two things. First, its injected
 * language objects must be the very ones the app component provides. Second, its apply and done
 * controls must act as expected on a language list the server sends. The second test starts and
 * stops AppServer by hand, and in finally it restores the default Locale it read first. Views are
 * found by position in the content layout: the radio group at index 0, apply at 1 and done at 2.
 */
package com.application.zomato.language.sideProfile

import android.view.ViewGroup
import android.widget.RadioGroup
import com.application.zomato.app.ApplicationComponent
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testsupport.waitFor
import java.util.Locale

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
        // assertSame is used rather than assertEquals because the activity must hold the same
        // instances the component's providers return.
        assertSame(component.languageManagerProvider.get(), activity.languageManager)
        assertSame(component.languageTrackerProvider.get(), activity.languageTracker)
    }

    /** A language picked from the server's list is saved by apply and the screen stays; apply with none changed, or done, leaves. */
    @Test
    fun applySavesAPickedLanguageAndDoneLeaves() {
        val locale = Locale.getDefault()
        AppServer.start()
        try {
            val activity = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            val languages = content.getChildAt(0) as RadioGroup
            // The list fills only after the server's answer, with two languages. The one at index
            // 1 is the one saved as "hi".
            waitFor { languages.childCount == 2 }
            languages.getChildAt(1).performClick()
            // apply saves the pick under "app_language" and keeps the screen open.
            content.getChildAt(1).performClick()
            assertEquals("hi", BasePreferencesManager.getString("app_language", ""))
            assertFalse(activity.isFinishing)
            // done closes the screen.
            content.getChildAt(2).performClick()
            assertTrue(activity.isFinishing)

            // On a fresh screen nothing has been changed, so apply at index 1 makes it leave at
            // once.
            val again = Robolectric.buildActivity(ChooseLanguageActivity::class.java).setup().get()
            ((again.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
            assertTrue(again.isFinishing)
        } finally {
            AppServer.stop()
            // The default Locale is put back even if an assertion failed.
            Locale.setDefault(locale)
        }
    }
}
