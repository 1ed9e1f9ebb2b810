package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/**
 * The search row of the save-address sheet: shows its text; a tap hands the row's data to
 * [listener], which opens the location search.
 */
class LocationSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    dataListener: SearchViewDataListener? = null
) : FrameLayout(context, attrs), RecyclerBindable<LocationSearchViewData> {

    var listener: SearchViewDataListener? = dataListener

    private val textView = ZTextView(context).also { addView(it) }

    private var data: LocationSearchViewData? = null

    init {
        setOnClickListener { data?.let { listener?.onSearchViewData(it) } }
    }

    override fun setData(data: LocationSearchViewData?) {
        this.data = data
        ViewUtils2.bindTextData(textView, ZTextData.create(23, textData = data?.text))
    }
}
