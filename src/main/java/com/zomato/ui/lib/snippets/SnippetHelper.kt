package com.zomato.ui.lib.snippets

import android.view.View

/** Holds the work a snippet defers until its view has been laid out. */
class SnippetHelper(val view: View) {
    var pendingWork: Runnable? = null

    companion object {
        /** Runs and clears the deferred work. */
        @JvmStatic
        fun onPostedRun(helper: SnippetHelper) {
            val work = helper.pendingWork
            helper.pendingWork = null
            work?.run()
        }
    }
}
