package com.zomato.cartkit.genericcartV2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

// What the generic cart page does with each of its view model's values (see
// GenericCartFragment.onCreateView, which observes them in this order).

private fun GenericCartFragment.toast(message: Any?) {
    val text = message as? String
    if (!text.isNullOrEmpty()) context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
}

private fun GenericCartFragment.act(action: Any?) {
    (action as? ActionItemData)?.let { GenericCartFragment.handleAction(this, it, null, 0, null, 14) }
}

/** The cart's rows fill the list. */
class GenericCartFragmentObserver1_1(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        fragment.adapter?.setData(value as List<UniversalRvData>?)
    }
}

/** A fetch in progress holds the place-order button. */
class GenericCartFragmentObserver1_2(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.isLoading = value == true
        fragment.binding?.proceedButton?.isEnabled = !fragment.isLoading
    }
}

/** A failed fetch is told. */
class GenericCartFragmentObserver1_3(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.toast(value)
}

class GenericCartFragmentObserver1_4(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.toast(value)
}

/** While the order is placed, the button waits. */
class GenericCartFragmentObserver1_5(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.pendingCount = if (value == true) 1 else 0
        fragment.binding?.proceedButton?.isEnabled = value != true
    }
}

class GenericCartFragmentObserver1_6(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.act(value)
}

class GenericCartFragmentObserver1_7(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.act(value)
}

/** The footer's buttons show the cart's total and action; the one beside the total places the order as the footer's does. */
class GenericCartFragmentObserver1_8(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as GenericCartButton.GenericCartButtonData?
        fragment.binding?.dineActionButton?.setData(data)
        fragment.binding?.dineActionButton?.button?.setOnClickListener(CartClickListener(fragment))
        fragment.binding?.proceedButton?.text = data?.buttonData?.text
        fragment.binding?.proceedButton?.isEnabled = data != null && !fragment.isLoading
    }
}

class GenericCartFragmentObserver1_9(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.act(value)
}

/** Banners go above the cart's rows. */
class GenericCartFragmentObserver1_12(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (value as List<UniversalRvData>?)?.let { fragment.adapter?.addItems(0, it) }
    }
}

/** The footer shows only with a cart to order. */
class GenericCartFragmentObserver1_13(private val viewModel: GenericCartViewModel, private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val visible = value == true && viewModel.cartLiveData.value != null
        fragment.binding?.footerContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

class GenericCartFragmentObserver1_14(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.act(value)
}

class GenericCartFragmentObserver1_15(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.toast(value)
}

class GenericCartFragmentObserver1_16(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.act(value)
}

/** The row under which the header pins; -1 leaves the header unpinned. */
class GenericCartFragmentObserver1_17(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.pinnedIndex = value as? Int ?: -1
        fragment.isHeaderPinned = fragment.pinnedIndex >= 0
    }
}

/** The list shows once the first cart is in. */
class GenericCartFragmentObserver1_18(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding?.recyclerView?.visibility = if (value == true) View.INVISIBLE else View.VISIBLE
    }
}

/** An order that could not be placed is told in a dialog. */
class GenericCartFragmentObserver1_19(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val context = fragment.context ?: return
        AlertDialog.Builder(context).setMessage(value as? String).setPositiveButton(android.R.string.ok, null).show()
    }
}

class GenericCartFragmentObserver1_20(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.getViewModel().refreshCart(value == true)
}

/** What placing the order answered (an unpaid order says so). */
class GenericCartFragmentObserver1_21(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.toast(value)
}

/** A placed and paid order closes the cart. */
class GenericCartFragmentObserver1_22(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.showsDialog) fragment.dismissAllowingStateLoss() else fragment.activity?.finish()
    }
}

class GenericCartFragmentObserver1_23(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) = fragment.act(value)
}

/** The page's title. */
class GenericCartFragmentObserver1_24(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding?.headerTitle?.text = value as String?
    }
}

/** The header's background; 0 keeps the default. */
class GenericCartFragmentObserver1_25(private val fragment: GenericCartFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val color = value as? Int ?: return
        if (color == 0) return
        fragment.headerBackground = GradientDrawable().apply { setColor(color) }
        fragment.binding?.headerBackgroundView?.background = fragment.headerBackground
    }
}
