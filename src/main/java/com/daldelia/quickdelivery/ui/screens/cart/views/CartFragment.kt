package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick-delivery cart page; its widgets' actions run on it. */
class CartFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Runs a widget's [actionItemData] on the page's activity; null does nothing. */
    fun handleAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        ActionItemResolver.resolve(actionItemData, activity)
    }
}
