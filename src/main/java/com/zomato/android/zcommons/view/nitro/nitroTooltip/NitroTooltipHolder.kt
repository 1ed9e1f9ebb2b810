package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/** The container a tooltip is drawn in, hidden when the tooltip is closed. */
class NitroTooltipHolder(val containerView: View)
