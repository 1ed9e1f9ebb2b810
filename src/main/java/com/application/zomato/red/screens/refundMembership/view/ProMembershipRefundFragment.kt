package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The Pro membership's refund page; the refund's answer tells what to do next. */
class ProMembershipRefundFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Runs [action] (from the refund's answer) through the host's click-action handling. */
    fun handleAction(action: ActionItemData) {
        d_2.u_2?.handleClickAction(context, action)
    }
}
