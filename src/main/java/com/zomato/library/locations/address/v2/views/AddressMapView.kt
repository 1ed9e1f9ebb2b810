package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * The address form's location row: the place the pin marks (title and subtitle) and a change
 * button that hands its data to [interaction].
 */
class AddressMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MapViewCallback? = null
) : LinearLayout(context, attrs, defStyleAttr), RecyclerBindable<LocationHeaderV3Data> {

    /** What the location row reports to its screen. */
    interface MapViewCallback {
        fun onChangeButtonClicked(button: ButtonData)

        /** Whether the location is settled, so the screen may move on. */
        fun isLocationSet(): Boolean
    }

    private val title = TextView(context)
    private val subtitle = TextView(context)
    private val changeButton = Button(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(changeButton)
    }

    override fun setData(data: LocationHeaderV3Data?) {
        title.text = data?.title?.text
        subtitle.text = data?.subtitle?.text
        val button = data?.button
        changeButton.text = button?.text
        changeButton.visibility = if (button == null) GONE else VISIBLE
        changeButton.setOnClickListener { button?.let { interaction?.onChangeButtonClicked(it) } }
    }
}
