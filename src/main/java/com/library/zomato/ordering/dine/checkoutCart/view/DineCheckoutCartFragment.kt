/*
 * Shows the dining checkout cart as a scrolling column (an error message, the bill's rows and a
 * hidden payment-failure strip) above a hidden container for the pay button. The view model
 * fetches the cart for the restaurant id argument and publishes the error text, the bill rows and
 * the order id. The pay button calls the view model's pay(), which hands that order id to the
 * payment helper. onViewCreated wires the live data to the views that onCreateView built, so those
 * views must exist first; a payment failure arms the strip's two buttons and shows it.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.brandreferral.view.DispatchingObserver
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.login.DispatchingClickListener2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentService
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartService
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.DineBillItemViewHolder
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.suborderCart.domain.DineCartPaymentHandler
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPaymentHelperImpl
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.launch

/**
 * The dining checkout cart: the table's bill, one row a line, fetched for the restaurant in the
 * "res_id" argument (the server's refusal shows instead when there is no bill), and the cart's pay
 * button. A payment that doesn't go through shows the failure strip, with a retry, until dismissed.
 */
class DineCheckoutCartFragment : Fragment() {

    var paymentFailureView: View? = null
    var paymentRetryButton: ZButton? = null
    var paymentChangeButton: ZButton? = null
    var messageView: ZTextView? = null
    var billList: LinearLayout? = null

    /** The cart's button at the page's foot, below the bill's scrolling column: it slides in the first time its data comes, and hides while there is none. */
    var cartButtonContainer: FrameLayout? = null
    var cartButton: GenericCartButton? = null
    var hasAnimatedCartButton = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        messageView = ZTextView(context).also { column.addView(it) }
        billList = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { column.addView(it) }
        paymentFailureView = LinearLayout(context).apply {
            visibility = View.GONE
            addView(ZTextView(context).apply { setText(R.string.dine_checkout_payment_failed) })
            paymentRetryButton = ZButton(context).apply { setText(R.string.retry) }.also { addView(it) }
            paymentChangeButton = ZButton(context).apply { setText(R.string.change) }.also { addView(it) }
        }
        column.addView(paymentFailureView)
        // The scroll view has height 0 and weight 1, so it takes whatever space the button
        // container below leaves, and the button stays at the foot of the page.
        root.addView(ScrollView(context).apply { addView(column) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val buttonContainer = FrameLayout(context).apply { visibility = View.GONE }
        // viewModel stays null until onViewCreated sets it, so a tap before then does nothing.
        cartButton = GenericCartButton(context).apply { button.setOnClickListener { viewModel?.pay() } }.also { buttonContainer.addView(it) }
        cartButtonContainer = buttonContainer
        root.addView(buttonContainer)
        return root
    }

    /** The page's state: the bill from the server, and the payment of its order (which the stand-in leaves unpaid). */
    class DineCheckoutCartViewModel : ViewModel() {
        val actionItemLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()
        val billItemsLD = MutableLiveData<List<ZDineCheckoutBillItemType1Data>>()
        val errorLD = MutableLiveData<String?>()
        /**
         * Each view model has one payment helper, built over the post-order payment service and
         * given viewModelScope through attachScope.
         */
        val paymentHandler: DineCartPaymentHandler =
            DineSuborderCartPaymentHelperImpl(RetrofitHelper.createService(PostOrderPaymentService::class.java, null)).also { it.attachScope(viewModelScope) }
        private var orderId: String? = null

        fun load(resId: Int) {
            viewModelScope.launch {
                // runCatching turns a thrown network error into a failed result, so the coroutine
                // doesn't crash and the error branch below handles it.
                val result = runCatching { RetrofitHelper.createService(DineCheckoutCartService::class.java, null).getCart(resId) }
                val response = result.getOrNull()
                // A page counts only when the status is exactly "success"; any other status, a
                // missing page or a failed call leaves page null.
                val page = response?.page?.takeIf { response.status == "success" }
                // With no page the text is the server's message if a response came, else the
                // generic error string if the call threw, else an empty string (a response with no
                // message). With a page the error is cleared to null.
                errorLD.value = if (page == null) (response?.message ?: result.exceptionOrNull()?.let { ResourceUtils.getString(R.string.something_went_wrong_generic) }).orEmpty() else null
                // Cleared to null on failure, so pay() does nothing until a later load succeeds.
                orderId = page?.orderId
                // On failure this is an empty list, which empties the bill on screen.
                billItemsLD.value = page?.billItems.orEmpty()
                // The payment state is reset only after a successful load.
                if (page != null) paymentHandler.clearPaymentState()
            }
        }

        fun pay() {
            // The tap is dropped when there is no order to pay, or while the helper reports that a
            // payment is in progress.
            if (orderId == null || paymentHandler.isPaymentInProgress()) return
            viewModelScope.launch { paymentHandler.launchPaymentSdk(DinePaymentSdkData(orderId)) }
        }
    }

    /** The page's view model; the click actions it asks for run against the page's activity (the shared observer, kind 19). */
    var viewModel: DineCheckoutCartViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the bill and the order id survive rotation.
        val vm = ViewModelProvider(this)[DineCheckoutCartViewModel::class.java].also { viewModel = it }
        vm.actionItemLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 19))
        vm.paymentHandler.getCartButtonDataLD().observe(viewLifecycleOwner, DispatchingObserver(this, 15))
        vm.errorLD.observe(viewLifecycleOwner) { messageView?.text = it }
        // Each update rebuilds the bill from scratch: the old rows are removed, then one view
        // holder per item is bound and its root added. An empty list leaves the bill empty.
        vm.billItemsLD.observe(viewLifecycleOwner) { items ->
            billList?.removeAllViews()
            items.forEach { item ->
                billList?.addView(DineBillItemViewHolder(LinearLayout(view.context), null).apply { bind(item) }.root)
            }
        }
        // Each failure rebinds both buttons to that failure's data, so a retry acts on the latest
        // failure, and then shows the strip.
        vm.paymentHandler.getPaymentFailureLD().observe(viewLifecycleOwner) { failure ->
            paymentRetryButton?.setOnClickListener(DispatchingClickListener(11, failure, this))
            paymentChangeButton?.setOnClickListener(DispatchingClickListener2(7, failure, this))
            paymentFailureView?.visibility = View.VISIBLE
        }
        // Loads on a fresh start, and also after recreation whenever the view model holds no bill
        // yet. That includes a load still running at recreation, which then starts a second load.
        // A missing argument falls back to restaurant id 0.
        if (savedInstanceState == null || vm.billItemsLD.value == null) vm.load(arguments?.getInt(ARG_RES_ID) ?: 0)
    }

    companion object {
        const val ARG_RES_ID = "res_id"
    }
}
