/*
 * Opens the brand-referral activity with top-container data and optional extras in its intent. It
 * then checks what the single hosted BrandReferralFragment shows, reading each view field after
 * the main looper is idled.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The brand-referral page draws its top container (the page's "top_container" extra) through its observer. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BrandReferralActivityTest {

    private fun open(top: BrandReferralTopContainerData, intent: Intent = Intent()): BrandReferralFragment {
        // The top container is put on every intent, including one passed in, so callers add only
        // their other extras.
        intent.putExtra(BrandReferralFragment.KEY_TOP_CONTAINER, top)
        val activity = Robolectric.buildActivity(BrandReferralActivity::class.java, intent).setup().get()
        // Lets work posted during setup() run before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the activity hosts zero or several brand-referral fragments.
        return activity.supportFragmentManager.fragments.filterIsInstance<BrandReferralFragment>().single()
    }

    @Test
    fun theTopContainerShowsItsTitlesAndImageOnItsColour() {
        val page = open(BrandReferralTopContainerData(
            title = TextData("Refer a friend"), subtitle1Data = TextData("Both of you get a month free"),
            imageData = ImageData(url = "https://example.invalid/logo.png"), bgColor = ColorData("blue", "500"),
        ))
        assertEquals("Refer a friend", page.tvTitle!!.text.toString())
        assertEquals("Both of you get a month free", page.tvSubtitle!!.text.toString())
        assertEquals(View.VISIBLE, page.brandReferralItemTopData!!.visibility)
        // With an image URL and no animation, both animation views stay gone.
        assertEquals(View.GONE, page.lottieView!!.visibility)
        assertEquals(View.GONE, page.lottieViewOverlay!!.visibility)
        assertEquals(View.VISIBLE, page.tvGoPro!!.visibility)
        // The top container and the pro title share one colour resolved from the ColorData. A
        // non-zero value shows it was not left transparent.
        val colour = (page.brandReferralItemTopData!!.background as ColorDrawable).color
        assertEquals(colour, (page.tvProTitle!!.background as ColorDrawable).color)
        assertNotEquals(0, colour)
    }

    @Test
    fun anAnimatedLogoPlaysInPlaceOfTheImageWithItsOverlay() {
        val page = open(BrandReferralTopContainerData(
            title = TextData("Refer a friend"),
            imageData = ImageData(animationData = AnimationData(url = "https://example.invalid/logo.json")),
            overlayImageData = AnimationData(url = "https://example.invalid/confetti.json", repeatCount = 3),
        ))
        // An animation in the image data hides the static logo and shows the animation view
        // instead.
        assertEquals(View.GONE, page.ivLogo!!.visibility)
        assertEquals(View.VISIBLE, page.lottieView!!.visibility)
        assertEquals(View.VISIBLE, page.lottieViewOverlay!!.visibility)
        // The overlay keeps the repeat count from its AnimationData.
        assertEquals(3, page.lottieViewOverlay!!.repeatCount)
    }

    @Test
    fun theHelpingHandTextAndTheListShow() {
        val intent = Intent().putExtra(BrandReferralFragment.KEY_HELPING_HAND, TextData("Need help?"))
            .putExtra(BrandReferralFragment.KEY_ITEMS, arrayListOf(TextData("Share your code"), TextData("Your friend orders")))
        val page = open(BrandReferralTopContainerData(title = TextData("Refer a friend")), intent)
        assertEquals("Need help?", page.helpingHandBtn!!.text.toString())
        val list = page.recyclerView!!
        // Measuring with unspecified (zero) specs and laying out at 480×800 makes the RecyclerView
        // create its rows. Child 1 is the second item.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        assertEquals(2, list.childCount)
        assertEquals("Your friend orders", (list.getChildAt(1) as android.widget.TextView).text.toString())
    }
}
