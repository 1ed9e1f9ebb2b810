package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener

/**
 * Shown while an order is being placed: a progress bar runs down and its cancel button stops the
 * order ([tracking] hears it) before it is placed.
 */
class MakeOrderCancelDialog : DialogFragment() {

    /** Told when the user cancels the order from this dialog. */
    interface Tracking {
        fun onCancel(data: Any?)
    }

    var tracking: Tracking? = null
    var isCancelled = false
    var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100; progress = 100 }
        val cancel = TextView(context).apply {
            setText(R.string.cancel)
            setOnClickListener(ActionClickListener(this@MakeOrderCancelDialog, 8))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressBar)
            addView(cancel)
        }
    }
}
