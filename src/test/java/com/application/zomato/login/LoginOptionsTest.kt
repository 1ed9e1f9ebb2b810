/*
 * Checks the options page's buttons and the back steps between pages, each on a freshly built
 * activity. A Google tap creates a helper whose callback holds this activity. Facebook and a
 * disabled option only toast the temp-disabled message. A set in-progress flag stops a tap from
 * starting anything. Back steps go from the code page to the email page, then to the options page,
 * and a further back leaves the screen.
 */
package com.application.zomato.login

import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The login screen's Google and Facebook options (stand-ins that sign nobody in) and its back steps. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginOptionsTest {

    @Test
    fun googleHandsItsHelperTheScreenAndFacebookSaysItIsUnavailable() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.google_option).performClick()
        // The helper is created on the tap, and its callback points back at this same activity.
        assertSame(activity, activity.googleLoginHelper!!.callback!!.activity)
        activity.findViewById<View>(R.id.facebook_option).performClick()
        assertEquals(activity.getString(R.string.the_login_option_you_selected_is_temp_disabled), ShadowToast.getTextOfLatestToast())
        assertFalse(CommonLib.isLoggedIn())
        assertFalse(activity.isFinishing)
        assertEquals(activity.optionsViews, activity.currentPageViews)
    }

    @Test
    fun aDisabledOptionOrOneTappedWhileALoginRunsStartsNothing() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        // The listener is built directly with an option datum the screen treats as disabled. The
        // tap toasts and the page stays on the options.
        DispatchingClickListener2(0, activity, LoginOptionButtonV2("email", null)).onClick(null)
        assertEquals(activity.getString(R.string.the_login_option_you_selected_is_temp_disabled), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.optionsViews, activity.currentPageViews)
        // The in-progress flag is shared, so the finally block resets it and later tests are not
        // blocked.
        LoginInProgress.inProgress.set(true)
        try {
            activity.findViewById<View>(R.id.google_option).performClick()
            // A null helper shows that the Google tap started nothing.
            assertNull(activity.googleLoginHelper)
        } finally {
            LoginInProgress.inProgress.set(false)
        }
    }

    @Test
    fun backStepsFromTheCodePageToTheEmailPageThenTheOptionsThenLeaves() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        // Starts straight on the code page.
        activity.showPage(activity.entryViews)
        activity.findViewById<View>(R.id.otp_back).performClick()
        assertEquals(activity.emailLoginViews, activity.currentPageViews)
        activity.findViewById<View>(R.id.email_back).performClick()
        assertEquals(activity.optionsViews, activity.currentPageViews)
        // On the options page, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
