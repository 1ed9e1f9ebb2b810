package com.library.zomato.ordering.menucart.views

import android.view.View

/** Expands or collapses [view]: [viewHeight] is the height it has when expanded. */
class ExpandCollapseViewUtil(val view: View) {
    var viewHeight: Int = 0
}
