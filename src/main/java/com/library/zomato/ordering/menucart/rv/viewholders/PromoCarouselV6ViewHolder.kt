package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The menu's promo carousel (v6): its promos scroll by themselves one after another every
 * [PromoCarouselData.autoScrollInterval] ms while auto-scroll is on; once the user touches the
 * carousel (the shared observer, kind 23), it stays where the user leaves it.
 */
class PromoCarouselV6ViewHolder(private val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {

    class PromoCarouselData(val items: List<UniversalRvData>, val autoScrollInterval: Long = 3000L) : UniversalRvData, Serializable {
        var isAutoScrollEnabled = true
            private set

        fun setAutoScrollEnabled(enabled: Boolean) {
            isAutoScrollEnabled = enabled
        }
    }

    private val adapter = UniversalAdapter(emptyList())
    private val handler = Handler(Looper.getMainLooper())
    private val autoScroll = object : Runnable {
        override fun run() {
            val data = promoCarouselData ?: return
            if (!data.isAutoScrollEnabled || data.items.isEmpty()) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val next = (layoutManager.findFirstVisibleItemPosition() + 1) % data.items.size
            recyclerView.smoothScrollToPosition(next)
            handler.postDelayed(this, data.autoScrollInterval)
        }
    }

    var promoCarouselData: PromoCarouselData? = null
        private set

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun bind(data: PromoCarouselData?) {
        cancelAutoScroll()
        promoCarouselData = data
        adapter.setItems(data?.items)
        if (data?.isAutoScrollEnabled == true) handler.postDelayed(autoScroll, data.autoScrollInterval)
    }

    /** Drops the next pending scroll. */
    fun cancelAutoScroll() {
        handler.removeCallbacks(autoScroll)
    }
}
