/*
 * Follows the food preference sheet from the home screen onward. The test sets the
 * show_preference_bottomsheet flag, starts HomeActivity, and waits for it to start
 * UserPreferenceBottomSheetActivity. The home clears the flag in doing so, so the sheet is asked
 * once. The test then starts that activity from the captured intent and waits for four options.
 * Saving with none chosen shows a message and stores nothing on the server. Picking one and saving
 * stores its value and finishes the activity.
 */
package com.library.zomato.ordering.preferences.view

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.PreferenceEndpoints
import testsupport.AppServerRule
import testsupport.waitFor

/** The food preference sheet as the home opens it once for a new user: saving without a choice is refused, a chosen one is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserPreferenceBottomSheetActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun theHomeAsksOnceAndTheChosenPreferenceIsSaved() {
        BasePreferencesManager.putBoolean("show_preference_bottomsheet", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var started: android.content.Intent? = null
        // The home may start other activities first, so started intents are consumed until one
        // targets the sheet. That intent is kept in started.
        waitFor { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == UserPreferenceBottomSheetActivity::class.java.name }?.also { started = it } != null }
        // Reading with a default of true means false can only come from the home clearing the
        // flag.
        assertFalse(BasePreferencesManager.getBoolean("show_preference_bottomsheet", true))

        val activity = Robolectric.buildActivity(UserPreferenceBottomSheetActivity::class.java, started).setup().get()
        val sheet = activity.supportFragmentManager.fragments.single() as UserPreferenceBottomSheetFragment
        waitFor { sheet.adapter!!.itemCount == 4 }
        assertEquals("Your food preference", sheet.titleView.text.toString())

        sheet.bottomButton.performClick()
        waitFor { sheet.messageView.text.isNotEmpty() }
        assertEquals("Pick one preference", sheet.messageView.text.toString())
        assertNull(PreferenceEndpoints.saved)

        // The list is the root's third child. It is measured and laid out by hand at 1000 px wide
        // so its rows exist as child views to click.
        val list = (sheet.view as android.view.ViewGroup).getChildAt(2) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) as RadioButton }.single { it.text == "Jain" }.performClick()
        sheet.bottomButton.performClick()

        waitFor { activity.isFinishing }
        // The option labelled Jain is saved as the lowercase value jain.
        assertEquals("jain", PreferenceEndpoints.saved)
        assertTrue(activity.isFinishing)
    }
}
