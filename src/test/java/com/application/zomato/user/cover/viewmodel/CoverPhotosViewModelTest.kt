/*
 * Builds CoverPhotosViewModel with a listener that counts button clicks, keeps its coverPhotos
 * observed, and starts the repository's fetch by hand. One test checks the adapter's items and
 * overlay type 0 after a served load. The other stops the server so the fetch fails, then checks
 * overlay type 1 and that its refresh click reaches the listener.
 */
package com.application.zomato.user.cover.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import server.ProfileEndpoints
import testsupport.AppServerRule
import testsupport.await

/** The cover photo picker's load, mapped by ViewModelResultMapper type 0: its photos, its overlay and its retry. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CoverPhotosViewModelTest {

    @get:Rule
    val server = AppServerRule()

    private var buttonClicks = 0

    private fun observedViewModel() = CoverPhotosViewModel(object : CoverPhotosViewModel.InteractionListener {
        override fun onButtonClicked() {
            buttonClicks++
        }
    }).also { vm -> vm.coverPhotos.observeForever { } }

    @Test
    fun theFetchedPhotosFillThePickerWithTheSetOneMarked() {
        // The server marks photo 2 as the set one, so only it should come back with isSet equal to
        // 1.
        ProfileEndpoints.coverPhotoId = 2
        val vm = observedViewModel()
        vm.coverPhotosRepository.fetchCoverPhotos()

        await { vm.dataLoaded.value == true }
        val items = vm.getImagesAdapter().items
        assertEquals(ProfileEndpoints.COVER_PHOTOS, items.size)
        assertEquals(listOf(2), items.filter { it.isSet == 1 }.map { it.id })
        assertEquals(0, vm.overlayLiveData.value!!.overlayType)
    }

    @Test
    fun aFailedFetchWithNoPhotosShowsTheErrorWhoseRetryGoesToThePage() {
        // With the server stopped the fetch fails and no photos arrive, so the error overlay is
        // the only outcome left to wait for.
        AppServer.stop()
        val vm = observedViewModel()
        vm.coverPhotosRepository.fetchCoverPhotos()

        await { vm.overlayLiveData.value?.overlayType == 1 }
        assertTrue(vm.getImagesAdapter().items.isEmpty())
        vm.overlayLiveData.value!!.ncvRefreshClickListener.onClick(null)
        assertEquals(1, buttonClicks)
    }
}
