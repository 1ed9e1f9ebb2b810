package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.view.View

/** The type-12 accordion's body: shown while [expanded], hidden otherwise, applied once laid out. */
class AccordionType12Helper(val body: View) {

    var expanded = false

    companion object {
        /** Applies the accordion's state to its body. */
        @JvmStatic
        fun runDeferredUpdate(helper: AccordionType12Helper) {
            helper.body.visibility = if (helper.expanded) View.VISIBLE else View.GONE
            helper.body.requestLayout()
        }
    }
}
