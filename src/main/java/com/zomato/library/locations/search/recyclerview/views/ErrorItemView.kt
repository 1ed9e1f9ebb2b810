/*
 * A centred, padded, full-width text view that shows an ErrorItemData's message.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.data.ErrorItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** The error row of the location search list: its message, centred. */
class ErrorItemView(context: Context) : ZTextView(context), RecyclerBindable<ErrorItemData> {
    init {
        gravity = Gravity.CENTER
        // The same base spacing is applied on all four sides.
        val pad = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(pad, pad, pad, pad)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ErrorItemData?) {
        // A null row or null message clears the text, so a reused view shows nothing stale.
        text = data?.message
    }
}
