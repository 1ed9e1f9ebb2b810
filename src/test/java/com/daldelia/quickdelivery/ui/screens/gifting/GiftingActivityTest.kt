/*
 * Tests GiftingActivity's done button. With only a message entered, it keeps the activity open and
 * puts an error on the name field. Once a name and phone are added, it finishes with RESULT_GIFT
 * and a GiftingData extra holding the name, the phone and the message.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gifting page hands the receiver and the message back to the cart; without a name it stays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GiftingActivityTest {

    @Test
    fun aGiftNeedsTheReceiversNameAndGoesBackToTheCart() {
        val activity = Robolectric.buildActivity(GiftingActivity::class.java).setup().get()
        activity.messageField.setText("Happy birthday")
        activity.doneButton.performClick()
        // A message alone is not enough, so the activity must not be finishing.
        assertFalse(activity.isFinishing)
        assertEquals("Enter the receiver's name", activity.nameField.error.toString())

        activity.nameField.setText("Asha")
        activity.phoneField.setText("9000000001")
        activity.doneButton.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(GiftingActivity.RESULT_GIFT, result.resultCode)
        // The gift is read back through the single-argument getSerializableExtra and cast to
        // GiftingData.
        val gift = result.resultIntent.getSerializableExtra(GiftingActivity.GIFTING_DATA_KEY) as GiftingData
        // The list order is receiver name, phone, message.
        assertEquals(listOf("Asha", "9000000001", "Happy birthday"), listOf(gift.receiverName, gift.receiverPhone, gift.message))
    }
}
