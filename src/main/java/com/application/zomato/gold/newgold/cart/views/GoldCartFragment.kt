package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.GoldCartBinding
import com.application.zomato.gold.newgold.cart.viewmodels.GoldCartViewModel
import com.library.zomato.ordering.menucart.NewCartButton

/** The Gold membership cart page, drawn by its binding ([GoldCartBinding]) from the page's state. */
class GoldCartFragment : Fragment() {
    var binding: GoldCartBinding? = null

    /** The sheet's height as a share of the device's. */
    var heightRatio = 0.8f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<GoldCartBinding>(inflater, R.layout.fragment_gold_cart, container, false).also {
            binding = it
            it.setCartViewModel(GoldCartViewModel())
        }.root

    /**
     * The cart's work: it places the plan's order and pays it (the shared observer, kind 4, follows
     * the place-order answers); the page's state ([GoldCartPageViewModel.pageState]) drives the binding.
     */
    private var viewModel: com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel? = null

    /** The page's views: its checkout button, with a loader while the order is being processed. */
    class Views(val root: View, val cartButton: NewCartButton?)

    var rootView: Views? = null

    fun getGoldCartViewModel(): com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel = viewModel!!

    /** What the cart shows, for its view model. */
    val interaction = object : com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel.GoldCartInteraction {
        override val context: android.content.Context?
            get() = this@GoldCartFragment.context

        override fun showError(message: String) = showMessage(0, message)

        override fun showMessage(type: Int, message: String?) {
            val context = context ?: return
            if (!message.isNullOrEmpty()) android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }

        override fun launchForResult(requestCode: Int, intent: android.content.Intent) {
            startActivityForResult(intent, requestCode)
        }

        /** The membership is bought: the order's success action runs (else the page closes). */
        override fun openThankYouPage(
            thankYouModel: com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse.GoldThankYouModel?,
            successAction: com.zomato.ui.atomiclib.data.action.ActionItemData?,
        ) {
            val activity = activity ?: return
            if (successAction == null || !com.library.zomato.ordering.utils.ActionItemResolver.resolve(successAction, activity)) {
                activity.setResult(android.app.Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel(interaction) as T
        }
        viewModel = androidx.lifecycle.ViewModelProvider(this, factory)[com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel::class.java].also { it.interaction = interaction }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        rootView = Views(view, binding.goldPurchaseCheckoutButton)
        getGoldCartViewModel().pageState.observe(viewLifecycleOwner) { binding.mCartViewModel.setState(it) }
        getGoldCartViewModel().placeOrderLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 4))
    }

    companion object {
        @JvmStatic
        fun showErrorMessage(fragment: GoldCartFragment, message: String) {
            fragment.interaction.showError(message)
        }
    }

    fun getViewModel(): com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel? = viewModel

    /** Resolves [action] on the page's activity. */
    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        val activity = activity ?: return
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }

    /** Pays the placed order again, with the instrument and requests of the last try; without them nothing is retried. */
    fun retryPayment() {
        val vm = viewModel ?: return
        val model = vm.cartModel
        val instrument = model.paymentInstrument ?: return
        val preOrder = model.preOrderPaymentRequest ?: return
        val postOrder = model.postOrderPaymentRequest ?: return
        vm.makePayment(instrument, preOrder, postOrder, vm.paymentListener)
    }

    /** The cart's view model, under the name the failure state's button uses. */
    fun getCartViewModel(): com.application.zomato.gold.newgold.cart.viewmodels.GoldCartPageViewModel = getGoldCartViewModel()
}
