/*
 * Builds the tracking screen for an order id the server does not know, then seeds the view model's
 * response with a crystal rating snippet and a restaurant rating snippet, each keyed by the
 * identifier the view model uses to find it. Posts made on the test's main thread reach the
 * subscribed observers before post returns, so each assert follows its post directly with no
 * looper idle. Destroying the activity unsubscribes them. This is checked by clearing the
 * snippet's rating and posting again.
 */
package com.zomato.crystal.viewmodel

import android.content.Intent
import android.os.Looper
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Events posted to the tracking page reach its view model through the observers its host subscribes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrystalEventObserverTest {

    /**
     * Wraps snippet data in a response item whose config identifier decides which snippet an event
     * updates.
     */
    private fun item(identifier: String, data: Any) = SnippetResponseData(snippetConfig = SnippetConfig(identifier), snippetData = data)

    @Test
    fun ratingAndSectionEventsUpdateThePage() {
        // No order is placed under "none", so the test supplies responseLiveData itself.
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra("tab_id", "none")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val vm = controller.get().viewModel
        val crystal = CrystalSnippetDataType2()
        val restaurant = RestaurantRatingSnippetData(rating = RestaurantRatingSnippetData.Rating(5))
        vm.responseLiveData.value = CrystalResponseV2(items = arrayListOf(
            item(vm.crystalRatingSnippetIdentifier, crystal), item(vm.restaurantRatingIdentifier, restaurant)))

        // Stars given: the crystal snippet shows them in a tag coloured by the rating, and the restaurant's rating takes them.
        EventBus.post(CommonsEvent(CrystalActivityV2.RatingUpdateEvent, 4))
        val tag = crystal.ratingSnippet!!.ratingData as V2TagRatingData
        assertEquals("4", tag.titleData?.text)
        // A rating of 4 gets the green tag colour type.
        assertEquals("green", tag.bgColor?.type)
        assertEquals(4, restaurant.rating?.value)
        // After the update, the view model publishes the restaurant snippet object itself on
        // snippetUpdateLiveData.
        assertSame(restaurant, vm.snippetUpdateLiveData.value?.peekContent())
        // A rating of 0 clears the restaurant's rating.
        EventBus.post(CommonsEvent(CrystalActivityV2.RatingUpdateEvent, 0))
        // The 0 is written into the same restaurant snippet, which is published again.
        assertEquals(0, restaurant.rating?.value)
        assertSame(restaurant, vm.snippetUpdateLiveData.value?.peekContent())

        EventBus.post(CommonsEvent(CrystalActivityV2.SectionVisibilityEvent, UpdateSectionVisibilityAction(listOf("a", "b"), false)))
        EventBus.post(CommonsEvent(CrystalActivityV2.SectionVisibilityEvent, UpdateSectionVisibilityAction(listOf("b"), true)))
        // Visibility is merged per section id, and the later event wins: "a" stays hidden from the
        // first event and "b" is shown by the second.
        assertEquals(mapOf("a" to false, "b" to true), vm.sectionVisibilityLiveData.value)

        // Once the page is gone its observers are unsubscribed.
        controller.destroy()
        // Runs the destroy work queued on the main looper before posting again.
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared so that any delivery of the next event would be seen as a new rating snippet.
        crystal.ratingSnippet = null
        EventBus.post(CommonsEvent(CrystalActivityV2.RatingUpdateEvent, 3))
        assertNull(crystal.ratingSnippet)
    }
}
