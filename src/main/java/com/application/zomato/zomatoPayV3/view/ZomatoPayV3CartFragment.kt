package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartDelegateObserver
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The cashless pay cart of a restaurant: the bill of [KEY_RES_ID] for [KEY_AMOUNT], loaded and paid
 * through [ZomatoPayV3CartViewModelImpl]. The footer's button pays; a payment not completed shows
 * the retry view, whose tap pays again; a failed load shows the error overlay with its retry.
 */
class ZomatoPayV3CartFragment : Fragment() {

    /** The page's views, looked up once. */
    class Binding(root: View) {
        val title: ZTextView = root.findViewById(R.id.cart_title)
        val ribbon: ZTextView = root.findViewById(R.id.ribbon_text)
        val cartItems: RecyclerView = root.findViewById(R.id.cart_items_rv)
        val retryView: View = root.findViewById(R.id.retry_view)
        /** The retry view, under the name the retry tap's dispatcher reads. */
        val retryContainer: View get() = retryView
        val cartFooter: View = root.findViewById(R.id.cart_footer)
        val cartButton: ZButton = root.findViewById(R.id.cart_button)
        /** The amount input. */
        val inputField: InputField = InputField(root.findViewById(R.id.input_field))
        @Suppress("UNCHECKED_CAST")
        val overlay: NitroOverlay<NitroOverlayData> = root.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
        /** The banner over the cart that the user may dismiss. */
        val dismissibleContainer: View = root.findViewById(R.id.dismissible_container)
    }

    /** The amount input's holder: its field. */
    class InputField(val zTextInputField: ZTextInputField?)

    lateinit var binding: Binding
    private val cartAdapter = UniversalAdapter(emptyList())
    private var viewModelRef: ZomatoPayV3CartViewModelImpl? = null

    /** The page's view model; set once the page has its view. */
    @get:JvmName("viewModelValue")
    val viewModel: ZomatoPayV3CartViewModelImpl
        get() = viewModelRef!!

    fun getViewModel(): ZomatoPayV3CartViewModelImpl = viewModelRef!!

    fun getCartAdapter(): UniversalAdapter = cartAdapter

    /** The same view model, under the name the page's retry reads. */
    fun cartViewModel(): ZomatoPayV3CartViewModelImpl = getViewModel()

    /** The same view model, under the name the banner's dismiss reads. */
    fun getCartViewModel(): ZomatoPayV3CartViewModelImpl = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zomato_pay_v3_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = Binding(view)
        binding = b
        b.cartItems.layoutManager = LinearLayoutManager(view.context)
        b.cartItems.adapter = cartAdapter

        val params = HashMap<String, String>()
        arguments?.getString(KEY_RES_ID)?.let { params["res_id"] = it }
        arguments?.getString(KEY_AMOUNT)?.let { params["amount"] = it }
        val vm = ViewModelProvider(this, ZomatoPayV3CartViewModelImpl.Factory(params)).get(ZomatoPayV3CartViewModelImpl::class.java)
        viewModelRef = vm

        vm.overlayLD.observe(viewLifecycleOwner) { data ->
            data?.let { b.overlay.setItem(it) }
        }
        vm.headerLD.observe(viewLifecycleOwner) { header -> b.title.text = header?.titleData?.text.orEmpty() }
        vm.rvItemsLD.observe(viewLifecycleOwner, CartDelegateObserver(1, vm, this))
        vm.rvItemsLD.observe(viewLifecycleOwner) { b.ribbon.text = vm.ribbonData?.text.orEmpty() }
        vm.errorLD.observe(viewLifecycleOwner) { failed -> if (failed == true) b.cartFooter.visibility = View.GONE }
        vm.showToastLD.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
            b.retryView.visibility = if (vm.hasPendingPayment() && !vm.isPaymentInProgress()) View.VISIBLE else View.GONE
        }
        b.cartButton.setOnClickListener { handleButtonClick() }
        b.retryView.setOnClickListener {
            vm.retryPayment()
            b.retryView.visibility = View.GONE
        }
        vm.retryRefreshCart()
    }

    /** The footer's button: pays the bill while payment is allowed. */
    fun handleButtonClick() {
        val vm = viewModelRef ?: return
        if (vm.isPlaceOrderEnabled()) vm.retryPayment()
    }

    companion object {
        const val KEY_RES_ID = "res_id"
        const val KEY_AMOUNT = "amount"

        fun newInstance(resId: String, amount: String) = ZomatoPayV3CartFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_RES_ID, resId)
                putString(KEY_AMOUNT, amount)
            }
        }
    }

}
