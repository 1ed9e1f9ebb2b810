package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object SnippetDialogUtils {
    /**
     * Whether [dialog] may be dismissed now: it is showing, and the screen of [context] (when it is
     * one) is not finishing or destroyed, since dismissing over a dead window throws.
     */
    @JvmStatic
    fun canDismiss(dialog: SnippetDialog, context: Context?): Boolean {
        var base = context
        while (base !is Activity && base is ContextWrapper) base = base.baseContext
        val activity = base as? Activity
        return dialog.isShowing && (activity == null || (!activity.isFinishing && !activity.isDestroyed))
    }
}
