package com.application.zomato.red.screens.cancelmembership

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The feedback screen asked before a Gold refund; its buttons' actions resolve from it. */
class RefundGoldFeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    /** Runs a tapped button's [actionItemData] on this screen. */
    fun onActionItemClicked(actionItemData: ActionItemData) {
        ActionItemResolver.resolve(actionItemData, this, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
