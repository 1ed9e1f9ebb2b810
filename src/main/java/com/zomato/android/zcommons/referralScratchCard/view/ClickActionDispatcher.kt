package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity

/** Click listener shared by several screens; [kind] selects what a click on [target] does. */
class ClickActionDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The share-location screen's send button.
            8 -> (target as ChatSdkShareLocationActivity).sendLocation()
        }
    }
}
