/*
 * Sends two media-source choices to the picker's communicator and checks the analytics events
 * recorded by Endpoints. Both events are proceed_gallery_upload. One is tagged navigation_bar and
 * the other has an empty or missing section.
 */
package com.application.zomato.app

import androidx.compose.foundation.text.selection.c_2
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Endpoints
import testsupport.AppServerRule

/** The media picker's source choice, heard through the communicator the app hands the picker at start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CameraMediaCallbacksTest {

    @get:Rule
    val server = AppServerRule()

    @Test
    fun galleryUploadIsTrackedWithTheSectionOfItsSource() {
        val communicator = c_2.h
        communicator.onMediaSourceSelected(SelectMediaSource.PHOTO_UPLOAD)
        communicator.onMediaSourceSelected(SelectMediaSource.WRITE_REVIEW)
        val end = System.currentTimeMillis() + 10_000
        // The events are recorded asynchronously, so the test polls every 10 ms for up to 10
        // seconds until two arrive. A timeout surfaces as the size check below.
        while (Endpoints.analyticsEvents.size < 2 && System.currentTimeMillis() < end) Thread.sleep(10)
        val payloads = Endpoints.analyticsEvents.map { it.getAsJsonObject("payload") }
        assertEquals(2, payloads.size)
        assertEquals(listOf("proceed_gallery_upload"), payloads.map { it.get("ename").asString }.distinct())
        // A missing section reads as "", so the set holds "navigation_bar" and "" whichever source
        // sent which.
        assertEquals(setOf("navigation_bar", ""), payloads.map { it.get("section")?.asString ?: "" }.toSet())
    }
}
