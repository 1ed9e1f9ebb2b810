package com.application.zomato.red.webview

import android.content.DialogInterface

/** A dismissed showcase over the Gold web page ([kind] 0) hands control back to the page: its web view takes focus again. */
class ShowcaseDismissListener(private val fragment: GoldWebViewFragment, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 0) fragment.webView?.requestFocus()
    }
}
