/*
 * Builds the cart screen in code: the list, a banner, the cart button, a progress row with cancel,
 * and an overlay on top. It creates the view model through a factory and re-points its height
 * provider at this fragment's list. Page models are drawn section by section as their flags ask.
 * Item updates change the adapter's own list in place, and toasts are shown. A progress event
 * starts a main-thread timer that places the order when it ends, unless its cancel button or the
 * view's destruction stops it first. The row heights for loaders are read from the list's bound
 * view holders.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentService
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.cart.DineLoaderHeightProvider
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartService
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.utils.RvItemUpdate
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The table's suborder cart at a dine-in restaurant ([ARG_RES_ID]): the dishes with their
 * steppers, the instruction, and the button that places the order after a progress the user may
 * cancel. It shows the page model of
 * [DineSuborderCartViewModelImpl] section by section, as its update flags ask.
 */
class DineSuborderCartFragment : Fragment() {

    /** The screen that hosts the cart: it opens the table's bill. */
    interface DineSuborderListener {
        /**
         * Called with the restaurant id when the cart button's left view is tapped, if the
         * activity implements this.
         */
        fun dineInvoice(resId: Int)
    }

    /**
     * Set in onCreate; read-only from outside.
     */
    var viewModel: DineSuborderCartViewModelImpl? = null
        private set

    /**
     * The lateinit views are assigned in onCreateView, so touching them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var overlay: NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>
    lateinit var cartButton: GenericCartButton
    lateinit var cartButtonBannerContainer: FrameLayout
    lateinit var cartButtonBannerText: ZTextView
    lateinit var placeOrderProgressContainer: LinearLayout
    lateinit var placeOrderProgressTitle: ZTextView
    lateinit var placeOrderCancelButton: ZButton
    /** The payment failure's view over the cart button, hidden once a retry starts. */
    lateinit var pgFailure: View
    /**
     * Runs the place-order timer on the main thread; onDestroyView clears it.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    /**
     * Stepper taps go to the view model; image taps do nothing.
     */
    private val orderItemInteraction = object : CartOrderItemViewHolder.Interaction {
        override fun onImageClick(orderItem: OrderItem, position: Int) {}
        override fun onStepperIncrement(orderItem: OrderItem) { viewModel?.onItemIncremented(orderItem) }
        override fun onStepperDecrement(orderItem: OrderItem) { viewModel?.onItemDecremented(orderItem) }
    }

    /**
     * Three row kinds: order items, the instruction box, and the loader.
     */
    val adapter = UniversalAdapter(listOf(
        object : ViewRenderer<CartOrderItemData, CartOrderItemViewHolder>(CartOrderItemData::class.java) {
            override fun createViewHolder(parent: ViewGroup) = CartOrderItemViewHolder.create(parent, orderItemInteraction)
            override fun rebindView(item: CartOrderItemData?, holder: CartOrderItemViewHolder?, payloads: List<Any?>) {
                // With no payloads the row is fully rebound; otherwise each payload is applied
                // alone.
                if (payloads.isEmpty()) bindView(item, holder) else payloads.forEach { holder?.applyPayload(it) }
            }
        },
        object : ViewRenderer<CartSpecialInstructionsData, RecyclerView.ViewHolder>(CartSpecialInstructionsData::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                // The instruction box is a bare EditText, created once per holder with its
                // watcher.
                val input = EditText(parent.context).apply { hint = "Add cooking instructions" }
                input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Only text typed while focused is forwarded, so bindView's setText on an
                        // unfocused box does not echo back to the view model.
                        if (input.hasFocus()) viewModel?.onSpecialInstructionChanged(s?.toString())
                    }
                })
                return object : RecyclerView.ViewHolder(input) {}
            }
            override fun bindView(item: CartSpecialInstructionsData?, holder: RecyclerView.ViewHolder?) {
                val input = holder?.itemView as? EditText ?: return
                // A focused box is left alone, so a page that echoes the instruction cannot
                // overwrite what the user is typing.
                if (!input.hasFocus()) input.setText(item?.specialIntruction.orEmpty())
            }
        },
        object : ViewRenderer<ZDineLoaderData, RecyclerView.ViewHolder>(ZDineLoaderData::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(android.widget.ProgressBar(parent.context)) {}
            override fun bindView(item: ZDineLoaderData?, holder: RecyclerView.ViewHolder?) {
                // The loader takes its row height from the data; a null item or height gives zero.
                holder?.itemView?.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item?.height ?: 0)
            }
        },
    ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives zero.
        val resId = arguments?.getInt(ARG_RES_ID) ?: 0
        val heights = object : DineLoaderHeightProvider {
            // Sums the heights of the rows from startIndex to endIndex inclusive; rows without a
            // bound holder add zero. Rows 1..3 with heights 120, 80 and unbound give 200, and a
            // start past the end gives 0.
            override fun getLoaderHeight(startIndex: Int, endIndex: Int): Int = (startIndex..endIndex)
                .sumOf { recyclerView.findViewHolderForAdapterPosition(it)?.itemView?.height ?: 0 }
        }
        // ViewModelProvider hands back the existing model after recreation, so the factory runs
        // once. The provider is set again afterwards because the model's provider still points at
        // the old fragment's list.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DineSuborderCartViewModelImpl(
                resId,
                RetrofitHelper.createService(DineSuborderCartService::class.java, null),
                RetrofitHelper.createService(PostOrderPaymentService::class.java, null),
                heights,
            ) as T
        })[DineSuborderCartViewModelImpl::class.java].also { it.heightProvider = heights }
    }

    /**
     * The list takes the column's leftover height (height 0, weight 1). The banner, cart button
     * and progress row start hidden below it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DineSuborderCartFragment.adapter
        }
        column.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        cartButtonBannerText = ZTextView(context)
        cartButtonBannerContainer = FrameLayout(context).apply {
            visibility = View.GONE
            addView(cartButtonBannerText)
        }
        column.addView(cartButtonBannerContainer)
        cartButton = GenericCartButton(context).apply {
            visibility = View.GONE
            // The main button asks to place the order; the left view opens the bill through the
            // host.
            button.setOnClickListener { viewModel?.onPlaceOrderClicked() }
            leftView.setOnClickListener { (activity as? DineSuborderListener)?.dineInvoice(arguments?.getInt(ARG_RES_ID) ?: 0) }
        }
        column.addView(cartButton)
        placeOrderProgressTitle = ZTextView(context)
        placeOrderCancelButton = ZButton(context)
        placeOrderProgressContainer = LinearLayout(context).apply {
            visibility = View.GONE
            addView(placeOrderProgressTitle)
            addView(placeOrderCancelButton)
        }
        column.addView(placeOrderProgressContainer)
        // A placeholder view for payment failure, added hidden.
        pgFailure = View(context).apply { visibility = View.GONE }
        column.addView(pgFailure)
        root.addView(column)
        overlay = NitroOverlay(context)
        // Added last and filling the root, so it draws over the whole column.
        root.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no view model there is nothing to render or observe.
        val vm = viewModel ?: return
        // A new view draws every section of the page as it stands, not just those its last change flagged.
        vm.pageModel.value?.let {
            render(it.copy().apply { updateNitroOverlay = true; updateRvItems = true; updateBottomButton = true; updateCartButtonBanner = true })
        }
        vm.pageModel.observe(viewLifecycleOwner) { render(it) }
        vm.itemsUpdateLD.observe(viewLifecycleOwner) { applyUpdates(it) }
        vm.toastLD.observe(viewLifecycleOwner) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        vm.startPlaceOrderProgress.observe(viewLifecycleOwner) { showPlaceOrderProgress(it) }
        // Loads on a fresh start, or when the kept view model has no page yet; otherwise the page
        // it holds is reused.
        if (savedInstanceState == null || vm.pageModel.value == null) vm.loadCart()
    }

    /** Runs the progress for its duration, then its completion; its cancel button stops it first. */
    private fun showPlaceOrderProgress(progress: DineActionProgressData) {
        // On completion the row is hidden before placing, so its cancel button cannot be tapped
        // afterwards.
        val done = Runnable {
            placeOrderProgressContainer.visibility = View.GONE
            progress.animCompleteLambda()
        }
        ViewUtils2.setTextData(placeOrderProgressTitle, progress.title)
        placeOrderCancelButton.setButtonData(progress.cancelButton)
        placeOrderCancelButton.setOnClickListener {
            // Removing the pending completion first means a cancel never also places the order.
            progressHandler.removeCallbacks(done)
            placeOrderProgressContainer.visibility = View.GONE
            progress.animCancelLambda()
        }
        placeOrderProgressContainer.visibility = View.VISIBLE
        // With a duration of 3000 ms the order is placed three seconds later unless cancelled.
        progressHandler.postDelayed(done, progress.durationMillis)
    }

    override fun onDestroyView() {
        // A progress cut short with its view is cancelled as its cancel button does: the order stays in the cart.
        if (placeOrderProgressContainer.visibility == View.VISIBLE) viewModel?.cancelPlaceOrder()
        // Dropping every pending callback keeps the completion from placing an order after the
        // view is gone.
        progressHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun render(model: DineSuborderCartPageModel) {
        // Sections whose flag is off keep what they last showed.
        if (model.updateNitroOverlay) overlay.setItem(model.nitroOverlayData)
        if (model.updateRvItems) adapter.setItems(model.rvItems)
        if (model.updateBottomButton) {
            val button = model.bottomButtonData?.genericCartButtonData
            // A null button hides the cart button.
            cartButton.visibility = if (button == null) View.GONE else View.VISIBLE
            cartButton.setData(button)
        }
        if (model.updateCartButtonBanner) {
            val banner = model.cartButtonBanner
            cartButtonBannerContainer.visibility = if (banner == null) View.GONE else View.VISIBLE
            ViewUtils2.setTextData(cartButtonBannerText, banner?.title)
            // Enabled unless the banner says false; a missing banner counts as enabled but is
            // hidden.
            cartButtonBannerContainer.isEnabled = banner?.isEnabled != false
        }
    }

    /** The list's own copy of the rows follows each update, in order, as the page model's does. */
    private fun applyUpdates(updates: List<RvItemUpdate>) {
        // This is the adapter's own list, changed in place before each notify, so positions stay
        // in step with later updates in the same batch.
        val rows: MutableList<UniversalRvData> = adapter.items
        updates.forEach {
            when (it) {
                is RvItemUpdate.ItemInserted -> {
                    // The insert position is clamped: 7 on five rows appends at 5, and -1 inserts
                    // at 0.
                    val at = it.position.coerceIn(0, rows.size)
                    rows.add(at, it.data)
                    adapter.notifyItemInserted(at)
                }
                is RvItemUpdate.ItemRemoved -> if (it.position in rows.indices) {
                    rows.removeAt(it.position)
                    adapter.notifyItemRemoved(it.position)
                }
                is RvItemUpdate.ItemChanged -> if (it.position in rows.indices) {
                    rows[it.position] = it.data
                    adapter.notifyItemChanged(it.position)
                }
                is RvItemUpdate.RangeChanged -> adapter.notifyItemRangeChanged(it.start, it.count)
                is RvItemUpdate.PayloadUpdate -> adapter.notifyItemChanged(it.position, it.payload)
            }
        }
    }

    companion object {
        const val ARG_RES_ID = "res_id"

        @JvmStatic
        fun newInstance(resId: Int) = DineSuborderCartFragment().apply {
            // onCreate and the bill tap read the id back from the arguments under this key.
            arguments = Bundle().apply { putInt(ARG_RES_ID, resId) }
        }
    }
}
