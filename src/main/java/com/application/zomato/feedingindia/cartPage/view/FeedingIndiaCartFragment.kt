/*
 * Builds the donation cart bottom sheet. onViewCreated binds the views, puts the campaign id and
 * amount from the arguments into the params of a new FeedingIndiaCartRepository, and gets the view
 * model for it. It then hangs observers on the view model's overlay and button visibility, and on
 * the repository's payment state, button data and payment failure. A tap on the cart button goes
 * to the repository's makePayment. viewModel and cartRepository stay null until onViewCreated, and
 * newInstance is how the campaign id and amount reach the arguments.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.CartLiveDataCallbackObserver
import com.application.zomato.feedingindia.cartPage.domain.CartLiveDataObserver
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartRepository
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartViewModelImpl
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The donation cart sheet: prices the donation of its campaign and amount through
 * [FeedingIndiaCartRepository], and pays it with the cart button. A failed payment shows the
 * payment failure view; a failed load, the error overlay with its retry.
 */
class FeedingIndiaCartFragment : BottomSheetDialogFragment() {

    /**
     * These are assigned only in onViewCreated, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartButtonContainer: View
    lateinit var cartButton: ZButton
    lateinit var pgFailure: View
    lateinit var pgFailureText: ZTextView
    lateinit var refreshProgressContainer: View
    lateinit var processingPaymentText: ZTextView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    /**
     * The adapter starts with no items and is attached to the RecyclerView in onViewCreated.
     */
    val cartItemsAdapter = UniversalAdapter(emptyList())
    var handler: Handler? = null

    /**
     * Set from the view model's repository in onViewCreated; repository and noCvvListener both
     * read this field, so they are null until then.
     */
    var cartRepository: FeedingIndiaCartRepository? = null
    val repository: FeedingIndiaCartRepository?
        get() = cartRepository

    /** What the no-CVV card screen reports to: the donation's payment, retried from there. */
    val noCvvListener: FeedingIndiaCartRepository?
        get() = cartRepository

    private var viewModel: FeedingIndiaCartViewModelImpl? = null

    /**
     * Throws NullPointerException if called before onViewCreated has assigned viewModel.
     */
    fun getViewModel(): FeedingIndiaCartViewModelImpl = viewModel!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feeding_india_cart, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        cartButton = view.findViewById(R.id.cart_button)
        pgFailure = view.findViewById(R.id.pg_failure_container)
        pgFailureText = view.findViewById(R.id.pg_failure_text)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        processingPaymentText = view.findViewById(R.id.processing_payment_text)
        // An unchecked cast to the generic overlay type, allowed by the suppression on
        // onViewCreated.
        overlay = view.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
        view.findViewById<RecyclerView>(R.id.cart_items_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartItemsAdapter
        }

        // A missing argument leaves its key out of the map rather than putting null in it.
        val params = HashMap<String, String>()
        arguments?.getString(KEY_CAMPAIGN_ID)?.let { params["campaign_id"] = it }
        arguments?.getString(KEY_AMOUNT)?.let { params["amount"] = it }
        // If the provider already holds a view model for this fragment, that one is returned and
        // the repository built here is dropped, which is why the repository is taken back from vm.
        val vm = ViewModelProvider(this, FeedingIndiaCartViewModelImpl.Factory(FeedingIndiaCartRepository(params))).get(FeedingIndiaCartViewModelImpl::class.java)
        viewModel = vm
        val repo = vm.repository
        cartRepository = repo

        // Bound to viewLifecycleOwner so that a re-created view does not stack a second set of
        // observers on the view model, which outlives the view.
        vm.overlayLD.observe(viewLifecycleOwner, CartOverlayObserver(this, 0))
        vm.cartButtonVisibilityLD.observe(viewLifecycleOwner, CartButtonObserver(this, 0))
        repo.paymentInProgressLD.observe(viewLifecycleOwner, CartDelegateObserver(0, this, repo))
        // The in-progress flag and the error are read when new button data arrives and are not
        // observed here; a null error becomes "".
        repo.getCartButtonDataLD().observe(viewLifecycleOwner, CartLiveDataObserver({
            updateCartButton(it as ButtonData?, repo.paymentInProgressLD.value == true, repo.getCartButtonError().value ?: "")
        }, 1))
        repo.paymentFailedLD.observe(viewLifecycleOwner, CartLiveDataCallbackObserver({
            pgFailureText.text = repo.getCartButtonError().value
            // Only a value of exactly true shows the failure view; false or null hides it.
            pgFailure.visibility = if (it == true) View.VISIBLE else View.GONE
        }, 0))
        cartButton.setOnClickListener { repo.makePayment() }
        // Runs last so that every observer is already in place when the loader overlay and the
        // result are posted.
        vm.loadCart()
    }

    /** The cart button shows its data's text; it is off while a payment runs, and the error text shows under it. */
    fun updateCartButton(data: ButtonData?, inProgress: Boolean, error: String) {
        data?.text?.let { cartButton.text = it }
        // For example, with inProgress true the button is disabled until the next update passes
        // false.
        cartButton.isEnabled = !inProgress
        pgFailureText.text = error
    }

    companion object {
        const val KEY_CAMPAIGN_ID = "campaign_id"
        const val KEY_AMOUNT = "amount"

        /**
         * For example, newInstance("12", "500") later gives params campaign_id=12 and amount=500
         * in onViewCreated.
         */
        fun newInstance(campaignId: String, amount: String) = FeedingIndiaCartFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_CAMPAIGN_ID, campaignId)
                putString(KEY_AMOUNT, amount)
            }
        }
    }
}
