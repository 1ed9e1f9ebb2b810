package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ActivityResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResourceMapper
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MenuCartController
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/**
 * The restaurant page: the menu and cart screen under the restaurant's collapsing header, with
 * its tabs, bottom navigation, blockers and stale-cache state (layout activity_res_menu_cart).
 * The ResMenu* observers and the listeners of this package act on it.
 */
class ResMenuCartActivity : MenuCartActivity(), com.zomato.library.locations.utils.TooltipManager.TooltipHost {

    /** The tooltips the page shows over its action row. */
    private val shownTooltips = ArrayList<com.zomato.library.locations.utils.TooltipManager.Tooltip>()

    override fun onTooltipShown(tooltip: com.zomato.library.locations.utils.TooltipManager.Tooltip) {
        shownTooltips.add(tooltip)
    }

    /** Closes the tooltips the page shows. */
    fun dismissTooltips() {
        shownTooltips.forEach { it.dismiss() }
        shownTooltips.clear()
    }

    /** Hears the answer to the notification permission the page asks for; no screen of the app sets one. */
    interface NotificationPermissionPresenter {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    var notificationPermissionPresenter: NotificationPermissionPresenter? = null

    /** The restaurant page's link back to this activity. */
    var restaurantActivityListener: com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl? = null

    var binding: ActivityResMenuCartBinding? = null

    /** Whether the menu is still to be added once the page is ready. */
    var shouldLoadMenu = false

    /** The page's restaurant list (the header's restaurant cards). */
    var adapter: UniversalAdapter? = null
    var restaurantListView: RecyclerView? = null

    /** The story rings on the page are the list's restaurant cards; a seen story is marked there. */
    val storyView: UniversalAdapter? get() = adapter

    /** The first restaurant card that has a story ring, as the list last loaded. */
    var progressiveImageCardData: V2RestaurantCardDataType4? = null

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    /** The header's video, once the header plays one. */
    var videoView: MediaSnippetType1VideoView? = null

    /** The header slot shown expanded, -1 while the header is collapsed. */
    var expandedHeaderIndex: Int = 0
        private set

    var navigationActions: NavigationActions? = null

    /** The screen's controller, whose master response gives the header, the tabs and the bottom navigation. */
    var masterController: MenuCartController? = null
    var hasSearchTitle: Boolean = false
    var restaurantMetaData: RestaurantMetaData? = null

    /** The restaurant whose menu loaded; its name goes in the header (ResMenuMetaObserver, mode 1). */
    val restaurantMetaLiveData = MutableLiveData<RestaurantMetaData?>()

    /** The page's colour behind its content, shown while it has no tabs. */
    var backgroundColor: Int = 0

    /** What opened the page (flow, query string), as its intent gave it. */
    val resMenuInitModel: ResMenuInitModel?
        get() = intent?.getSerializableExtra(EXTRA_RES_MENU_INIT_MODEL) as? ResMenuInitModel

    val menuInitModel: MenuCartInitModel? get() = initModel
    val menuCartInitModel: MenuCartInitModel? get() = initModel

    override fun setLayout() {
        val binding = DataBindingUtil.setContentView<ActivityResMenuCartBinding>(this, R.layout.activity_res_menu_cart)
        this.binding = binding
        backgroundColor = getColor(R.color.sushi_white)
        adapter = UniversalAdapter(emptyList())
        restaurantListView = binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        binding.resMenuCartAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                appBarState = state
            }
        })
        // The toolbar and the content sit below the status bar; fragments that ask get its height.
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 0))
        binding.searchBar.onFocusChangeListener = ToolbarFocusListener(this)
        binding.expandIcon.setOnClickListener(ExpandToggleClickListener(this, expandedHeaderIndex, 0))
        restaurantMetaLiveData.observe(this, ResMenuMetaObserver(this, 1))
        val master = get(MenuCartController::class.java)?.also { masterController = it }?.getMasterResource() ?: return
        Transformations.map(master) { it.data?.takeIf { _ -> it.status == Resource.Status.SUCCESS }?.tabsMetadata }
            .observe(this, ResMenuMetaObserver(this, 0))
        Transformations.map(master) { it.data?.takeIf { _ -> it.status == Resource.Status.SUCCESS }?.navigationActions }
            .observe(this, NavigationActionsObserver(this, 1))
        Transformations.map(master as LiveData<Any?>, ResourceMapper(0)).observe(this, ResMenuStateObserver(this, 1))
    }

    /** The menu goes in the page's own container, below the header. */
    override fun addMenuFragment() {
        ActivityUtils.replaceFragment(MenuFragment(), R.id.menu_fragment_container, supportFragmentManager, "MenuFragment")
    }

    fun findMenuFragment(): MenuFragment? = menuFragment()

    /** A loaded menu names its restaurant in the header. */
    override fun setResourceStatus(status: Resource.Status) {
        super.setResourceStatus(status)
        val restaurant = viewModel?.menuRepo?.restaurant
        if (status == Resource.Status.SUCCESS && restaurant != null) {
            restaurantMetaLiveData.value = RestaurantMetaData(name = restaurant.name, resId = restaurant.id)
        }
    }

    fun handleClickAction(actionItemData: ActionItemData?) {
        ActionItemResolver.resolve(actionItemData, this, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    /** Reports that a part of the page's top bar (the search bar, ...) took focus. */
    fun trackFocus(source: String) {
        val builder = JumboCartEvents.builder()
        builder.eventName = "ResMenuSearchFocused"
        builder.resId = menuInitModel?.resId.toString()
        builder.source = source
        Jumbo.sendEvent(builder.build())
    }

    fun isSearchActive(): Boolean = binding?.searchBar?.hasFocus() == true

    private fun appBarBehavior(): AppBarLayout.Behavior? =
        ((binding?.resMenuCartAppBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)

    /** Lets the user drag the header open or shut, or holds it where it is. */
    fun setAppBarDragEnabled(enabled: Boolean) {
        appBarBehavior()?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = enabled
        })
    }

    /** Slides the header shut (dragging is held off while it moves). */
    fun collapseAppBar() {
        val appBar = binding?.resMenuCartAppBarLayout ?: return
        val behavior = appBarBehavior()
        if (behavior == null) {
            appBar.setExpanded(false, true)
            return
        }
        val animator = ValueAnimator.ofInt(behavior.topAndBottomOffset, -appBar.totalScrollRange)
        animator.addUpdateListener(AppBarOffsetAnimatorListener(this, behavior, animator))
        animator.start()
    }

    fun setHeaderExpanded(index: Int, expanded: Boolean) {
        expandedHeaderIndex = if (expanded) index else -1
        if (expanded) binding?.resMenuCartAppBarLayout?.setExpanded(true, true)
    }

    /** Fills the bottom navigation's slots with [buttons] (up to five); a tap resolves the button's action. */
    fun setupNavigationButtons(buttons: List<ButtonData>) {
        val nav = binding?.navContainer ?: return
        nav.root.visibility = View.VISIBLE
        arrayOf(nav.button1, nav.button2, nav.button3, nav.button4, nav.button5).forEachIndexed { index, slot ->
            val button = buttons.getOrNull(index)
            slot.container.visibility = if (button == null) View.GONE else View.VISIBLE
            slot.title.text = button?.text
            slot.icon.text = button?.prefixIcon?.code
            slot.container.setOnClickListener(button?.let { data -> View.OnClickListener { handleClickAction(data.clickAction) } })
        }
    }

    fun clearNavigation() {
        navigationActions = null
        hasSearchTitle = false
        binding?.navContainer?.root?.visibility = View.GONE
    }

    /** Redraws the card with the story ring so that its ring shows the story's state. */
    fun loadProgressiveImage() {
        val card = progressiveImageCardData ?: return
        val index = adapter?.items?.indexOf(card) ?: -1
        if (index != -1) adapter?.notifyItemChanged(index)
    }

    fun showCart() {
        showCart(null)
    }

    /** Opens the cart from a part of the page ([source]: "toolbar", ...). */
    fun openCart(source: String) {
        showCart()
    }

    /** Back from a part of the page ([source]: "toolbar", ...) is the system back. */
    fun handleBackPress(source: String) {
        onBackPressed()
    }

    companion object {
        const val EXTRA_RES_MENU_INIT_MODEL = "res_menu_init_model"
    }

    /** The toolbar's action: back from the page. */
    fun onActionClicked() {
        handleBackPress("toolbar")
    }
}
