/*
 * Opens Profile2FAActivity for an email change with the old address in its user_data. The test
 * waits until the contact step's fragment has a binding, then follows the submit button's enabled
 * state as the email text changes. Submitting a new, well-formed address is expected to bring up
 * an Otp2FAFragment.
 */
package com.application.zomato.user.profile

import android.content.Intent
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppServerRule
import testsupport.waitFor

/** 2FA email update: the contact step takes only a new, well-formed address, and sending it moves on to the OTP step. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class Profile2FAActivityTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun aNewEmailIsSentAndTheOtpStepOpens() {
        // The current email. Typing it again must leave the button disabled even though it is well
        // formed.
        val profile = EditProfileData().apply { email = "old@example.com" }
        val intent = Intent().putExtra("entity_type", "email").putExtra("user_data", profile)
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()
        val fragments = { activity.supportFragmentManager.fragments }
        // The binding is checked as well, because the fragment can be added before its view and
        // binding exist.
        waitFor { fragments().any { it is UpdateContact2FAFragment && it.binding != null } }
        val binding = fragments().filterIsInstance<UpdateContact2FAFragment>().single().binding!!
        val email = binding.emailInput.editText!!

        email.setText("not an address")
        assertFalse(binding.submitButton.isEnabled)
        email.setText("old@example.com")
        assertFalse(binding.submitButton.isEnabled)
        email.setText("new@example.com")
        assertTrue(binding.submitButton.isEnabled)

        // The send goes to the test server, so the OTP step is awaited rather than asserted at
        // once.
        binding.submitButton.performClick()
        waitFor { fragments().any { it is Otp2FAFragment } }
        assertTrue(fragments().any { it is Otp2FAFragment })
    }
}
