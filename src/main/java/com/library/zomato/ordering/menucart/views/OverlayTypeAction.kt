package com.library.zomato.ordering.menucart.views

class OverlayTypeAction(private val fragment: BaseCartFragment) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        // The overlay is updated and relaid out only when the type changes. Item visibility is set
        // on every call with a non-null type.
        if (integer != null && fragment.overlay.overlayType != integer) {
            fragment.overlay.overlayType = integer
            fragment.overlay.post { fragment.overlay.requestLayout() }
        }
        integer?.let { fragment.setItemVisibility(it, it == 0) }
    }
}
