package com.library.zomato.ordering.menucart.views

import android.view.View

/**
 * A posted step of a page, picked by [type]: 8 hides the dining pay status page's animated
 * snippet layout ([arg]) once its time is up. [target] is the page.
 */
class MultiTypeRunnable(val type: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        (arg as View).visibility = View.GONE
    }
}
