/*
 * Builds the product sheet's views in code, then in onViewCreated gets the fragment-scoped
 * PdpViewModel and binds its product, quantity and error live data to the texts and the add
 * button. The − and + buttons call changeQuantity with -1 and 1. viewModel is set only in
 * onViewCreated, so a tap before then does nothing because of the safe call. load() runs only when
 * the factory really created the view model, so a recreated view reuses the state already loaded
 * instead of fetching again. The product id travels in the fragment's arguments.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.language.DispatchingClickListener
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpInitModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A quick-delivery product's sheet: its name, unit and price, and its quantity in the cart with
 * buttons to add and take out one; a product that can't be loaded shows an error.
 */
class PDPBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val PRODUCT_ID = "product_id"

        @JvmStatic
        fun newInstance(productId: Int) = PDPBottomSheetFragment().apply {
            // provideInitModel reads the product id back from these arguments under the same key.
            arguments = Bundle().apply { putInt(PRODUCT_ID, productId) }
        }
    }

    var viewModel: PdpViewModel? = null

    val viewModelExtras: Bundle? get() = arguments

    lateinit var nameText: ZTextView
    lateinit var priceText: ZTextView
    lateinit var quantityText: ZTextView
    lateinit var addButton: ZButton
    lateinit var removeButton: ZButton
    lateinit var closeButton: ZButton

    /**
     * requireArguments throws when the fragment has no arguments, and getInt gives 0 when the key
     * is absent.
     */
    fun provideInitModel() = PdpInitModel(requireArguments().getInt(PRODUCT_ID))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        nameText = ZTextView(context)
        priceText = ZTextView(context)
        quantityText = ZTextView(context)
        removeButton = ZButton(context).apply { text = "−"; setOnClickListener { viewModel?.changeQuantity(-1) } }
        addButton = ZButton(context).apply { text = "+"; setOnClickListener { viewModel?.changeQuantity(1) } }
        closeButton = ZButton(context).apply { text = "Close"; setOnClickListener(DispatchingClickListener(this@PDPBottomSheetFragment, 20)) }
        // Vertical order: close button, name, price, then a row of −, quantity and +; the inner
        // LinearLayout keeps its default horizontal orientation.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeButton)
            addView(nameText)
            addView(priceText)
            addView(LinearLayout(context).apply {
                addView(removeButton)
                addView(quantityText)
                addView(addButton)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only inside the factory's create, which the provider calls only when no PdpViewModel
        // is stored for this fragment yet.
        var created = false
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PdpViewModelFactory(this@PDPBottomSheetFragment).get().also { created = true } as T
        })[PdpViewModel::class.java]
        viewModel = vm
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed and
        // adds them again for the next view.
        vm.productLiveData.observe(viewLifecycleOwner) { product ->
            nameText.text = product?.let { listOfNotNull(it.name, it.unit).joinToString(" · ") }
            priceText.text = product?.price?.let { getString(R.string.qd_price, it) }
            // A null product or a null inventory counts as 0 and disables add; the remove button
            // is never disabled here.
            addButton.isEnabled = (product?.inventory ?: 0) > 0
        }
        vm.quantityLiveData.observe(viewLifecycleOwner) { quantityText.text = it.toString() }
        // A false or null value leaves the text as it is; a later product value overwrites the
        // message.
        vm.errorLiveData.observe(viewLifecycleOwner) { if (it == true) nameText.setText(R.string.something_went_wrong_generic) }
        // Runs after all observers are attached, so the first results reach the views.
        if (created) vm.load()
    }
}
