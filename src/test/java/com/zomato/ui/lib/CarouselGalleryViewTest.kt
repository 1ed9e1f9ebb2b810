/*
 * Checks CarouselGalleryView auto-scroll against Robolectric's paused clock. Two items at a 1000
 * ms interval step from 0 to 1 and then wrap back to 0, and a touch stops the stepping. The
 * listener implements the whole callback interface as no-ops except onCarouselTouch, which counts
 * calls. The touch also writes back into the bound data and turns its shouldAutoScroll off.
 */
package com.zomato.ui.lib

import android.app.Application
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselGalleryViewTest {

    @Test
    fun autoScrollWrapsRoundAndStopsOnTouch() {
        var touches = 0
        // Every callback except onCarouselTouch does nothing, since only the touch count is
        // checked.
        val listener = object : CarouselGalleryView.CarouselGalleryListener {
            override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) = Unit
            override fun onCarouselBottomRightTagClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?, trackingItem: TrackingItem?) = Unit
            override fun onCarouselItemButtonClicked(data: ActionItemData?) = Unit
            override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) = Unit
            override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) = Unit
            override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, itemData: UniversalRvData?) = Unit
            override fun toggleCarouselAutoScroll(data: ActionItemData?) = Unit
            override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) = Unit
            override fun onVideoPlaybackEnded(url: String) = Unit
            override fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) = Unit
            override fun onVideoCarouselPositionChange(position: String?, isAutoScrolled: Boolean, videoDuration: Long) = Unit
            override fun onCarouselTouch() { touches++ }
            override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) = Unit
            override fun pushTrackingEvent(eventName: String, trackingList: MutableList<String>?) = Unit
            override fun onVideoSoundToggled(isSound: Boolean) = Unit
            override fun incrementMediaRequestCount() = Unit
        }
        val view = CarouselGalleryView(RuntimeEnvironment.getApplication(), listener = listener)
        val data = ZCarouselGalleryRvData(
            items = listOf(ZCarouselGalleryRvDataItem("a"), ZCarouselGalleryRvDataItem("b")),
            shouldAutoScroll = true,
            autoScrollInterval = 1000L
        )
        view.setData(data)

        // Each idleMainLooper call moves the paused clock 1000 ms, which is one interval, and runs
        // whatever became due.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, view.getCurrentPosition())
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        // With two items, the step after position 1 wraps back to 0.
        assertEquals(0, view.getCurrentPosition())

        CarouselGalleryView.onCarouselTouched(view)
        // Three more intervals would have moved the carousel 0, 1, 0, 1 and left it at 1. Staying
        // at 0 shows that no step ran after the touch.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(0, view.getCurrentPosition())
        assertEquals(1, touches)
        assertEquals(false, data.shouldAutoScroll)
    }
}
