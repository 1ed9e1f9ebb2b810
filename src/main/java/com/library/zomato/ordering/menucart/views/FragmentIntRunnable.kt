package com.library.zomato.ordering.menucart.views

/**
 * Hands a number to a menu screen once the screen has laid out; [type] 0 (the only one) brings
 * the EDV sheet's row [value] into view.
 */
class FragmentIntRunnable(val target: Any, val value: Int, val type: Int) : Runnable {
    override fun run() {
        (target as EDVFragment).scrollToPosition(value)
    }
}
