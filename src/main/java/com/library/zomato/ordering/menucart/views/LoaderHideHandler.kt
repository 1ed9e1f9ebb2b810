/*
 * Hides the fragment's loader animation with View.GONE; the Void argument is ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class LoaderHideHandler(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        fragment.loaderAnimation?.setVisibility(View.GONE)
    }
}
