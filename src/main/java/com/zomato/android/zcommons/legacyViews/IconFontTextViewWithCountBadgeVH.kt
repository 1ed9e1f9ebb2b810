package com.zomato.android.zcommons.legacyViews

import android.view.View
import android.widget.TextView

/** An icon ([iconView]) with a count badge ([badgeView]) at its corner; the badge hides when there is nothing to count. */
class IconFontTextViewWithCountBadgeVH(val iconView: TextView, val badgeView: TextView)
