/*
 * Shows the gift card cart page and relays its events to GiftCartViewModelImpl. onViewCreated
 * binds the layout's views, sets up the grid list with its bill row renderer, gets the view model
 * and hands it the card request from the arguments. It then subscribes to the loader, rows, toast,
 * pay button and close signals, and only after that asks for the cart. The rows live data carries
 * no value: each signal makes the adapter reread the model's current rows. Tapping pay starts
 * checkout, and activity results go to the model, which picks up a chosen payment method from
 * them.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartCuratorImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartViewModelImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.snippets.GenericCartButton

/** The gift card cart: the card bought and its total, with a pay button; the card comes as "init_model". */
class GiftCartFragment : Fragment() {

    lateinit var viewModel: GiftCartViewModelImpl
    /**
     * Created with the fragment rather than its view, so it already exists when onViewCreated
     * attaches it; its one renderer is BillItemRenderer.
     */
    private val adapter = UniversalAdapter(listOf(BillItemRenderer()))
    var recyclerView: RecyclerView? = null
    var contentView: View? = null
    var headerContainer: View? = null
    var cartButtonContainer: View? = null
    var cartButton: GenericCartButton? = null
    /**
     * Mirrors whether the last pay button data was non-null, that is, whether the pay button
     * container is shown.
     */
    var isCartButtonVisible = false
    var loaderView: View? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var handler: Handler? = null

    fun getAdapter(): UniversalAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.content_view)
        headerContainer = view.findViewById(R.id.header_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        cartButton = view.findViewById(R.id.cart_button)
        loaderView = view.findViewById(R.id.progress_bar)
        overlay = view.findViewById(R.id.overlay)
        view.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this, 0))
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(context, adapter = GiftCartItemPositionProvider(this))
        recyclerView?.adapter = adapter
        recyclerView?.itemAnimator = GiftCartItemAnimator()
        viewModel = ViewModelProvider(this, GiftCartViewModelFactory(this)).get(GiftCartViewModelImpl::class.java)
        // Must come before loadCart below, which reads this request; a missing argument leaves the
        // request null.
        viewModel.updateCartRequest(arguments?.getSerializable("init_model") as GiftCartRequestData?)

        // Only true shows the loader; false or null hides it.
        viewModel.getLoaderLiveData().observe(viewLifecycleOwner) { loaderView?.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.getCartItemsLiveData().observe(viewLifecycleOwner) { adapter.setItems(viewModel.cartItems) }
        viewModel.getToastLiveData().observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        // Null button data hides the whole pay button container, as after a cart that failed to
        // load.
        viewModel.paymentHelper.getCartButtonDataLD().observe(viewLifecycleOwner) { data ->
            cartButtonContainer?.visibility = if (data != null) View.VISIBLE else View.GONE
            isCartButtonVisible = data != null
            cartButton?.setData(data)
        }
        // Fires when the payment helper completes checkout, and closes the hosting activity.
        viewModel.paymentHelper.getCloseLiveEvent().observe(viewLifecycleOwner) { activity?.finish() }
        cartButton?.button?.setOnClickListener { viewModel.onCheckoutClicked() }
        // Runs last, so every observer above is attached before the first results arrive.
        viewModel.loadCart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the view model can take a payment method chosen on another screen.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    /** Scrolls to the cart's last row. */
    fun scrollToBottom() {
        // With no rows there is nothing to scroll to; with 3 rows it scrolls to index 2.
        if (adapter.itemCount > 0) recyclerView?.smoothScrollToPosition(adapter.itemCount - 1)
    }

    /** Draws a bill row: its title and amount side by side. */
    private class BillItemRenderer : ViewRenderer<GiftCartCuratorImpl.GiftCartBillItem, RecyclerView.ViewHolder>(GiftCartCuratorImpl.GiftCartBillItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Width 0 with weight 1 lets the title take all the width left over, which pushes the
            // amount text to the row's end.
            row.addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(parent.context))
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun bindView(item: GiftCartCuratorImpl.GiftCartBillItem?, holder: RecyclerView.ViewHolder?) {
            // Any other view type is left untouched; child 0 is the title and child 1 the amount,
            // in the order createViewHolder added them.
            val row = holder?.itemView as? LinearLayout ?: return
            (row.getChildAt(0) as TextView).text = item?.title
            (row.getChildAt(1) as TextView).text = item?.amount
        }
    }

    /** Hears how the no-CVV screen ends (ResultObserver, case 9): nothing does here, as that screen answers unpaid. */
    val noCvvListener: Any? = null
}
