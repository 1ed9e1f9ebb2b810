package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import android.widget.CompoundButton

/** Binds the gold-mode switch in [container] to a page's toggle data and flip listener. */
class GoldToggleHelper(container: View) {

    val toggleView = GoldToggleView(container)

    fun bind(data: ToggleData, listener: CompoundButton.OnCheckedChangeListener) {
        toggleView.setData(data) { checked, _ -> listener.onCheckedChanged(toggleView.toggleView, checked) }
        toggleView.show()
    }
}
