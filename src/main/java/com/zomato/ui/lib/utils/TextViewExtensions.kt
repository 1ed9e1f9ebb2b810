package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Shows [data] in full, dropping the cut and the tap that a truncated text had. */
fun ZTruncatedTextView.setData(data: ZTextData?, lines: Int = Int.MAX_VALUE) {
    setOnClickListener(null)
    isClickable = false
    maxLines = lines
    ViewUtils2.setTextData(this, data)
}
