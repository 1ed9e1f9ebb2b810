package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.lib.snippets.GenericCartButton

/** The dining checkout cart: the strip that tells of a failed payment shows over it until dismissed. */
class DineCheckoutCartFragment : Fragment() {

    var paymentFailureView: View? = null

    /** The cart's button at the page's foot: it slides in the first time its data comes, and hides while there is none. */
    var cartButtonContainer: FrameLayout? = null
    var cartButton: GenericCartButton? = null
    var hasAnimatedCartButton = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        paymentFailureView = View(inflater.context).apply { visibility = View.GONE }
        root.addView(paymentFailureView)
        val buttonContainer = FrameLayout(inflater.context).apply { visibility = View.GONE }
        cartButton = GenericCartButton(inflater.context).also { buttonContainer.addView(it) }
        cartButtonContainer = buttonContainer
        root.addView(buttonContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        return root
    }

    class DineCheckoutCartViewModel : androidx.lifecycle.ViewModel() {
        val actionItemLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()
    }

    /** The page's view model; the click actions it asks for run against the page's activity (the shared observer, kind 19). */
    var viewModel: DineCheckoutCartViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = androidx.lifecycle.ViewModelProvider(this)[DineCheckoutCartViewModel::class.java].also { viewModel = it }
        vm.actionItemLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 19))
    }
}
