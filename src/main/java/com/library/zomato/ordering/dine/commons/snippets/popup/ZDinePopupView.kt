package com.library.zomato.ordering.dine.commons.snippets.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.loginConsent.TaggedClickListener

/** A pop-up over the dining pages: its close button runs [onDismiss] (the host takes the pop-up away). */
class ZDinePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var onDismiss: () -> Unit = {},
) : FrameLayout(context, attrs) {

    val closeButton = TextView(context).apply { setCompoundDrawablesWithIntrinsicBounds(R.drawable.abc_ic_clear_material, 0, 0, 0) }

    init {
        addView(closeButton)
        closeButton.setOnClickListener(TaggedClickListener(this, 22))
    }
}
