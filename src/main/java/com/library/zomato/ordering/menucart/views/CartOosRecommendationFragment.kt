package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.atom.ZTextView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.helpers.MenuRvDataProvider
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModel
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet of recommendations for out-of-stock cart items (argument "CartOosRecommendationData").
 * While it is shown its own cart repo serves the host's cart lookups.
 */
class CartOosRecommendationFragment : BaseBottomSheetProviderFragment() {

    interface CartOosListener {
        fun refreshCart()
    }

    /** The sheet's state: the cart repo it edits and the menu's curator that tells which rows an update touches. */
    class ViewModel(val repo: CartOosRecommendationRepo, val menuRvDataCurator: MenuRvDataProvider? = null) {
        /** The action of the sheet's button, run on the sheet's activity. */
        val actionClickEvent = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData?>()
    }

    /** Whether closing the sheet reprices the screen's cart; off once the sheet's button has applied the picks itself. */
    var shouldHandleDismiss = true

    var viewModel: ViewModel? = null
        private set

    var adapter: UniversalAdapter? = null

    var tabLayout: com.google.android.material.tabs.TabLayout? = null

    val data: CartOosRecommendationData?
        get() = arguments?.getSerializable("CartOosRecommendationData") as? CartOosRecommendationData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cartRepo = (activity as? ViewModelHolder)?.let { holder ->
            (holder.get(com.library.zomato.ordering.menucart.viewmodels.MenuPageViewModel::class.java))?.cartRepo
        } as? com.library.zomato.ordering.menucart.repo.CartRepoImpl
        viewModel = cartRepo?.let {
            ViewModel(CartOosRecommendationRepo(it), (activity as? ViewModelHolder)?.get(MenuFragmentViewModel::class.java)?.menuHelper)
        }
        viewModel?.actionClickEvent?.observe(this) { action ->
            activity?.let { com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = ZTextView(context).apply { text = data?.title }
        subtitle = ZTextView(context)
        header = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CartOosRecommendationFragment.adapter
        }
        btMenu = android.widget.Button(context).apply {
            text = context.getString(com.application.zomato.R.string.oos_back_to_menu)
            setOnClickListener { dismissAllowingStateLoss() }
        }
        val content = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(header)
            addView(list)
            addView(btMenu)
        }
        nitroOverlay = NitroOverlay<NitroOverlayData>(context)
        return android.widget.FrameLayout(context).apply {
            addView(content)
            addView(nitroOverlay)
        }
    }

    /** Closing the sheet reprices the cart the user may have changed. */
    override fun onDestroy() {
        if (shouldHandleDismiss) (activity as? CartOosListener)?.refreshCart()
        super.onDestroy()
    }

    /** The sheet's title row and its button back to the menu, hidden while the overlay shows an error. */
    lateinit var header: View
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var btMenu: View

    /** The overlay over the sheet while its recommendations fail to load. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /** The overlay's retry: the cart the sheet shows is priced again. */
    fun onOverlayRetryClicked() {
        (activity as? CartOosListener)?.refreshCart()
    }

    companion object {
        /**
         * New data for the sheet's button: its text, and a tap that runs its action on the sheet's
         * activity and closes the sheet, the action having applied the picks. No data keeps the
         * button back to the menu.
         */
        @JvmStatic
        fun onButtonDataChanged(fragment: CartOosRecommendationFragment, data: com.zomato.ui.atomiclib.data.button.ButtonData?) {
            data ?: return
            val button = fragment.btMenu as? android.widget.Button ?: return
            data.text?.let { button.text = it }
            button.setOnClickListener {
                fragment.viewModel?.actionClickEvent?.value = data.clickAction
                fragment.shouldHandleDismiss = false
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
