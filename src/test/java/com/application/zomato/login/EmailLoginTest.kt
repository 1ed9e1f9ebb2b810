/*
 * Runs the email code sign-in against the server that AppServerRule provides. Tests seed and read
 * the LoginEndpoints maps (users, otps, outbox, guests, consents, savedPreferences). Each test
 * opens the login screen through CommonLib.openLogin from a bare activity, then moves through the
 * pages by clicking and setting text. Server replies are handled off the test thread and reach the
 * UI through the main looper, so each step polls with await. Session results are read back from
 * BasePreferencesManager, and server-side effects from AppServer.received and the endpoint maps.
 */
package com.application.zomato.login

import android.app.Activity
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallback
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import server.LoginEndpoints
import testsupport.AppServerRule

/** Login by a code sent by email, from the login screen that CommonLib.openLogin opens, through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EmailLoginTest {

    @get:Rule
    val server = AppServerRule()

    /**
     * Polls for up to 10 seconds of wall-clock time. Before each check it idles the main looper so
     * posted callbacks run, and it sleeps 10 ms between tries. A timeout fails the test with an
     * AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Opens the screen the way an app page would. The intent that openLogin starts is captured and
     * used to build the real activity, so the screen gets whatever launch data openLogin put in
     * it.
     */
    private fun openLoginScreen(): ZomatoActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonLib.openLogin(false, home, "HomePage", null)
        val intent = shadowOf(home).nextStartedActivity
        // The !! throws if openLogin started an intent with no component.
        assertEquals(ZomatoActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
    }

    /**
     * Picks email on the options page and checks that continue stays off for a two-character
     * entry. It then checks that continue turns on for the address padded with spaces, and sends
     * it.
     */
    private fun ZomatoActivity.askForCode(email: String) {
        findViewById<View>(R.id.email_option)!!.performClick()
        assertEquals(emailLoginViews, currentPageViews)
        emailLoginViews.inputField.setText("ab")
        assertFalse(emailLoginViews.continueButton.isEnabled)
        emailLoginViews.inputField.setText(" $email ")
        assertTrue(emailLoginViews.continueButton.isEnabled)
        emailLoginViews.continueButton.performClick()
    }

    @Test
    fun codeMailedByTheServerLogsTheUserIn() {
        // Seeding the user makes the verified code sign in to an existing account instead of
        // opening the details page.
        LoginEndpoints.users["asha@example.com"] = LoginEndpoints.User(1, "asha@example.com", "Asha")
        val activity = openLoginScreen()
        assertFalse(CommonLib.isLoggedIn())
        // The address is typed in mixed case. The disclaimer check and the outbox and otps keys
        // all use the lower-case form, so the flow lower-cases the address.
        activity.askForCode("Asha@Example.com")
        await { activity.currentPageViews == activity.entryViews }
        assertTrue(activity.disclaimerText.text.contains("asha@example.com"))
        // Resend waits out the server's retry interval, counting down on the button.
        val resend = activity.resendButton as android.widget.TextView
        assertFalse(resend.isEnabled)
        // After 10 seconds of looper time the label shows a countdown with a 00 minute field, and
        // the button is still off.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertTrue(resend.text.startsWith("Resend code in 00:"))
        assertFalse(resend.isEnabled)
        // A further RETRY_SECONDS ends the countdown: the label resets and the button turns on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(LoginEndpoints.RETRY_SECONDS.toLong()))
        assertEquals("Resend code", resend.text.toString())
        assertTrue(resend.isEnabled)
        // The server's own clock must have passed the interval too.
        val first = LoginEndpoints.otps["asha@example.com"]!!
        // Moves the stored code's issue time back by the interval, in milliseconds, so the
        // server's own check accepts the resend. The next test shows the refusal when this is
        // skipped.
        LoginEndpoints.otps["asha@example.com"] = LoginEndpoints.Otp(first.code, first.issuedAt - LoginEndpoints.RETRY_SECONDS * 1000L)
        resend.performClick()
        // Waits both for the request to arrive and for the spinner to hide, so the reply has been
        // handled before the asserts.
        await { AppServer.received.any { it.path.endsWith("/otp/resend") } && activity.progressContainer.visibility == View.GONE }
        assertFalse(resend.isEnabled)
        assertTrue(resend.text.startsWith("Resend code in 00:"))
        // A later issue time shows that the server replaced the code rather than resending the old
        // one.
        assertTrue(LoginEndpoints.otps["asha@example.com"]!!.issuedAt > first.issuedAt)
        assertEquals(activity.getString(R.string.otp_sent_toast), ShadowToast.getTextOfLatestToast())

        // The outbox holds the code the server sent for this address.
        val code = LoginEndpoints.outbox["asha@example.com"]!!
        var heard = false
        val waiting = object : UserLoggedInCallback { override fun userHasLoggedIn() { heard = true } }
        UserLoggedInCallBackListener.register(waiting)
        // Submit stays off while the code field is empty.
        assertFalse(activity.entryViews.submitButton.isEnabled)
        activity.entryViews.inputField.setText(code)
        activity.entryViews.submitButton.performClick()
        // A successful sign-in closes the screen, with RESULT_OK as checked below.
        await { activity.isFinishing }

        assertTrue(CommonLib.isLoggedIn())
        assertEquals(LoginEndpoints.users["asha@example.com"]!!.id, BasePreferencesManager.getInt("uid", 0))
        assertEquals("Bearer", BasePreferencesManager.getString("access_token_type", ""))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A screen waiting for the sign-in hears of it.
        UserLoggedInCallBackListener.unregister(waiting)
        assertTrue(heard)
    }

    @Test
    fun aResendTheServerRefusesShowsItsMessageAndKeepsTheCodePage() {
        val activity = openLoginScreen()
        activity.askForCode("mira@example.com")
        await { activity.currentPageViews == activity.entryViews }
        // The screen's countdown ends before the server's own clock has passed the interval.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(LoginEndpoints.RETRY_SECONDS.toLong()))
        activity.resendButton.performClick()
        await { AppServer.received.any { it.path.endsWith("/otp/resend") } && activity.progressContainer.visibility == View.GONE }
        // The toast carries the server's refusal text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Wait "))
        assertEquals(activity.entryViews, activity.currentPageViews)
    }

    @Test
    fun wrongCodesAreRefusedAndTheThirdVoidsTheCode() {
        val activity = openLoginScreen()
        activity.askForCode("ravi@example.com")
        await { activity.currentPageViews == activity.entryViews }
        val code = LoginEndpoints.outbox["ravi@example.com"]!!
        // Picks a wrong code that is sure to differ from the one sent.
        val wrong = if (code == "000000") "111111" else "000000"
        for (i in 1..3) {
            activity.entryViews.inputField.setText(wrong)
            activity.entryViews.submitButton.performClick()
            // Counting /verify requests against i waits for this attempt's reply, not an earlier
            // one.
            await { AppServer.received.count { it.path.endsWith("/verify") } == i && activity.progressContainer.visibility == View.GONE }
        }
        assertEquals("Too many wrong tries. Ask for a new code", ShadowToast.getTextOfLatestToast())
        // The right code no longer works once voided.
        activity.entryViews.inputField.setText(code)
        activity.entryViews.submitButton.performClick()
        await { AppServer.received.count { it.path.endsWith("/verify") } == 4 && activity.progressContainer.visibility == View.GONE }
        assertEquals("Ask for a new code", ShadowToast.getTextOfLatestToast())
        // Offline, no answer: the no-internet text, and the code page stays.
        AppServer.stop()
        shadowOf(activity.application.getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        activity.entryViews.submitButton.performClick()
        // The condition waits for the toast to change from the previous message, because a plain
        // non-null check would already pass.
        await { activity.progressContainer.visibility == View.GONE && ShadowToast.getTextOfLatestToast() != "Ask for a new code" }
        assertEquals(activity.getString(R.string.app_no_internet_message), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.entryViews, activity.currentPageViews)
        assertFalse(activity.isFinishing)
        assertFalse(CommonLib.isLoggedIn())
    }

    @Test
    fun aMalformedEmailIsRefusedWithTheServersMessage() {
        val activity = openLoginScreen()
        activity.askForCode("not-an-email")
        // The client enables continue for this text, so only the server's reply refuses it.
        await { AppServer.received.isNotEmpty() && activity.progressContainer.visibility == View.GONE && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Enter a valid email", ShadowToast.getTextOfLatestToast())
        assertEquals(activity.emailLoginViews, activity.currentPageViews)
        // Continue is enabled again so the entry can be corrected and resent.
        assertTrue(activity.emailLoginViews.continueButton.isEnabled)
    }

    @Test
    fun aLanguagePickedFromTheServersListRedrawsTheScreenInIt() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonLib.openLogin(false, home, "HomePage", null)
        val controller = Robolectric.buildActivity(ZomatoActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // The language sheet is built from this list, so the list must have loaded before the tap.
        await { LanguageRepository.languages.value != null }
        controller.get().findViewById<View>(R.id.change_language)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's root holds one row per child: index 0 is the heading and index 2 is the
        // language picked below.
        val rows = controller.get().supportFragmentManager.findFragmentByTag("LanguageBottomSheet")!!.requireView() as android.view.ViewGroup
        assertEquals("Change language", (rows.getChildAt(0) as android.widget.TextView).text)
        assertEquals("हिंदी", (rows.getChildAt(2) as android.widget.TextView).text)

        rows.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The choice is stored under app_language as its language code.
        assertEquals("hi", BasePreferencesManager.getString("app_language", ""))
        // The email option is redrawn in the chosen language without reopening the screen.
        assertEquals("ईमेल से जारी रखें", controller.get().findViewById<android.widget.TextView>(R.id.email_option)!!.text)
        // Picking a language also closes the sheet.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("LanguageBottomSheet"))
    }

    @Test
    fun skipGoesOnAsAGuestWithTheServersTokenAndStaysWhenNoTokenComes() {
        val activity = openLoginScreen()
        val skip = activity.findViewById<View>(R.id.skip_button)!!
        // No server: the screen stays, with an error and no token.
        AppServer.stop()
        skip.performClick()
        await { activity.progressContainer.visibility == View.GONE && ShadowToast.getTextOfLatestToast() != null }
        assertFalse(activity.isFinishing)
        // A failed skip stores no token.
        assertEquals("", BasePreferencesManager.getString("access_token", ""))

        AppServer.start()
        skip.performClick()
        await { activity.isFinishing }
        val token = BasePreferencesManager.getString("access_token", "")
        // The stored token must be one the server issued to a guest, and the server records
        // login_page as where it came from.
        assertTrue(token in LoginEndpoints.guests)
        assertEquals("login_page", LoginEndpoints.guests[token])
        // A guest is not a logged-in user.
        assertFalse(CommonLib.isLoggedIn())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aNewEmailGivesItsDetailsThenTheUserIsMadeWithTheDietaryChoiceSaved() {
        val activity = openLoginScreen()
        activity.askForCode("new@example.com")
        await { activity.currentPageViews == activity.entryViews }
        activity.entryViews.inputField.setText(LoginEndpoints.outbox["new@example.com"])
        activity.entryViews.submitButton.performClick()
        // An email with no account goes to the personal-details page instead of finishing.
        await { activity.currentPageViews == activity.userDetailsBinding }
        val details = activity.userDetailsBinding
        // The server's choices fill the group with two options, and the first one is checked.
        assertEquals(2, details.dietaryPreferenceGroup.childCount)
        (details.dietaryPreferenceGroup.getChildAt(0) as android.widget.RadioButton).isChecked = true
        details.whatsappConsentCheckBox.isChecked = true
        // No name: nothing is sent.
        details.submitButton.performClick()
        // A blank name blocks the request, so no /user/create call reaches the server.
        assertFalse(AppServer.received.any { it.path.endsWith("/user/create") })

        details.nameInput.editText.setText("Neha")
        details.submitButton.performClick()
        // Waits on both conditions, because the closing screen alone does not show that the
        // preference request has arrived.
        await { activity.isFinishing && LoginEndpoints.savedPreferences.isNotEmpty() }
        assertTrue(CommonLib.isLoggedIn())
        assertEquals("Neha", LoginEndpoints.users["new@example.com"]!!.name)
        assertEquals(true, LoginEndpoints.consents["new@example.com"])
        // The first dietary option is saved as one preference with type dietary and value veg.
        assertEquals("""[{"type":"dietary","value":"veg"}]""", LoginEndpoints.savedPreferences[0])
        assertTrue(LoginEndpoints.verifications.isEmpty())
    }

    @Test
    fun signUpMailsACodeAndTheCodeMakesTheUserUnderTheNameGiven() {
        val activity = openLoginScreen()
        activity.findViewById<View>(R.id.signup_option)!!.performClick()
        assertEquals(activity.signUpBinding, activity.currentPageViews)
        // The email goes in its own field, while the binding's inputField takes the name.
        activity.signUpEmailField.setText("kai@example.com")
        // Without a name nothing is sent.
        activity.signUpBinding.submitButton.performClick()
        // With the name missing, no /signup request reaches the server.
        assertTrue(AppServer.received.none { it.path.endsWith("/signup") })
        activity.signUpBinding.inputField.setText("Kai")
        activity.signUpBinding.submitButton.performClick()
        await { activity.currentPageViews == activity.entryViews }
        // The name is carried on to the code page, and the account is created under it once the
        // code is verified.
        assertEquals("Kai", activity.loginPageMetaData.userName)
        activity.entryViews.inputField.setText(LoginEndpoints.outbox["kai@example.com"])
        activity.entryViews.submitButton.performClick()
        await { activity.isFinishing }
        assertTrue(CommonLib.isLoggedIn())
        assertEquals("Kai", LoginEndpoints.users["kai@example.com"]!!.name)
    }
}
