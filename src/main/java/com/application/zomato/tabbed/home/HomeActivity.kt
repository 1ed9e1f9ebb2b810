package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.databinding.HomeTabbedBinding
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.ordering.home.data.MediaOverlay
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.library.zomato.ordering.utils.CartAnalyticsTracker
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.lang.ref.WeakReference

/**
 * The launcher screen: the home tabs, their loading and error states, and the floating
 * picture-in-picture video over them.
 */
class HomeActivity : AppCompatActivity(), DrawerFragment.DrawerCallbacks {

    /** Why the floating video was dismissed (sent with the dismiss tracking). */
    enum class PIPDismissStatus { AUTO, BUTTON_TAP, EXPANDED_BOTTOM_BUTTON }

    /** Why the expanded floating video collapsed. */
    enum class PIPCollapseStatus { VIDEO_TAP }

    enum class SwipeDirection { LEFT, RIGHT, UP, DOWN }

    @get:JvmName("homeViewModelValue")
    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    fun getHomeViewModel(): HomeViewModel = homeViewModel

    fun homeViewModel(): HomeViewModel = homeViewModel

    val handler = Handler(Looper.getMainLooper())

    /** The layout's root: the side drawer (hosted in drawer_container) over the tabs. */
    lateinit var drawerLayout: DrawerLayout

    lateinit var binding: HomeTabbedBinding

    /** The pages of the tabs of the home last loaded; null until a home has loaded. */
    var pagerAdapter: HomePagerAdapter? = null

    /** What the loading and error overlay shows. */
    val nitroData = NitroOverlayData()

    // Floating video state, shared by its touch listeners and animators.
    var isPipShown = false
    var isPipCrossClicked = false
    var isPipExpanded = false
    var isFullPipShown: Boolean? = null
    var isSecondaryPipContainerEnabled = false
    var isEntryAnimationPending = true
    var pipAnimator: Animator? = null
    var touchDownTime = 0L
    var dragOffsetX = 0f
    var dragOffsetY = 0f
    /** 0 after a touch down, 2 after a move, 1 after a completed up. */
    var pipTouchState = 0
    // The bounds seen during one drag, reset to opposite extremes after it.
    var minPipX = Int.MAX_VALUE.toFloat()
    var minPipY = Int.MAX_VALUE.toFloat()
    var maxPipX = Int.MIN_VALUE.toFloat()
    var maxPipY = Int.MIN_VALUE.toFloat()
    private var pipState = 0
    /** The players of the small and the expanded floating video; null once released. */
    var pipVideoViewModel: NonContainerVideoAllControlsType1VM? = null
    var fullPipVideoViewModel: NonContainerVideoAllControlsType1VM? = null
    /** The floating media of the home last loaded; null when the home has none. */
    var mediaOverlay: MediaOverlay? = null
    /** Sees flings and taps on the small floating video before its drag handling. */
    var pipGestureDetector: GestureDetector? = null

    /** The home's floating view (from the home last loaded) and the container its video floats in. */
    var tabFloatingViewData: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData? = null
    var floatingPipContainer: View? = null

    /** The running GPS snapping fetch of the home last loaded, if any. */
    var locationSnappingSubscription: com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher? = null

    /** The home's floating media that is not a video; hidden while the video floats. */
    var floatingMediaView: View? = null
    /** The small floating video and its expanded form, once the floating video is set up. */
    var pipVideoView: ZFloatingVideoView? = null
    var pipFullVideoView: ZFloatingFullVideoView? = null

    /** Dismisses the small floating video when it times out (the expanded one stays). */
    val pipTimeoutRunnable: Lazy<Runnable> = lazy {
        Runnable { if (!isPipExpanded) dismissPipView(pipVideoView, null, PIPDismissStatus.AUTO) }
    }

    /**
     * A tap on the floating video: the small one expands into the full view (growing from the
     * small one's place), the full one collapses back; [status] says what caused it.
     */
    fun setMediaErrorVisibility(status: PIPCollapseStatus) {
        isPipExpanded = !isPipExpanded
        val full = binding.floatingFullVideoView
        val small = binding.floatingVideoView
        if (!isPipExpanded) {
            full.visibility = View.GONE
            small.visibility = View.VISIBLE
            small.alpha = 1f
            return
        }
        isFullPipShown = true
        full.visibility = View.VISIBLE
        small.alpha = 0f
        val bounds = RectF(full.x, full.y, full.x + full.width, full.y + full.height)
        val scale = if (full.width > 0) small.width.toFloat() / full.width else 1f
        pipAnimator = ObjectAnimator.ofPropertyValuesHolder(full,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scale, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scale, 1f)).apply {
            duration = 300L
            addListener(PipRestoreAnimatorListener(this@HomeActivity, bounds))
            start()
        }
    }

    /** Makes [view]'s player model for [videoData]; the screen plays it directly. */
    private fun floatingVideoModel(videoData: NetworkVideoData?): NonContainerVideoAllControlsType1VM {
        val model = NonContainerVideoAllControlsType1VM(WeakReference<VideoInteractionListener>(null))
        model.setItem(videoData)
        model.setPlayerHelper(ZExoPlayerViewHelper(videoData?.url?.let { Uri.parse(it) }, videoData?.snippetVideoConfig, null))
        return model
    }

    /** The small floating video plays [videoData]; drags and taps go to its gesture listener. */
    fun setupFloatingVideoView(view: ZFloatingVideoView?, videoData: NetworkVideoData?) {
        view ?: return
        val model = floatingVideoModel(videoData)
        // A tap that does not expand the video plays or pauses it.
        model.videoTapHandler = NonContainerVideoAllControlsType1VM.TapHandler { model.handleVideoClick() }
        view.videoViewModel = model
        pipVideoViewModel = model
        view.setOnTouchListener(PipGestureTouchListener(this, view, model))
        view.alpha = 1f
        view.visibility = View.VISIBLE
        updatePipState(1)
    }

    /** The expanded floating video plays [videoData]; it is dragged, and its icon plays or pauses it. */
    fun setupFloatingFullVideoView(view: ZFloatingFullVideoView?, videoData: NetworkVideoData?) {
        view ?: return
        val model = floatingVideoModel(videoData)
        view.videoViewModel = model
        fullPipVideoViewModel = model
        view.setOnTouchListener(PipDragTouchListener(this, model))
        view.playPauseIconView.setOnClickListener(FloatingVideoClickListener(view))
        // Its icons and seek bar redraw as the model reports the playback, mute and seek bar changes.
        val controls = FloatingVideoControlsHelper(FloatingVideoControlsListener(view), view)
        model.setControlsNotifier(object : BaseVideoVM.ControlsNotifier {
            override fun notifyPlaybackState() = controls.updatePlayPauseButton()
            override fun notifyMuteVisibility() = controls.updateMuteButton()
            override fun notifySeekbarState() = controls.updateSeekbar()
        })
    }

    /**
     * Fades [view] out; once it is gone both floating videos are released ([status] is tracked)
     * and [onEnd] runs. The floating video is not shown again unless its media persists.
     */
    @JvmOverloads
    fun dismissPipView(view: View?, onEnd: (() -> Unit)? = null, status: PIPDismissStatus, flags: Int = 0) {
        view ?: return
        handler.removeCallbacks(pipTimeoutRunnable.value)
        BasePreferencesManager.putBoolean(getPipPreferenceKey(), true)
        isPipExpanded = false
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).apply {
            duration = 200L
            addListener(PipDismissAnimatorListener(true, this@HomeActivity, status, view))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Both videos were released: neither form stays on screen.
                    pipVideoView?.visibility = View.GONE
                    pipFullVideoView?.visibility = View.GONE
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    /** The floating video shows once: until it was dismissed, and while the screen is not closing. */
    fun canShowPip(): Boolean = !isFinishing && !BasePreferencesManager.getBoolean(getPipPreferenceKey(), false)

    /** Shows [view] (the floating video's container), fading it in when [animate]; then [onEnd] runs. */
    fun showPipView(view: View?, onEnd: (() -> Unit)?, animate: Boolean) {
        view ?: return
        view.visibility = View.VISIBLE
        if (!animate) {
            view.alpha = 1f
            onEnd?.invoke()
            return
        }
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    /** Shows the floating video of [videoData] once the home has laid out. */
    fun setUpFlyWheelVideo(videoData: NetworkVideoData?, container: View) {
        handler.post(HomePipSetupRunnable(this, this, videoData))
    }

    /** The home's state changed: true loads the home again. */
    fun updateState(changed: Boolean?) {
        if (changed == true) reloadHome()
    }

    /** A result the home waited on came back: the home last loaded shows again. */
    fun onResultReceived() = refreshUi()

    /** Shows the home last loaded again. */
    fun refreshUi() {
        applyHomeResource(homeViewModel.repository.homeLiveData.value)
    }

    fun getPipState(): Int = pipState

    fun updatePipState(state: Int) {
        pipState = state
    }

    /** The preference that records that the floating video was shown (it shows once). */
    fun getPipPreferenceKey(): String = "home_pip_shown"

    /** Keeps the instant cart in step with the items added on the home's lists. */
    private val instantCartObserver = EventObserver(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        drawerLayout = binding.drawerLayout
        drawerLayout.addDrawerListener(DrawerStateBroadcaster(this))
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) { drawerSensorEnabled.value = true }
            override fun onDrawerClosed(drawerView: View) { drawerSensorEnabled.value = false }
        })
        // The side drawer, once: a restored screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.drawer_container, DrawerFragment()).commit()
        binding.bottomNavigationBar.tabSelectListener = BottomNavTabSelectListener(this)
        binding.bottomNavigationBar.tabReselectListener = BottomNavTabReselectListener(this)
        homeViewModel.tabClickActionEvent.observe(this, HomeActionObserver(this, 2))
        homeViewModel.actionItemLiveData.observe(this, HomeActionObserver(this, 2))
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))
        homeViewModel.repository.homeLiveData.observe(this) { applyHomeResource(it) }
        // Each home loaded is applied: GPS snapping, the mic's hints, the floating video.
        val homeLoaded = androidx.lifecycle.Transformations.map(homeViewModel.repository.homeLiveData) { resource ->
            resource?.data?.takeIf { resource.status == Resource.Status.SUCCESS }?.also { homeViewModel.setFloatingView(it.floatingViewData) }
        }
        homeLoaded.observe(this, HomeDataObserver(this, 2))
        // The view floating over the tabs: the gold toggle, a button or an image.
        Transformations.map(homeLoaded) { home -> home?.let { homeViewModel.tabFloatingViewData } }.observe(this, HomeFloatingViewObserver(this, 3))
        if (savedInstanceState == null || homeViewModel.repository.homeLiveData.value == null) reloadHome()
        // The instant cart's stock answers come back as the items' max quantities.
        EventBus.subscribe(CartAnalyticsTracker, instantCartObserver)
        InstantCartManagerImpl.inventoryFetcher.inventoryLiveData.observe(this, HomeCartObserver(0))
        // A new user who gave no food preference at sign-up is asked for one, once.
        if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false)) binding.root.post(androidx.appcompat.widget.DispatchRunnable(this, 10))
    }

    /**
     * Loads the home of the current city again, as HomeActionObserver's refetch does; the home shows
     * its shimmer while it loads, whatever the callers' loader and force flags.
     */
    @JvmOverloads
    fun reloadHome(showLoader: Boolean = true, force: Boolean = false) {
        homeViewModel.repository.fetchData(homeViewModel.pageKey, LocationKit.getLocationId(), homeViewModel.viewModelScope)
    }

    /** The loading shimmer, and the error with its retry or (for a place not served) set-location button. */
    private val homeStateObserver = HomeActivityEventObserver(this, 3)

    /** Success lays out the tabs. */
    private fun applyHomeResource(resource: Resource<HomeData>?) {
        homeStateObserver.onChanged(resource)
        if (resource?.status == Resource.Status.SUCCESS) resource.data?.let { setUpTabs(it) }
    }

    /** One page and one bottom-bar tab for each tab of [homeData]; the first is selected. The same tabs keep their pages, which show the new place and load its feeds. */
    private fun setUpTabs(homeData: HomeData) {
        // The bottom bar's trailing image, whose tap resolves its click action.
        com.zomato.ui.atomiclib.utils.ViewUtils2.setImageData(binding.imageView, homeData.bottomBarData?.trailingImage)
        binding.imageView.setOnClickListener(BottomBarClickListener(homeData.bottomBarData, this))
        val tabs = homeData.tabs.orEmpty()
        val current = pagerAdapter
        if (current != null && current.tabs.map { it.id } == tabs.map { it.id }) {
            for (i in 0 until current.count) (current.getFragment(i) as? com.application.zomato.tabbed.fragment.TabsFragment)?.apply { refreshTabs(); reloadTabs() }
            return
        }
        val adapter = HomePagerAdapter(supportFragmentManager, tabs)
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        val bar = binding.bottomNavigationBar
        bar.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            bar.addView(ZTextView(this).apply {
                text = tab.title
                gravity = Gravity.CENTER
                setOnClickListener {
                    binding.viewPager.currentItem = index
                    bar.selectTab(index, tab.id, tab.title)
                }
            }, LinearLayout.LayoutParams(0, -1, 1f))
        }
        if (tabs.isNotEmpty()) bar.selectTab(0, tabs[0].id, tabs[0].title)
        // Traced once the new tabs' pages have been laid out.
        binding.viewPager.post(HomeTabRenderRunnable(0))
    }

    override fun onDestroy() {
        EventBus.unsubscribe(CartAnalyticsTracker, instantCartObserver)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Whether the home last laid out has a tab of [tab]'s kind. */
    fun hasTab(tab: com.zomato.android.zcommons.tabbed.data.TabEnum): Boolean =
        pagerAdapter?.tabs?.any { it.tabType == tab } == true

    companion object {
        /** A home resource handed on by a posted task: [changes] counts those handed on; each is laid out as a loaded home is. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onResourceChanged(activity: HomeActivity, changes: kotlin.jvm.internal.Ref.IntRef, resource: Resource<*>) {
            changes.element++
            activity.applyHomeResource(resource as Resource<HomeData>)
        }
    }

    /** A home page, by the page key the home is loaded with. */
    class PageType(val pageType: String)

    /** The page this screen shows; null for the city's default home. */
    val pageType: PageType?
        get() = homeViewModel.pageKey?.let { PageType(it) }

    /** Lays the tabs and the bottom bar out again: from the home last loaded, or ([reload]) from a new load. */
    fun updateBottomBar(reload: Boolean) {
        if (reload) reloadHome() else refreshUi()
    }

    /** The gold-mode switch over the home (a floating view of toggle type) and its data. */
    var goldToggleData: com.zomato.android.zcommons.search.goldtoggle.ToggleData? = null
    var goldToggle: com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper? = null

    /** Gold mode as stored: a flip of the switch, here or on another page, changes it. */
    fun goldToggleLiveData(): androidx.lifecycle.LiveData<Boolean> = goldModeLiveData

    private val goldModeLiveData = GoldModeLiveData()

    /** Follows the stored gold mode while observed. */
    class GoldModeLiveData : androidx.lifecycle.LiveData<Boolean>(),
        android.content.SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onActive() {
            value = read()
            BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onInactive() {
            BasePreferencesManager.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onSharedPreferenceChanged(preferences: android.content.SharedPreferences?, key: String?) {
            if (key == com.zomato.android.zcommons.search.goldtoggle.GoldToggleView.GOLD_MODE_KEY) value = read()
        }

        private fun read() = BasePreferencesManager.getBoolean(com.zomato.android.zcommons.search.goldtoggle.GoldToggleView.GOLD_MODE_KEY, false)
    }

    /** The drawer's sensor runs while the drawer is open. */
    private val drawerSensorEnabled = MutableLiveData(false)

    /** Fetches the user's drawer again; it reaches the drawer through the two live data below. */
    override fun refreshData() = homeViewModel.repository.fetchDrawerData(homeViewModel.viewModelScope)

    override fun getDrawerDataLiveData(): LiveData<DynamicDrawerData> =
        Transformations.map(homeViewModel.repository.drawerLiveData) { it?.data }

    /** The drawer's header and side bar; null (the drawer's error state) when the fetch failed. */
    override fun getHeaderDataLiveData(): LiveData<HeaderDataWrapper> =
        Transformations.map(homeViewModel.repository.drawerLiveData) { resource ->
            resource?.data?.let { HeaderDataWrapper(header = it.headerData, sideBarData = it.sideBarData) }
        }

    override fun getSensorEnabledLiveData(): LiveData<Boolean> = drawerSensorEnabled

    override fun onSidebarOpened() = drawerLayout.openDrawer(GravityCompat.START)

    override fun onSidebarDismissed() = drawerLayout.closeDrawer(GravityCompat.START)
}
