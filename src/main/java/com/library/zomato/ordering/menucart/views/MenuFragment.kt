package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.library.zomato.ordering.menucart.helpers.MenuCartSmoothScroller
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.cache.MenuItemViewHolderCache
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import java.lang.ref.WeakReference
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.NoContentRetryClickListener
import com.zomato.commons.network.Resource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.utils.CustomizationSheetDismissed
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

/**
 * The menu page of MenuCartActivity: the menu's list above a bottom bar with the menu button. It
 * holds the menu's view models and hands them out to the screen ([get]).
 */
class MenuFragment : Fragment(), ViewModelHolder {

    /** What the menu asks of the screen it sits in. */
    interface MenuFragmentListener {
        fun onStoriesData(data: MenuStoriesData?)
        fun isTabLayoutVisible(): Boolean?
        fun getTabsLayout(): ZTabsLayout?
        fun setStoriesState(isEnabled: Boolean, isFullScreen: Boolean)
        fun isSmartMenuVisible(): Boolean
        fun analyticsFeedback()
        fun onMenuStateChanged(isVisible: Boolean)
        fun isMenuSearchVisible(): Boolean
        fun isChooseSidesVisible(): Boolean
        fun handleBundleAction(bundle: Bundle)
        fun showGenericBottomSheet(data: GenericBottomSheetData?)
        fun getMenuShadowView(): View?
        fun setCurrentItem(position: Int)
        fun clearSmartMenuState()
        fun updateNextButton(): Boolean
        fun onBottomSheetSelection(bottomSheetType: String, filters: ArrayList<*>?)
        fun getMenuFab(): MenuFab?
        fun openCustomisationRecommendation(data: CustomizationHelperData)
        fun addCustomisationItem(data: CustomizationHelperData)
        fun openSearchSheet(config: SearchBottomSheetColorConfig?, sheetType: String?, deeplink: String?, searchHint: String?)
        fun openCustomisationFlow(data: CustomizationHelperData)
        fun openCustomisationPage(data: CustomizationHelperData)
        fun openCustomisationV2(data: CustomizationHelperData)
        fun openMenuCustomizationSheet(customizationHelperData: CustomizationHelperData)
        /** The smart (AR) menu opened over the menu, or closed. */
        fun onSmartMenuVisibilityChanged(isVisible: Boolean)
        fun onSmartMenuClosed()
        fun setMenuButtonVisibility(isVisible: Boolean)
        /** Whether the menu list shows again once the smart menu closes. */
        fun shouldShowPrimaryView(): Boolean
        /** Whether the menu button stays hidden (switched off). */
        fun isMenuButtonSuppressed(): Boolean
        /** The menu's stories opened over the menu, or closed. */
        fun onStoriesVisibilityChanged(isVisible: Boolean)
    }

    /** The menu page's views. */
    class Binding(
        val root: ConstraintLayout,
        val recyclerView: RecyclerView,
        val bottomContainer: FrameLayout,
        val menuButton: MenuButton,
    )

    private var binding: Binding? = null

    /** The gold fab over the menu, once the menu shows one. */
    var goldFabView: com.library.zomato.ordering.menucart.gold.views.GoldFabView? = null

    fun getBinding(): Binding = binding!!

    @get:JvmName("menuButtonValue")
    val menuButton: MenuButton
        get() = getBinding().menuButton

    fun getMenuButton(): MenuButton? = binding?.menuButton

    /** The menu's view model, once the page is created. */
    val viewModel: MenuFragmentViewModelImpl? get() = get(MenuFragmentViewModelImpl::class.java)

    /** Set once a refresh of the menu has been asked for. */
    var refreshRequested = false

    /** The menu button shows the cart's item count and subtotal once the cart holds items. */
    fun updateCheckoutButton(data: MenuCheckoutButtonData?) {
        val button = binding?.menuButton ?: return
        button.visibility = if (data?.show == true) View.VISIBLE else View.GONE
        if (data?.show != true) return
        val amount = (viewModel?.menuRepo?.currency ?: "") + MenuCartUIHelper.formatAmount(data.subtotal)
        button.setButtonText(getString(R.string.menu_checkout_button_text, data.count, amount), false)
    }

    val menuView: View? get() = binding?.recyclerView

    /** The menu's view models, handed out by type. */
    val viewModels = ArrayList<Any>()

    /** The floating category button, and its second version, once the menu shows them. */
    private var menuFab: MenuFab? = null
    private var menuFabV2: MenuFab? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.menu_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding = Binding(
            view as ConstraintLayout,
            recyclerView,
            view.findViewById(R.id.bottom_container),
            view.findViewById(R.id.menu_button),
        )
            startMenu(view)
        EventBus.subscribe(CustomizationSheetDismissed, sheetDismissedObserver)
    }

    /** The menu's view model, made on the screen's init model as the page is created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initModel = (activity as? ViewModelHolder)?.get(MenuCartInitModel::class.java) ?: return
        viewModels.add(ViewModelProvider(this, MenuFragmentViewModelImpl.Factory(initModel))[MenuFragmentViewModelImpl::class.java])
    }

    /** The page's loading, error and retry; the menu starts loading once the page shows. */
    private fun startMenu(view: View) {
        val model = get(MenuFragmentViewModelImpl::class.java) ?: return
        val noContent = view.findViewById<View>(R.id.menu_no_content)
        val progress = view.findViewById<View>(R.id.menu_progress)
        view.findViewById<View>(R.id.menu_retry).setOnClickListener(NoContentRetryClickListener(model))
        // The menu button opens the cart once it holds items (the screen opens the cart on each cart summary).
        view.findViewById<View>(R.id.menu_button).setOnClickListener {
            if (model.hasCartItems()) model.cartSummary.value = model.menuRepo.getCartItemCount(model.menuRepo.selectedItems)
        }
        model.resourceStatus.observe(viewLifecycleOwner) { result ->
            val status = result?.peekContent()
            progress.visibility = if (status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            noContent.visibility = if (status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        }
        model.errorMessageLD.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.menu_no_content_text).text = it }
        var lastStatus: Resource.Status? = null
        model.resourceStatus.observe(viewLifecycleOwner) { result ->
            val status = result?.peekContent()
            if (status == Resource.Status.SUCCESS) showMenuItems(model)
            // A finished load (loading, then success) goes to the screen, which sets it on the view model and
            // checks the cart's items against the loaded menu; the success it sets back follows a success, so it stops there.
            val loaded = lastStatus == Resource.Status.LOADING && status == Resource.Status.SUCCESS
            lastStatus = status
            if (loaded) (activity as? CartSheetListener)?.setResourceStatus(Resource.Status.SUCCESS)
        }
        if (model.resourceStatus.value == null) model.start()
    }

    /** The menu's items, one row each; the rows' holders are inflated ahead into the cache. */
    private val menuAdapter: UniversalAdapter by lazy {
        UniversalAdapter(listOf(object : ViewRenderer<MenuItemData, MenuItemViewHolder>(MenuItemData::class.java) {
            override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder =
                MenuItemViewHolderCache.cache.removeLastOrNull() ?: MenuItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_no_image, parent, false), MenuItemVM(), null
                )

            override fun bindView(item: MenuItemData?, holder: MenuItemViewHolder?) {
                val model = get(MenuFragmentViewModelImpl::class.java)
                holder?.currency = model?.menuRepo?.currency
                holder?.itemClickListener = menuItemClickListener
                item?.count = item?.id?.let { model?.getRepository()?.getItemQuantity(it) } ?: 0
                holder?.bind(item)
            }
        }))
    }

    /** A tapped row opens the dish's customisation when it has choices, else adds one unit; its count and the menu button follow. */
    private val menuItemClickListener = object : MenuItemViewHolder.ItemClickListener {
        override fun onMenuItemClicked(data: MenuItemData, position: Int) {
            val model = get(MenuFragmentViewModelImpl::class.java) ?: return
            if (!data.menuItem?.groups.isNullOrEmpty()) {
                (activity as? MenuFragmentListener)?.openMenuCustomizationSheet(CustomizationHelperData(
                    itemId = data.id.orEmpty(), position = position, categoryId = data.categoryId, menuName = data.menuName,
                    openedFrom = MenuCustomisationOpenedFrom.MENU, addAction = AddAction.ADD_NEW
                ))
                return
            }
            model.addItem(data, null, position, data.menuId.orEmpty())
            menuAdapter.notifyItemChanged(position)
            updateCheckoutButton(model.getCheckoutButtonData().value)
        }
    }

    /** A closed customisation sheet may have added a dish: the rows' counts and the menu button follow. */
    private val sheetDismissedObserver = androidx.lifecycle.Observer<Any?> { onCartClosed() }

    /** A closed cart or sheet may have changed the cart: the rows' counts and the menu button follow. */
    fun onCartClosed() {
        if (binding == null) return
        menuAdapter.notifyDataSetChanged()
        updateCheckoutButton(viewModel?.getCheckoutButtonData()?.value)
    }

    private fun showMenuItems(model: MenuFragmentViewModelImpl) {
        val recyclerView = binding?.recyclerView ?: return
        val items = model.rvItemsLiveData.value.orEmpty().filterIsInstance<MenuItemData>()
        if (items.isNotEmpty() && MenuItemViewHolderCache.cache.isEmpty()) {
            MenuItemViewHolderCache.prefill(WeakReference(recyclerView.context), items.size - 1, recyclerView)
        }
        if (recyclerView.adapter !== menuAdapter) recyclerView.adapter = menuAdapter
        menuAdapter.setItems(items)
        updateCheckoutButton(model.getCheckoutButtonData().value)
        scrollToHighlightedItem(model, recyclerView, items)
    }

    /** A menu opened to highlight an item scrolls to its row, which bounces once there ([MenuCartSmoothScroller]). */
    private fun scrollToHighlightedItem(model: MenuFragmentViewModelImpl, recyclerView: RecyclerView, items: List<MenuItemData>) {
        val itemId = model.menuRepo.initModel.highlightItemId
        val position = items.indexOfFirst { it.id == itemId }
        if (itemId.isNullOrBlank() || position < 0) return
        val scroller = MenuCartSmoothScroller(recyclerView.context, Handler(Looper.getMainLooper()), recyclerView, model.presenter, menuAdapter, null)
        scroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(scroller)
    }

    override fun onDestroyView() {
        EventBus.unsubscribe(CustomizationSheetDismissed, sheetDismissedObserver)
        MenuItemViewHolderCache.clear()
        binding = null
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(modelClass: Class<T>): T? = viewModels.firstOrNull { modelClass.isInstance(it) } as T?

    fun getRootLayout(): ConstraintLayout? = binding?.root

    /** Resolves an action of the page around the menu (the header's offers button, ...) as the menu's own. */
    fun handleActionItemData(actionItemData: ActionItemData) {
        viewModel?.resolveAction(actionItemData)
    }

    fun getContainerLayout(): ConstraintLayout? = binding?.root

    fun getMenuRootView(): View? = view

    fun getBottomContainer(): FrameLayout? = binding?.bottomContainer

    fun getMenuFab(): MenuFab? = menuFab

    fun getMenuFabV2(): MenuFab? = menuFabV2

    fun isMenuExpanded(): Boolean = binding?.menuButton?.isMenuVisible == true

    fun isCheckoutVisible(): Boolean = binding?.bottomContainer?.visibility == View.VISIBLE && binding?.menuButton?.visibility == View.VISIBLE

    /** Whether the bottom bar (the menu list or the fab's list opens from it) shows. */
    fun isBottomSheetVisible(): Boolean = isAdded && binding?.bottomContainer?.visibility == View.VISIBLE

    /** The AR menu is on when the screen shows the smart menu. */
    fun isArMenuEnabled(): Boolean = (activity as? MenuFragmentListener)?.isSmartMenuVisible() == true

    /** The page's own buttons ([buttons]' left and right) in a row over the bottom bar; null takes the row away. A tap runs the button's click action. */
    fun setBottomButtons(buttons: com.library.zomato.ordering.data.BottomButtons?) {
        val container = binding?.bottomContainer ?: return
        container.findViewWithTag<View>(BOTTOM_BUTTONS_TAG)?.let { container.removeView(it) }
        val list = listOfNotNull(buttons?.leftButton, buttons?.rightButton)
        if (list.isEmpty()) return
        val row = android.widget.LinearLayout(container.context).apply { tag = BOTTOM_BUTTONS_TAG }
        list.forEach { data ->
            val button = com.zomato.ui.atomiclib.atom.ZButton(container.context)
            button.setButtonData(data)
            button.setOnClickListener { com.google.android.play.core.appupdate.d_2.u_2?.handleClickAction(context, data.clickAction) }
            row.addView(button, android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        container.addView(row)
        container.visibility = View.VISIBLE
    }

    /** The menu button, and the menu's two fabs, as the menu button's tap reaches them; the fab is made on first use. */
    fun menuButton(): MenuButton? = binding?.menuButton

    fun menuFab(): MenuFab = menuFab ?: MenuFab(requireContext()).also { menuFab = it }

    /** The second fab, once the menu shows one. */
    var menuFabV2View: com.library.zomato.ordering.fab.MenuFabV2? = null

    fun menuFabV2(): com.library.zomato.ordering.fab.MenuFabV2? = menuFabV2View
    /** The action text shown over the menu, once it shows one; closing it hides it. */
    var actionTextContainer: View? = null
}

private const val BOTTOM_BUTTONS_TAG = "menu_bottom_buttons"
