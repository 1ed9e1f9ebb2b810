/*
 * Calls FullScreenVideoPlayer2Repository.fetchPlaylist against the test app server and checks the
 * resource it publishes. fetch() starts the request and idles the main looper until resourceData
 * leaves LOADING. It returns that resource, or fails after ten seconds.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppServerRule

/** The playlist request of the full-screen video player through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FullScreenVideoPlayer2RepositoryTest {

    @get:Rule
    val server = AppServerRule()

    private fun fetch(repository: FullScreenVideoPlayer2Repository): Resource<PlaylistData> {
        repository.fetchPlaylist()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any status other than LOADING ends the wait, so both SUCCESS and ERROR come back to
            // the test.
            repository.resourceData.value.takeIf { it.status != Resource.Status.LOADING }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun playlistOfTheCurrentCityLoadsAndAnUnservedCityFails() {
        BasePreferencesManager.putInt(4, "city_id")
        // The location's city overrides a city_id passed by the caller.
        val loaded = fetch(FullScreenVideoPlayer2Repository(hashMapOf("playlist_id" to "trending", "city_id" to "1")))
        assertEquals(Resource.Status.SUCCESS, loaded.status)
        // The title and share text both come from city 4's playlist.
        assertEquals("Videos in Bengaluru", loaded.data?.title?.text)
        assertEquals("Watch Bengaluru's trending videos", loaded.data?.shareData?.text)

        BasePreferencesManager.putInt(99, "city_id")
        // A repository built with no query params still reads the preference city. City 99 has no
        // playlist and gives ERROR.
        assertEquals(Resource.Status.ERROR, fetch(FullScreenVideoPlayer2Repository()).status)
    }
}
