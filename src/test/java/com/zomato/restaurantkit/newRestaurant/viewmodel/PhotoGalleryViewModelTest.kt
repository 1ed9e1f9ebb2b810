/*
 * Drives PhotoGalleryViewModel with a callback that records every page shown and every photo
 * opened. One test sets three photos with showAllItems on and pages from the first to the last
 * through the page listener the model creates, checking arrows, tracking and the opened bundle.
 * The other shows that without showAllItems only the first photo is kept.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.os.Bundle
import com.zomato.ui.android.restaurantCarousel.CarouselCallback
import com.zomato.ui.android.restaurantCarousel.CarouselItemData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A restaurant's photo carousel: bound pages, paging through its page listener, and opening a photo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PhotoGalleryViewModelTest {

    private val shown = mutableListOf<Int>()
    private val opened = mutableListOf<Bundle>()
    private val callback = object : CarouselCallback {
        override fun onCurrentItemChanged(position: Int) { shown += position }
        override fun onPhotoClicked(bundle: Bundle) { opened += bundle }
        override fun onSeeAllPhotos() {}
    }

    /**
     * Makes n photo entities of type clickable_photo, each with empty photo details.
     */
    private fun photos(n: Int) = (0 until n).map { CarouselViewEntity("clickable_photo", ZPhotoDetails()) }

    @Test
    fun pagingMovesTheArrowsAndTellsTheScreen() {
        val vm = PhotoGalleryViewModel(callback)
        val entities = photos(3)
        // showAllItems keeps all three entities.
        vm.setItem(CarouselItemData().apply { this.entities = entities; itemCount = 3; showAllItems = true; resId = 7 })

        assertEquals(3, vm.adapter.count)
        assertFalse(vm.hasPrevious)
        assertTrue(vm.hasNext)
        // The first page counts as seen as soon as the item is set.
        assertTrue(entities[0].isTracked)

        // Selecting page 2 through the listener the view model creates is how the pager would
        // report a swipe.
        vm.createViewHolderFactory().onPageSelected(2)
        assertTrue(vm.hasPrevious)
        assertFalse(vm.hasNext)
        assertEquals(listOf(2), shown)
        assertTrue(entities[2].isTracked)
        // Paging jumped straight from 0 to 2, so page 1 was never tracked.
        assertFalse(entities[1].isTracked)

        vm.openPhotoAt(2)
        // The opened photo's index travels in the bundle under "Position".
        assertEquals(2, opened.single().getInt("Position"))
    }

    @Test
    fun withoutShowAllOnlyTheFirstPhotoIsKept() {
        val vm = PhotoGalleryViewModel(callback)
        vm.setItem(CarouselItemData().apply { entities = photos(4); itemCount = 4 })
        assertEquals(1, vm.adapter.count)
        assertFalse(vm.hasNext)
        assertTrue(vm.isSingleItem)
    }
}
