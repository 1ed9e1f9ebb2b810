package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickDispatcher
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining tab: the location header and its action button, whose action (the tab data's) runs on a tap. */
class DiningTabsFragment : BaseLocationFragment() {

    /** The header button's action, as the tab's data gives it. */
    var headerAction: ActionItemData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(inflater.context).apply { setOnClickListener(GenericFormClickDispatcher(this@DiningTabsFragment, 3)) })
        return root
    }

    companion object {
        /** The header's action button was tapped: its action runs. */
        @JvmStatic
        fun onActionClicked(fragment: DiningTabsFragment) {
            fragment.handleClickAction(fragment.headerAction)
        }
    }
}
