/*
 * Shows a pinned place's title and subtitle in a vertical layout and passes taps to the
 * interaction. setData stores the row and dims a pinned address that is not delivered to. The
 * click listener set in init reads the stored row, so a tap before any setData does nothing.
 */
package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * The pinned place inside its row. Only a place with a location and an identifier that is
 * delivered to (or shown disabled) takes a tap.
 */
class PinnedInnerLocationItemView(
    context: Context,
    val interaction: LocationSearchAdapter.LocationSearchInteraction? = null,
) : LinearLayout(context), RecyclerBindable<LocationItemData> {

    var locationItemData: LocationItemData? = null
        private set

    val itemData: LocationItemData? get() = locationItemData

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(pad, pad, pad, pad)
        addView(titleView)
        addView(subtitleView)
        // The row is read at tap time, so the last bound row is the one acted on.
        setOnClickListener { v -> locationItemData?.let { onItemClicked(v, it) } }
    }

    override fun setData(data: LocationItemData?) {
        locationItemData = data
        titleView.text = data?.title
        subtitleView.text = data?.subtitle
        // Half opacity is used only for a pinned row the server does not deliver to.
        alpha = if (data?.shouldShowPinnedAddressDisabled() == true) 0.5f else 1f
    }

    fun onItemClicked(v: View?, data: LocationItemData) {
        // The delivery part reduces to delivers or isPinned. A pinned row passes even when it is
        // not delivered to, while an unpinned row with delivers false is ignored. A location and
        // an identifier are needed in every case.
        if (data.zomatoLocation != null && data.identifier != null && (data.delivers || data.shouldShowPinnedAddressDisabled())) {
            interaction?.onLocationSelected(data)
        }
    }
}
