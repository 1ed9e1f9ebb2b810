/*
 * Builds its views in code: a vertical column of title, subtitle and a hidden speed bubble, inside
 * a frame that also holds a hidden overlay. Once the view exists, it gets a view model for the
 * order id in its arguments. It fills the header from each response the view model posts, and
 * loads the page only on a first start. Header taps pass to the host's interactionProvider.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.repository.CrystalRepositoryImpl
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The order tracking page: a header (title, subtitle) from each loaded answer, a speed-bubble
 * info view, and the overlay shown while the order loads or fails.
 */
class CrystalFragmentV2 : Fragment() {

    /**
     * Set in onViewCreated and null before then, so refreshPage does nothing if it is called
     * earlier.
     */
    var viewModel: CrystalFragmentV2VMImpl? = null
    var interactionProvider: InteractionProvider? = null

    lateinit var rootContainer: ViewGroup
    var speedBubbleInfoView: View? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        titleView = TextView(context).also { content.addView(it) }
        subtitleView = TextView(context).also { content.addView(it) }
        // Starts hidden; onLayoutReady shows it only once it has text.
        speedBubbleInfoView = TextView(context).also { it.visibility = View.GONE; content.addView(it) }
        val root = FrameLayout(context)
        root.addView(content)
        nitroOverlay = NitroOverlay<NitroOverlayData>(context).also { it.visibility = View.GONE; root.addView(it) }
        rootContainer = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment made without newInstance gets an empty order id here.
        val orderId = arguments?.getString(ARG_ORDER_ID).orEmpty()
        // The provider builds the view model through this factory only when this fragment's store
        // has none. After a configuration change the existing one, with its order id, is kept.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(CrystalRepositoryImpl(), orderId) as T
        })[CrystalFragmentV2VMImpl::class.java]
        viewModel = vm
        // Tied to the view's lifecycle, so each new view gets its own observer and the last
        // response is delivered to it again; a null response clears both texts.
        vm.responseLiveData.observe(viewLifecycleOwner) { setHeaderData(it?.headerData) }
        // After a restore the kept view model already holds the response, so no new load is
        // started.
        if (savedInstanceState == null) refreshPage()
    }

    /** Called once the page's views are laid out: shows the speed bubble when it has text. */
    fun onLayoutReady() {
        val bubble = speedBubbleInfoView as? TextView ?: return
        bubble.visibility = if (bubble.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun refreshPage() {
        viewModel?.refreshPage(true, null)
    }

    fun setHeaderData(headerData: HeaderData?) {
        titleView?.text = headerData?.title?.text
        subtitleView?.text = headerData?.subtitle?.text
    }

    fun handleHeaderClick(headerData: HeaderData?) {
        interactionProvider?.onHeaderClicked(headerData)
    }

    /** The host's side of the page: tracks taps and handles the header's tap. */
    interface InteractionProvider {
        fun track(clickAction: ActionItemData)
        fun onHeaderClicked(headerData: HeaderData?)
    }

    companion object {
        const val ARG_ORDER_ID = "order_id"

        fun newInstance(orderId: String) = CrystalFragmentV2().apply {
            arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) }
        }
    }
}
