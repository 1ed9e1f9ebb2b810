/*
 * Tests how V2ImageTextSnippetView chooses between a single image and a media carousel. With two
 * media items, setData inflates the carousel stub, hides the plain image and fills
 * data.carouselData. A tap on a carousel item reaches the handler's onRestaurantClick with three
 * arguments: the card data, that item's own action and the card's secondary action. setData also
 * writes scrolling and tracking values back into the data object, as the last asserts show.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.app.Application
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V2ImageTextSnippetViewTest {

    /**
     * Builds one image media item whose action type lets the test tell which item a click came
     * from.
     */
    private fun media(url: String, action: String) =
        MediaSnippetType1Data(Media("image", ImageData(url = url)), ActionItemData(actionType = action))

    @Test
    fun moreThanOneMediaShowsCarouselWhoseItemTapGoesToRestaurantClick() {
        // Records every onRestaurantClick call in order, so the test can check both the number of
        // calls and their three arguments.
        val clicks = mutableListOf<Triple<Any?, ActionItemData?, Any?>>()
        val interaction = object : RestaurantInteractionHandler {
            override fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: Any?) {
                clicks += Triple(data, clickAction, secondaryClickAction)
            }
        }
        val tracking = listOf(TrackingData())
        val secondary = ActionItemData(actionType = "secondary")
        val data = V2ImageTextSnippetDataType57(
            title = TextData("Cafe"),
            mediaCarousel = listOf(media("a", "first"), media("b", "second")),
            secondaryClickAction = secondary,
            trackingData = tracking,
        )
        val view = V2ImageTextSnippetView(RuntimeEnvironment.getApplication(), interaction)
        view.setData(data)

        // The !! fails the test if setData left the carousel binding unset.
        val carousel = view.state.mediaCarouselBinding!!.carousel
        assertEquals(View.GONE, view.binding.image.visibility)
        assertEquals(2, data.carouselData?.items?.size)
        // Calls the carousel's listener directly with the first item, as a tap would, instead of
        // going through touch events.
        carousel.listener!!.onCarouselGalleryItemClicked(data.carouselData!!.items!![0])

        assertEquals(1, clicks.size)
        assertSame(data, clicks[0].first)
        assertEquals("first", clicks[0].second?.actionType)
        assertSame(secondary, clicks[0].third)
        // Both flags are read from the data object after setData, so the view stores them there:
        // auto-scroll and scrolling both end up false for this card.
        assertEquals(false, data.carouselData?.shouldAutoScroll)
        assertEquals(false, data.enableScrolling)
        // The tapped media item had no tracking of its own: it takes the card's.
        assertSame(tracking, data.mediaCarousel!![0].trackingDataList)

        // A single media item stays on the image path: the carousel stub is never inflated.
        val single = V2ImageTextSnippetView(RuntimeEnvironment.getApplication(), interaction)
        // With only one item the carousel stub is expected to stay uninflated, while the two-item
        // view above did inflate it.
        single.setData(V2ImageTextSnippetDataType57(mediaCarousel = listOf(media("c", "only"))))
        assertFalse(single.binding.mediaStub.isInflated)
        assertTrue(view.binding.mediaStub.isInflated)
    }
}
