package com.library.zomato.ordering.dine.tableReview.view

import com.zomato.ui.lib.data.action.AlertActionData
import com.library.zomato.ordering.utils.ActionItemResolver
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The page of the dine-in table review screen (DineTableReviewActivity). */
class DineTableReviewFragment : Fragment() {
    /** The page's strip of actions at the bottom. */
    var actionBar: com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionBarStrip? = null

    /** The screen that shows the page's header. */
    interface Listener {
        fun setHeaderData(title: com.zomato.ui.atomiclib.data.text.ZTextData?, subtitle: com.zomato.ui.atomiclib.data.text.ZTextData?)
    }

    /** The page's activity, when it shows the header. */
    val listener: Listener?
        get() = activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        /** Asks the question of [alert] in a dialog; each of its buttons runs that button's click action. */
        @JvmStatic
        fun handleAlertAction(fragment: DineTableReviewFragment, alert: AlertActionData?) {
            alert ?: return
            val activity = fragment.activity ?: return
            if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
            val builder = AlertDialog.Builder(activity).setTitle(alert.title).setMessage(alert.message)
            alert.postivedialogActionItem?.let { button ->
                builder.setPositiveButton(button.text) { _, _ -> ActionItemResolver.resolve(button.clickAction, activity) }
            }
            alert.negativedialogActionItem?.let { button ->
                builder.setNegativeButton(button.text) { _, _ -> ActionItemResolver.resolve(button.clickAction, activity) }
            }
            builder.show()
        }
    }
}
