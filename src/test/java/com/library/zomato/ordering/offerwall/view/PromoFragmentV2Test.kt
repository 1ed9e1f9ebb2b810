/*
 * Drives the promo page inside a real PromoActivity under Robolectric. open builds an intent
 * carrying two vouchers, starts the activity, and returns it along with its single
 * PromoFragmentV2. The test then types codes into the page's promo box. A code that is not among
 * the vouchers shows the box's subtext and leaves the activity open. A matching code finishes the
 * activity with RESULT_OK and puts the code, flagged as typed, in the result intent.
 */
package com.library.zomato.ordering.offerwall.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The promo page in its activity: the cart's vouchers as cards, a typed code applied or refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PromoFragmentV2Test {

    private fun open(): Pair<PromoActivity, PromoFragmentV2> {
        // Two vouchers, SAVE50 and FREEDEL, so the page's adapter is expected to hold two cards.
        val vouchers = arrayListOf("SAVE50", "FREEDEL").mapTo(ArrayList()) { code -> Voucher().apply { voucherCode = code } }
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java)
            .putExtra("init_model", PromoActivityIntentModel(7, vouchers, null))
        val activity = Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
        // Idling the main looper runs posted work, such as the fragment commit, before the
        // fragment manager is searched. single() fails unless exactly one PromoFragmentV2 is
        // attached.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<PromoFragmentV2>().single()
    }

    @Test
    fun aTypedCodeTheCartOffersIsHandedBackAndAnyOtherIsRefused() {
        val (activity, page) = open()
        assertEquals(2, page.adapter.itemCount)
        val box = page.promoEditText!!

        // NOPE matches neither voucher, so it is refused in place.
        box.editText.setText("NOPE")
        box.rightButton.performClick()
        assertEquals(View.VISIBLE, box.subtext.visibility)
        assertFalse(activity.isFinishing)

        box.editText.setText("FREEDEL")
        box.rightButton.performClick()
        // The finish and its result may be posted, so the looper is drained before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("FREEDEL", result.resultIntent.getStringExtra("promocode"))
        assertTrue(result.resultIntent.getBooleanExtra("promotyped", false))
    }
}
