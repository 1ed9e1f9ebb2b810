package com.application.zomato.collections

import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ListingEndpoints
import testsupport.AppServerRule
import testsupport.await

/** A collection's page from its id: the stand-in server's title, subtitle and restaurants, and an unknown collection's error. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CollectionDetailsActivityTest {

    @get:Rule
    val server = AppServerRule()

    private fun open(id: String) = Robolectric.buildActivity(CollectionDetailsActivity::class.java,
        CollectionDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id, "Collection", null)).setup().get().collectionDetailsFragment!!

    @Test
    fun theCollectionsRestaurantsAreShown() {
        ListingEndpoints.collections["7"] = ListingEndpoints.Collection("Date night", "3 places", listOf("Pasta Place", "Dosa Corner", "Tea Stall"))
        val fragment = open("7")
        await { fragment.adapter?.itemCount == 3 }
        assertEquals("Date night", fragment.titleView!!.text.toString())
        assertEquals("3 places", fragment.collectionDetailsViewModel!!.collectionData!!.getSubtitle())
    }

    @Test
    fun anUnknownCollectionShowsTheErrorOverlay() {
        val fragment = open("404")
        await { fragment.collectionDetailsViewModel!!.listing.overlayLiveData.value?.overlayType == 1 }
        assertEquals("Collection", fragment.titleView!!.text.toString())
        assertEquals(0, fragment.adapter!!.itemCount)
    }
}
