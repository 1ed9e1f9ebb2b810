/*
 * Supplies the sheet's content as an empty vertical LinearLayout built in code, with no inflated
 * layout. Callers set [listener] on the instance, and the sheet holds it for the three action
 * callbacks of ActionInputListener.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A bottom sheet of action buttons; the chosen action goes to [listener], closing it submits none. */
class ActionInputBottomSheetFragmentType1 : BottomSheetDialogFragment() {

    /**
     * Callbacks the host implements for the sheet's actions; each receives the action data, which
     * may be null.
     */
    interface ActionInputListener {
        fun onActionButtonClicked(action: ActionItemData?)
        fun onActionClicked(action: ActionItemData?)
        fun onActionSubmitted(action: ActionItemData?)
    }

    var listener: ActionInputListener? = null

    /**
     * Returns a new, empty vertical container on every view creation, so nothing in it survives
     * the view being recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
}
