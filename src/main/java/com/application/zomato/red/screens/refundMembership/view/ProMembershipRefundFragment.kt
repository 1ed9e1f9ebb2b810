package com.application.zomato.red.screens.refundMembership.view

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZButton
import android.widget.LinearLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The Pro membership's refund page; the refund's answer tells what to do next. */
class ProMembershipRefundFragment : Fragment() {
    /** The page's foot: the disclaimer and the button that cancels the membership. */
    var bottomContainerTextView: ZTextView? = null
    var cancelMembershipBtn: ZButton? = null

    /** The page's content (shown while no overlay covers it), and the overlay of its load's state. */
    var contentContainer: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    val viewModel: RefundMembershipViewModel by lazy { ViewModelProvider(this)[RefundMembershipViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val foot = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        bottomContainerTextView = ZTextView(context).also { foot.addView(it) }
        cancelMembershipBtn = ZButton(context).also { foot.addView(it) }
        return FrameLayout(context).apply {
            addView(foot, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
            contentContainer = foot
            this@ProMembershipRefundFragment.overlay = NitroOverlay<NitroOverlayData>(context).also { addView(it) }
        }
    }

    /** Runs [action] (from the refund's answer) through the host's click-action handling. */
    fun handleAction(action: ActionItemData) {
        d_2.u_2?.handleClickAction(context, action)
    }
}
