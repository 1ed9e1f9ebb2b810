/*
 * Pages through a carousel's items one full-width image at a time. setData fills the private
 * PageAdapter, a PagerSnapHelper snaps to single pages, and a scroll listener writes each settled
 * page back into data.currentPosition, so the page is restored whenever that object is bound
 * again. Auto-scroll is a loop on a main-looper Handler: showNextPage turns one page and re-posts
 * itself through scheduleAutoScroll. Detaching cancels the pending post and attaching re-posts it.
 * The companion's static helpers take the view as an argument and drive the same steps from
 * outside.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * A horizontal gallery of pages, one page at a time. With [ZCarouselGalleryRvData.shouldAutoScroll]
 * it turns to the next page every [ZCarouselGalleryRvData.autoScrollInterval] ms (wrapping round);
 * a touch or a tap on a page stops that for good, as the tap is also reported to [listener].
 */
class CarouselGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: CarouselGalleryListener? = null
) : FrameLayout(context, attrs, defStyleAttr), RecyclerBindable<ZCarouselGalleryRvData> {

    /**
     * The bound object also stores the current page and the auto-scroll switch, so writes here
     * change the caller's object.
     */
    var data: ZCarouselGalleryRvData? = null
        private set

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val adapter = PageAdapter()
    /**
     * Only autoScrollRunnable is posted to this handler, and it runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so removeCallbacks can find and cancel the pending post.
     */
    private val autoScrollRunnable = Runnable { showNextPage() }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Acts only once scrolling settles. The first fully visible page becomes current,
                // so manual swipes also move where the auto-scroll continues from.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // When no page is fully visible, the stored page stays as it was.
                    if (position != RecyclerView.NO_POSITION) data?.currentPosition = position
                }
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: ZCarouselGalleryRvData?) {
        this.data = data
        // Items are set and notified before scrollToPosition, so the restored position refers to
        // the new list. Null data gives an empty gallery at page 0.
        adapter.items = data?.items.orEmpty()
        adapter.notifyDataSetChanged()
        layoutManager.scrollToPosition(data?.currentPosition ?: 0)
        scheduleAutoScroll()
        // The listener is told on every bind, including a null one.
        listener?.onCarouselGalleryViewed(data)
    }

    /** The page shown now. */
    fun getCurrentPosition(): Int = data?.currentPosition ?: 0

    private fun scheduleAutoScroll() {
        // Removing first keeps at most one post pending, however often this runs: on bind, on
        // attach, on each page turn, or from the posted helpers.
        handler.removeCallbacks(autoScrollRunnable)
        val d = data ?: return
        // Posts only when shouldAutoScroll is exactly true and there are at least two pages. A
        // null interval falls back to 3000 ms.
        if (d.shouldAutoScroll == true && (d.items?.size ?: 0) > 1) {
            handler.postDelayed(autoScrollRunnable, d.autoScrollInterval ?: DEFAULT_AUTO_SCROLL_INTERVAL)
        }
    }

    private fun showNextPage() {
        val d = data ?: return
        val count = d.items?.size ?: 0
        if (count == 0) return
        // Wraps around the page count. With 4 pages, page 3 gives (3+1)%4 = 0, so the gallery
        // smooth-scrolls back to the first page.
        d.currentPosition = (d.currentPosition + 1) % count
        recyclerView.smoothScrollToPosition(d.currentPosition)
        // Continues the loop. scheduleAutoScroll re-reads the flag, so stopAutoScroll ends it.
        scheduleAutoScroll()
    }

    /** Stops the auto-scroll on the data itself, so it stays off when the same data is bound again. */
    fun stopAutoScroll() {
        // Clearing the flag on the data means later binds or reattaches post nothing for this
        // object.
        data?.shouldAutoScroll = false
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending post while detached; onAttachedToWindow re-posts it if auto-scroll
        // is still allowed.
        handler.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleAutoScroll()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN counts, so each gesture stops the auto-scroll once. Returning super's
        // result still lets the pages receive the touch.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) onCarouselTouched(this)
        return super.onInterceptTouchEvent(ev)
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ZCarouselGalleryRvDataItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                // Pages take the parent's width when it is known, so the snap shows one page at a
                // time. Before the parent is measured, MATCH_PARENT is used instead.
                layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            ViewUtils2.setImageData(holder.itemView as ImageView, item.imageData)
            holder.itemView.setOnClickListener {
                // The auto-scroll is stopped before the listener hears of the tap.
                stopAutoScroll()
                listener?.onCarouselGalleryItemClicked(item)
            }
        }
    }

    /** Told of the gallery's taps, scrolls and media events. */
    interface CarouselGalleryListener {
        fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?)
        fun onCarouselBottomRightTagClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?, trackingItem: TrackingItem?)
        fun onCarouselItemButtonClicked(data: ActionItemData?)
        fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?)
        fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?)
        fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, itemData: UniversalRvData?)
        fun toggleCarouselAutoScroll(data: ActionItemData?)
        fun onToggleInteracted(data: ToggleButtonData?, sourceId: String)
        fun onVideoPlaybackEnded(url: String)
        /**
         * Called from setData on every bind.
         */
        fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?)
        fun onVideoCarouselPositionChange(position: String?, isAutoScrolled: Boolean, videoDuration: Long)
        /**
         * Called through onCarouselTouched after the auto-scroll has stopped.
         */
        fun onCarouselTouch()
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
        fun pushTrackingEvent(eventName: String, trackingList: MutableList<String>?)
        fun onVideoSoundToggled(isSound: Boolean)
        fun incrementMediaRequestCount()
    }

    companion object {
        /**
         * In milliseconds; used when the data gives no interval.
         */
        const val DEFAULT_AUTO_SCROLL_INTERVAL = 3000L

        /** A touch on the gallery: the auto-scroll stops and the listener is told. */
        @JvmStatic
        fun onCarouselTouched(view: CarouselGalleryView) {
            view.stopAutoScroll()
            view.listener?.onCarouselTouch()
        }

        @JvmStatic
        fun onGalleryTouch(view: CarouselGalleryView, event: MotionEvent?) {
            // A null event or any action other than a touch-down does nothing.
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) onCarouselTouched(view)
        }

        /** Posted after a bind or layout: shows the data's current page again and resumes the auto-scroll. */
        @JvmStatic
        fun onGalleryPosted(view: CarouselGalleryView) {
            // Jumps to the stored page without animation, then re-posts the auto-scroll if the
            // data still allows it.
            view.layoutManager.scrollToPosition(view.getCurrentPosition())
            view.scheduleAutoScroll()
        }

        /**
         * Same as onGalleryPosted.
         */
        @JvmStatic
        fun onPostedRun(view: CarouselGalleryView) = onGalleryPosted(view)

        /**
         * Same as onGalleryPosted.
         */
        @JvmStatic
        fun runDeferredRefresh(view: CarouselGalleryView) = onGalleryPosted(view)

        /** Rebinds the visible pages. */
        @JvmStatic
        fun updateCellAnimation(view: CarouselGalleryView) = view.adapter.notifyDataSetChanged()

        /** The gallery's bottom deep-link button: its action goes to the listener. */
        @JvmStatic
        fun onGalleryBottomDeepLinkButtonClick(data: ZCarouselGalleryRvData?, view: CarouselGalleryView, action: ActionItemData?) {
            // Reports the action through onCarouselItemButtonClicked.
            view.listener?.onCarouselItemButtonClicked(action)
        }
    }
}
