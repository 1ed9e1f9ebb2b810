/*
 * Wraps a PinnedInnerLocationItemView in a full-width vertical layout, so despite its name it is a
 * view. Binding goes straight to the inner view. Taps are handled inside it with the interaction
 * given here.
 */
package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** The pinned-address row (type 15) of the location search list: the pinned place, as a row. */
class PinnedLocationItemData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: LocationSearchAdapter.LocationSearchInteraction? = null,
    val actionListener: LocationSearchAdapter.LocationActionListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<LocationItemData> {

    /**
     * The inner view receives the interaction, so a tap on the pinned place reaches it from
     * inside.
     */
    val innerView = PinnedInnerLocationItemView(context, interaction)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(innerView)
    }

    /**
     * The row is passed unchanged; this layout keeps no row of its own.
     */
    override fun setData(data: LocationItemData?) = innerView.setData(data)
}
