package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The aerobar drawn in a screen's aerobar container: [containerView] slides, [contentView] holds the items. */
class BaseAeroBar(context: Context) {
    val containerView: FrameLayout = FrameLayout(context)
    val contentView: FrameLayout = FrameLayout(context)

    init {
        containerView.addView(contentView)
        containerView.tag = this
    }

    val view: View
        get() = containerView
}
