package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** A click picked by [kind] on its [target]: 15 is the location picker's toolbar action, which closes the picker. */
class MediaClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            15 -> (target as LocationSearchActivity).finish()
        }
    }
}
