package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.IdDispatchRunnable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The item's media carousel on the customisation sheet; it reports the page the user moves to, and
 * moves on one page every [scrollDelay] ms ([autoScrollRunnable]), back to the first after the last.
 */
class MenuCustomisationCarouselVH(val binding: Binding, val interaction: CarouselInteraction?) : RecyclerView.ViewHolder(binding.root) {
    interface CarouselInteraction {
        fun onPositionChanged(selectedPosition: Int)
    }

    /** The row's views: the carousel's pager. */
    class Binding(val root: View, val viewPager: ViewPager2)

    class CarouselData(val images: List<ImageData>? = null) {
        val itemCount: Int get() = images?.size ?: 0
    }

    /** The row's data: the carousel's media and the page it shows. */
    class CustomisationsData(val carouselData: CarouselData? = null, var currentPosition: Int = 0)

    var customisationsData: CustomisationsData? = null
    val handler = Handler(Looper.getMainLooper())
    val autoScrollRunnable: Runnable = IdDispatchRunnable(this, 23)
    var scrollDelay: Long = 3000L
}
