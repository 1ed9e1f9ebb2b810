/*
 * Tests the promo field on the dining offer wall page. A Robolectric activity hosts the fragment,
 * and the test clicks the field's right button three times, reading the outcome from the
 * fragment's promo helper. The steps must run in order: the text is set, and isLoading is switched
 * on and then off, so each click meets a different state. An empty field and a loading helper both
 * leave appliedPromo null, and only the last click applies the code.
 */
package com.zomato.dining.diningOfferWall.view

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.dining.databinding.DiningOfferWallSdkBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dining offers page binds through the dining mapper; its promo field's button applies the typed code. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiningOfferWallFragmentTest {

    @Test
    fun theFieldsButtonAppliesTheTypedCodeUnlessEmptyOrLoading() {
        // The theme is set right after create and before start, so the fragment's views are
        // inflated under AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().apply { get().setTheme(R.style.AppTheme) }.start().resume().get()
        val fragment = DiningOfferWallFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.binding is DiningOfferWallSdkBindingImpl)
        val field = fragment.binding.promoEditText
        val helper = fragment.getPromoHelper()

        // The field is still empty here, so the click applies nothing.
        field.rightButton.performClick()
        assertNull(helper.appliedPromo)

        // The padding is there on purpose: the applied code is expected trimmed, so " SAVE20 "
        // becomes "SAVE20".
        field.editText.setText(" SAVE20 ")
        // The field now holds text but the helper is loading, so this click must also be ignored.
        helper.isLoading = true
        field.rightButton.performClick()
        assertNull(helper.appliedPromo)

        helper.isLoading = false
        field.rightButton.performClick()
        assertEquals("SAVE20", helper.appliedPromo)
        // appliedByUser marks that the code came from a click on the field.
        assertTrue(helper.appliedByUser)
    }
}
