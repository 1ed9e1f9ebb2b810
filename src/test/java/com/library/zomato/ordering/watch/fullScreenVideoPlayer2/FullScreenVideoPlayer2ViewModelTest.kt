package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.os.Looper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

/** The full-screen player's page states (loading, error, content, share) as its view model shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FullScreenVideoPlayer2ViewModelTest {

    @Before
    fun startServer() {
        AppServer.start()
    }

    @After
    fun stopServer() {
        AppServer.stop()
    }

    private fun load(viewModel: FullScreenVideoPlayer2ViewModel) {
        viewModel.repository.fetchPlaylist()
        // The loading state is posted first; run it before waiting for the answer.
        shadowOf(Looper.getMainLooper()).idle()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.loadingLiveData.value != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loadingThenPlaylistWithShareOrErrorWithNone() {
        BasePreferencesManager.putInt(4, "city_id")
        val viewModel = FullScreenVideoPlayer2ViewModel(FullScreenVideoPlayer2Repository(hashMapOf("playlist_id" to "trending")))
        listOf(viewModel.loadingLiveData, viewModel.errorLiveData, viewModel.contentLiveData).forEach { it.observeForever { } }
        assertEquals(true, viewModel.loadingLiveData.value)
        assertNull(viewModel.currentShareData())

        load(viewModel)
        assertEquals(false, viewModel.errorLiveData.value)
        assertEquals("Videos in Bengaluru", viewModel.contentLiveData.value?.title?.text)
        assertEquals("Watch Bengaluru's trending videos", viewModel.currentShareData()?.text)

        BasePreferencesManager.putInt(99, "city_id")
        load(viewModel)
        assertEquals(true, viewModel.errorLiveData.value)
        assertNull(viewModel.currentShareData())
    }

    @Test
    fun onlyADeeplinkActionWithAUrlOpensIt() {
        val viewModel = FullScreenVideoPlayer2ViewModel(FullScreenVideoPlayer2Repository())
        val opened = mutableListOf<String?>()
        viewModel.deeplinkEvent.observeForever { opened += it }
        viewModel.onButtonClicked(ActionItemData("deeplink", DeeplinkActionData("")))
        viewModel.onButtonClicked(ActionItemData("share", "zomato://x"))
        viewModel.onButtonClicked(ActionItemData("deeplink", DeeplinkActionData("zomato://watch")))
        assertEquals(listOf<String?>("zomato://watch"), opened)
    }
}
