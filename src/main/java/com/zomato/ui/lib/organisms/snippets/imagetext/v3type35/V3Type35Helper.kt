package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.view.View

/** Holds the work a type-35 snippet defers until its view has been laid out. */
class V3Type35Helper(val view: View) {
    var pendingWork: Runnable? = null

    companion object {
        /** Runs and clears the deferred work. */
        @JvmStatic
        fun onPostedRun(helper: V3Type35Helper) {
            val work = helper.pendingWork
            helper.pendingWork = null
            work?.run()
        }
    }
}
