/*
 * Sends every click, whatever view it came from, to the presenter's current-location handler.
 */
package com.zomato.library.locations.search.ui

import android.view.View

class LocationSearchClickListener(val fragment: LocationSearchFragment) : View.OnClickListener {

    override fun onClick(view: View?){
        with(fragment) {
            callbackRef?.get()?.presenter?.onCurrentLocationClick()
        }
    }
}
