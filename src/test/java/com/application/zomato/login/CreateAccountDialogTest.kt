/*
 * Checks where each answer to the create-account confirmation leaves the login activity. The
 * tapCreate helper starts on the user-selection page, fires the listener with a response that
 * carries a token, presses one dialog button, drains the main looper and checks the dialog has
 * closed. Each test then asserts which page is current.
 */
package com.application.zomato.login

import android.os.Looper
import android.view.View
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Creating a new account instead of linking: the confirmation's yes leads to the personal-details page, no stays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreateAccountDialogTest {

    private fun tapCreate(activity: ZomatoActivity, positive: Boolean) {
        activity.showPage(activity.userSelectionViews)
        CreateAccountClickListener(activity, LoginOTPVerificationUserDetailResponse("token-1")).onClick(null)
        // The cast fails unless the listener's dialog is the latest one shown and is of this
        // snippet type.
        val dialog = ShadowDialog.getLatestDialog() as ZomatoDialogSnippet
        (if (positive) dialog.positiveButton else dialog.negativeButton).performClick()
        // Idling runs the work the click posted, so the page switch and the dismissal are visible
        // to the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun yesOpensPersonalDetailsWithTheToken() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        tapCreate(activity, true)
        assertEquals(activity.userDetailsBinding, activity.currentPageViews)
        assertEquals(View.GONE, activity.userSelectionViews.root.visibility)
        // The token given to the listener is the one the activity keeps for the details page.
        assertEquals("token-1", activity.verificationToken)
    }

    @Test
    fun noKeepsTheSelectionPage() {
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java).setup().get()
        tapCreate(activity, false)
        assertEquals(activity.userSelectionViews, activity.currentPageViews)
    }
}
