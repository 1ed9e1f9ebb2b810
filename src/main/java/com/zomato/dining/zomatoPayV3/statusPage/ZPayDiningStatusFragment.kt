package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining pay status page: where a dining payment stands, and the actions its page hands on. */
class ZPayDiningStatusFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Runs an action the page hands on (a deeplink, a sheet) through the host's click-action handling; null does nothing. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        d_2.u_2?.handleClickAction(context, actionItemData)
    }

    /** The page's actions as its bottom bar reaches them. */
    inner class StatusRepository {
        /** Runs [actionItemData] on the page; [extra] is unused. */
        fun handleAction(actionItemData: ActionItemData?, extra: Any?) = handleClickAction(actionItemData)
    }

    /** Null once the page has no context to run actions on. */
    val repository: StatusRepository?
        get() = if (context != null) StatusRepository() else null
}
