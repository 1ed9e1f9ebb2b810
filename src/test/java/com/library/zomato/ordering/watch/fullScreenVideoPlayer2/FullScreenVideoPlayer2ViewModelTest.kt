/*
 * Feeds three button actions to FullScreenVideoPlayer2ViewModel.onButtonClicked and records what
 * deeplinkEvent emits. Only a deeplink action carrying a non-empty URL should reach it.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The full-screen player's button taps as its view model hands them on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FullScreenVideoPlayer2ViewModelTest {

    @Test
    fun onlyADeeplinkActionWithAUrlOpensIt() {
        val viewModel = FullScreenVideoPlayer2ViewModel(FullScreenVideoPlayer2Repository())
        val opened = mutableListOf<String?>()
        // observeForever keeps the observer active without a lifecycle, so every value set on the
        // LiveData is recorded.
        viewModel.deeplinkEvent.observeForever { opened += it }
        // Both the empty URL and the next action, which is not of type deeplink, are dropped.
        viewModel.onButtonClicked(ActionItemData("deeplink", DeeplinkActionData("")))
        viewModel.onButtonClicked(ActionItemData("share", "zomato://x"))
        viewModel.onButtonClicked(ActionItemData("deeplink", DeeplinkActionData("zomato://watch")))
        assertEquals(listOf<String?>("zomato://watch"), opened)
    }
}
