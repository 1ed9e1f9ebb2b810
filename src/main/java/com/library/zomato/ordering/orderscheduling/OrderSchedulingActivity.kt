/*
 * Shows a schedule-selector sheet. onCreate reads an InitModel from the KEY_CONFIG intent extra
 * and shows OrderScheduleSelectorFragment with it. When a button in the sheet is clicked, the
 * activity runs its action and closes. A missing or mistyped extra finishes the activity right
 * away. Activity results are relayed to the fragments so the sheet can receive them.
 */
package com.library.zomato.ordering.orderscheduling

import android.content.Intent
import android.os.Bundle

import com.application.zomato.R
import com.library.zomato.ordering.utils.ActionCallbackUtils
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class OrderSchedulingActivity : ZToolBarActivity() {

    companion object StaticInit

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // The superclass handles the result first. Then each fragment that is currently added
        // receives it again, and fragments that are not added are skipped.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(i, i2, intent)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_order_for_someone)
        ActivityUtils.setupActivity(this)
        val extras = intent.extras
        val obj = extras?.getSerializable("KEY_CONFIG")
        // This safe cast turns a missing extra, or one of another type, into null, which leads to
        // the finish path below.
        val initModel = obj as? OrderScheduleSelectorFragment.InitModel
        if (initModel != null) {
            // The sheet is shown only while the activity is neither finishing nor destroyed.
            // Otherwise nothing is shown, yet the return below still skips the finish call.
            val orderSchedulingActivity = this.takeIf { !isFinishing and !isDestroyed }
            if (orderSchedulingActivity != null) {
                OrderScheduleSelectorFragment.Companion.newInstance(initModel).apply {
                    // A picked slot's action runs as the app's own (the server's toast of it); the sheet closes with the screen.
                    listener = object : OrderScheduleSelectorFragment.OnButtonClickListener {
                        override fun onButtonClicked(actionData: ActionItemData) {
                            ActionCallbackUtils.handleAction(actionData, null)
                            // dismissAllowingStateLoss avoids the exception a plain dismiss would
                            // throw after state has been saved.
                            dismissAllowingStateLoss()
                            orderSchedulingActivity.finish()
                        }
                    }
                }.show(supportFragmentManager, "OrderSchedulingSelectorFragment")
            }
            return
        }
        // The activity is looked up through ViewUtils2 rather than finished directly, and finish
        // is skipped if the lookup returns null.
        val findActivity = ViewUtils2.findActivity(this)
        findActivity?.finish()
    }
}
