/*
 * Gives the consent button data whose click action is dismiss_page. A tap then shows the loader,
 * empties the button's label and, through that action, finishes the activity.
 */
package com.application.zomato.loginConsent

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The consent button shows the loader, blanks its label and runs its click action. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginConsentActivityTest {

    @Test
    fun consentTapRunsTheButtonsAction() {
        val activity = Robolectric.buildActivity(LoginConsentActivity::class.java).setup().get()
        val button = activity.getConsentButton()
        button.setButtonData(ButtonData().apply { text = "I agree"; clickAction = ActionItemData("dismiss_page") })
        button.performClick()
        assertEquals(View.VISIBLE, activity.loaderView().visibility)
        // The label is blanked while the loader shows, so the given text is gone.
        assertEquals("", button.text.toString())
        assertTrue(activity.isFinishing)
    }
}
