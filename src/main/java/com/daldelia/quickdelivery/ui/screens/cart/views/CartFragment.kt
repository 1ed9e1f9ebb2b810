package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.cart.viewmodel.CartViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The quick-delivery cart page; its widgets' actions run on it. */
class CartFragment : Fragment() {

    /** The cart's state; the gifting page's result (the merged c_2's last kind) reloads it or sets its gift. */
    val cartVM: CartViewModel by lazy { ViewModelProvider(this)[CartViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Runs a widget's [actionItemData] on the page's activity; null does nothing. */
    fun handleAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        ActionItemResolver.resolve(actionItemData, activity)
    }

    /** A widget's meta (as [com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils.map] makes it an action) runs on the page. */
    fun showMeta(actionItemData: ActionItemData?) = handleAction(actionItemData)
}
