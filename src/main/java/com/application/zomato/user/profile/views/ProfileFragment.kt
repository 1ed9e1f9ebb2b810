/*
 * Shows a user's profile page as a tab fragment. During onViewInflated it builds a
 * ProfileViewModel from the arguments written by newInstance, wires the tab pager, header, overlay
 * and a code-built toolbar, and subscribes helper observers to the view model's LiveData streams;
 * each helper gets this fragment and an integer selector. fetchData runs once after that wiring
 * and again on every swipe refresh. The app bar's scroll offset feeds two listeners: one gates
 * pull to refresh, and a StatusBarHelper that setupStatusBar later reads. A global review observer
 * is added with each view and removed in onDestroyView.
 */
package com.application.zomato.user.profile.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.activities.SwitchingClickListener
import com.application.zomato.app.CommonLib
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.brandreferral.view.ViewClickHandler
import com.application.zomato.databinding.ProfileFragmentBinding
import com.application.zomato.faq.views.MultiClickListener
import com.application.zomato.feedingindia.cartPage.view.CartEventObserver
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickDispatcher
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.tabbed.user.UserTabCommunicator
import com.application.zomato.user.ProfileSessionTracker
import com.application.zomato.user.profile.repository.ProfileRequestParams
import com.application.zomato.user.profile.tabs.ProfileTabsAdapter
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.application.zomato.user.usermanager.UserFetcherImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.common.PreferencesManager
import com.zomato.android.zcommons.tabbed.home.base.TabFragment
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.common.PullToRefreshAudioHelperImpl
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.android.baseClasses.StatusBarColorHandler
import com.zomato.ui.android.snippets.network.observable.ReviewUserActionObservable
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.zdatakit.utils.Utils

/**
 * Also a LifecycleObserver, so it can itself be registered on a lifecycle; its view-bound work all
 * happens in onViewInflated.
 */
class ProfileFragment : TabFragment(), LifecycleObserver {

    /**
     * Null until onViewInflated assigns it, so shareProfile returns early and every other use goes
     * through a safe call.
     */
    var viewModel: ProfileViewModel? = null

    /** Whether the page's last reload came from a pull to refresh. */
    var isPullToRefresh = false

    /**
     * Cast from the base class's viewBinding in onViewInflated; null before the view is inflated.
     */
    var binding: ProfileFragmentBinding? = null
    /**
     * Built with childFragmentManager, so the tab pages are child fragments owned by this
     * fragment.
     */
    var pagerAdapter: ProfileTabsAdapter? = null

    /**
     * Assigned near the end of onViewInflated; until then setupStatusBar does nothing.
     */
    var statusBarHelper: StatusBarHelper? = null

    var isInitialized = false

    /**
     * Created once per fragment and attached to the fragment's own lifecycle, not the view
     * lifecycle.
     */
    val pullToRefreshHelper = PullToRefreshAudioHelperImpl()

    /** Added to the global review observable with each view, and removed with it. */
    var reviewActionObserver: ReviewActionObserver? = null

    override fun getLayoutResourceId(): Int = R.layout.profile_fragment

    override fun goToTopLevel(): Boolean = true

    /**
     * Logs a tap event only for links whose scheme equals the literal below and whose host is one
     * of the four listed; every input, including null or empty, is then passed on to be opened.
     */
    fun handleDeepLink(deeplink: String?) {
        if (!deeplink.isNullOrEmpty()) {
            val parsedDeeplink = Uri.parse(deeplink)
            // Putting the literal first keeps the comparison null-safe for URIs with no scheme.
            if ("zomato" == parsedDeeplink.scheme) {
                // A null host or an unlisted host matches no branch, so nothing is logged.
                parsedDeeplink.host?.let {
                    when (it) {
                        "order_history" -> ProfileSessionTracker.trackEvent(
                            "tapped_order_history",
                            "profile_home",
                            "tapped_order_history",
                            eventType = "button_tap"
                        )

                        "tr_history" -> ProfileSessionTracker.trackEvent(
                            "table_bookings_page",
                            "profile_home",
                            "table_bookings_page",
                            eventType = "button_tap"
                        )

                        "gold_home" -> ProfileSessionTracker.trackEvent(
                            "zomato_red_visits_tapped",
                            "profile_home",
                            "zomato_red_visits_tapped",
                            eventType = "button_tap"
                        )

                        "zloyaltywebview" -> ProfileSessionTracker.trackEvent(
                            "user_piggybank",
                            "profile_home",
                            "tapped_piggybank",
                            eventType = "button_tap"
                        )
                    }
                }
            }
        }
        // Skipped only when the fragment is detached and has no context; tracking never blocks the
        // open.
        context?.let { Utils.openDeeplink(it, deeplink, null) }
    }

    /**
     * Logs the share tap first, then builds a share text from the profile's user id and hands it
     * to the system chooser.
     */
    fun shareProfile() {
        val vm = viewModel ?: return
        ProfileSessionTracker.trackEvent(
            "profile_share_tap",
            "profile_home",
            "tapped_profile_share",
            eventType = "button_tap"
        )
        // Id and user of the profile being viewed, both read from the view model's repository.
        val userId = vm.repository.getUserId()
        val user = vm.repository.getUser()
        val name = user?.get_name()
        val link = "https://zoma.to/u/$userId"
        // Viewing your own profile picks the share_user_self wording; any other profile picks
        // share_user_others with that user's name filled in. Either way the profile link is
        // appended.
        val content = if (PreferencesManager.getUserId() == userId) {
            ResourceUtils.getString(R.string.share_user_self) + link
        } else {
            ResourceUtils.formatString(R.string.share_user_others, name) + link
        }
        if (content != null) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, content)
            // createChooser shows the picker every time, titled with the share string, instead of
            // reusing a default app.
            startActivity(Intent.createChooser(sharingIntent, ResourceUtils.getString(R.string.toast_share_longpress)))
        }
    }

    /**
     * Only request code 850 is handled here; every other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            850 -> {
                // Needs both a success result and an intent; a cancelled pick does nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Get image data
                    (data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>)?.let { photoList ->
                        if (!ListUtils.isNullOrEmpty(photoList)) {
                            // Only the first selected photo is uploaded; any further entries in
                            // the list are ignored.
                            val photoPath = photoList[0].imageUri
                            UploadManager.getInstance().uploadProfilePhoto(photoPath)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Setup order matters: binding, view model, pager, observers, first fetch, then toolbar,
     * status bar helper and review observer.
     */
    override fun onViewInflated(view: View, state: Bundle?) {
        lifecycle.addObserver(pullToRefreshHelper)
        binding = viewBinding as ProfileFragmentBinding?
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // Missing arguments or a missing USER_ID entry both fall back to the logged-in user's id,
        // so by default the page shows your own profile.
        val userId = arguments?.getInt("USER_ID_BUNDLE_KEY", PreferencesManager.getUserId())
            ?: PreferencesManager.getUserId()
        val deeplink = arguments?.getString("DEEPLINK_PARAMS_BUNDLE_KEY")
        val requestParams =
            ProfileRequestParams(userId, deeplink, UserFetcherImpl())
        // Scoped to this fragment, so the same view model survives view recreation; the factory
        // and its params are only used when it is first created.
        viewModel = ViewModelProvider(
            this,
            ProfileViewModel.Factory(
                requestParams,
                arguments?.getParcelable<TrackingData>("TRACKING_DATA_BUNDLE_KEY")
            )
        )
            .get(ProfileViewModel::class.java)

        pagerAdapter = ProfileTabsAdapter(childFragmentManager)
        binding?.viewPager?.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        binding?.viewPager?.setOffscreenPageLimit(5)
        // The view model itself receives page change callbacks; it was assigned just above, so it
        // is non-null here.
        binding?.viewPager?.addOnPageChangeListener(viewModel!!)
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

        viewModel?.headerData?.observe(viewLifecycleOwner) { headerViewModel ->
            binding?.profileHeader?.setData(headerViewModel)
        }
        viewModel?.overlayData?.observe(viewLifecycleOwner) { data ->
            binding?.overlay?.setItem(data)
        }

        // Mirrors the refresh flag onto the swipe layout's spinner; a second observer on the same
        // stream is added further down.
        viewModel?.isRefreshing?.observe(viewLifecycleOwner) { isRefreshing ->
            binding?.swipeRefreshLayout?.setRefreshing(isRefreshing!!)
        }

        // The highlight view is optional; when present it gets a red fill with a white stroke, and
        // all eight radius values (x and y for four corners) are the same base spacing.
        view.findViewById<View>(R.id.highlight)?.let {
            val radii = ResourceUtils.getDimension(R.dimen.sushi_spacing_base).let { floatArrayOf(it, it, it, it, it, it, it, it) }
            ViewUtils2.setRoundedBackground(
                it, ResourceUtils.getColor(R.color.sushi_red_500), radii,
                ResourceUtils.getColor(R.color.sushi_white), ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
            )
        }

        // Several helper classes are reused across streams with different selectors, for example
        // ProfilePageObserver with 0 for pageData and with 1 for pageEvent.
        viewModel?.pageData?.observe(viewLifecycleOwner, ProfilePageObserver(this, 0))
        viewModel?.navigationEvent?.observe(viewLifecycleOwner, ProfileNavigationObserver(this, 0))
        viewModel?.bottomSheetEvent?.observe(viewLifecycleOwner, ProfileSheetObserver(this, 0))
        viewModel?.pageEvent?.observe(viewLifecycleOwner, ProfilePageObserver(this, 1))
        viewModel?.openScreenEvent?.observe(viewLifecycleOwner, ProfileNavigationObserver(this, 1))
        viewModel?.confirmationEvent?.observe(viewLifecycleOwner, ProfileDialogObserver(this, 1))
        viewModel?.errorToastEvent?.observe(viewLifecycleOwner, ProfileToastObserver(this, 1))
        viewModel?.messageEvent?.observe(viewLifecycleOwner, ProfileSnackbarObserver(this, 1))
        viewModel?.reloadEvent?.observe(viewLifecycleOwner, ProfileRefreshObserver(this, 1))
        viewModel?.bookmarkEvent?.observe(viewLifecycleOwner, ActionSheetObserver(this, 17))
        viewModel?.actionSheetEvent?.observe(viewLifecycleOwner, ProfileSheetObserver(this, 1))
        viewModel?.dialogEvent?.observe(viewLifecycleOwner, ProfileDialogObserver(this, 0))
        viewModel?.toastEvent?.observe(viewLifecycleOwner, ProfileToastObserver(this, 0))
        viewModel?.snackbarEvent?.observe(viewLifecycleOwner, ProfileSnackbarObserver(this, 0))
        viewModel?.isRefreshing?.observe(viewLifecycleOwner, ProfileRefreshObserver(this, 0))
        // The emitted value is ignored; every image detail is read from headerViewModel at the
        // time of the emission.
        viewModel?.profileImageData?.observe(viewLifecycleOwner) { _ ->
            val text = binding?.profileHeader?.binding?.overlayTextView
            val image = binding?.profileHeader?.binding?.profileImageView
            val overlayImageView = binding?.profileHeader?.binding?.overlayImageView
            var consumed = false
            overlayImageView?.let {
                // The overlay image is loaded whenever its view exists, whichever of text or image
                // ends up shown.
                ViewUtils2.loadImage(overlayImageView, viewModel?.headerViewModel?.profileImage?.overlayImage, null)
            }
            image?.let {
                val header = viewModel?.headerViewModel
                // With no header view model, null is loaded into the image view.
                val imageData = if (header != null) {
                    // The image url is blanked when the image is restricted for someone else's profile
                    val imageUrl = if (header.isImageRestricted() && !header.isOwnProfile) "" else header.imageUrl
                    imageUrl?.let { url ->
                        ImageData(url).apply {
                            // Both sides use the size_80 dimension, so the requested image is
                            // square.
                            width = resources.getDimensionPixelSize(R.dimen.size_80)
                            height = resources.getDimensionPixelSize(R.dimen.size_80)
                        }
                    }
                } else {
                    null
                }
                ViewUtils2.loadImage(image, imageData, null)
            }
            // Overlay text takes priority: when present, and the text view exists, the text is
            // shown and the profile image hidden.
            viewModel?.headerViewModel?.profileImage?.overlayTextData?.takeIf { text != null }?.let { overlayTextData ->
                text?.setVisibility(View.VISIBLE)
                image?.setVisibility(View.GONE)
                text?.let {
                    ViewUtils2.setTextData(
                        text, ZTextData.Companion.create(29, overlayTextData)
                    )
                }
                ViewUtils2.setBackgroundColorAndGradient(
                    text!!,
                    viewModel?.headerViewModel?.profileImage?.bgColor,
                    viewModel?.headerViewModel?.profileImage?.gradient,
                    resources.getDimension(R.dimen.size_68)
                )
                // Marks that the text branch ran, so the fallback below does not undo it.
                consumed = true
            }
            // Without overlay text the image is shown again, which also reverses an earlier
            // emission that showed text.
            if (!consumed) {
                text?.setVisibility(View.GONE)
                image?.setVisibility(View.VISIBLE)
            }
        }
        // Called only after all observers above are registered.
        viewModel?.fetchData()

        (viewBinding as ProfileFragmentBinding?)?.root?.findViewById<View>(R.id.status_bar_dummy)?.layoutParams?.height =
            ViewUtils.getStatusBarHeight()

        // The toolbar container and app bar come from the header's own binding.
        val collapsingContainer = binding?.profileHeader?.binding?.toolbarContainer
        val appbarLayout = binding?.profileHeader?.binding?.appBar as? AppBarLayout
        val swipeRefreshLayout: SwipeRefreshLayout? =
            binding?.root?.findViewById<com.zomato.ui.lib.utils.SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        // Pull to refresh only works while the app bar is fully expanded
        appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefreshLayout?.isEnabled = verticalOffset == 0
        })

        // A swipe repeats the same fetch as the initial load.
        swipeRefreshLayout?.setOnRefreshListener { viewModel?.fetchData() }

        // Built in code and inserted into the header's collapsing container below; toolbarEvent
        // updates reach it through CartEventObserver.
        val toolbar = ZToolBar(
            context, ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION
        )
        viewModel?.toolbarEvent?.observe(
            viewLifecycleOwner, CartEventObserver(toolbar, 15)
        )

        collapsingContainer?.addView(toolbar)

        // setting the arrow and toolbar background
        val tab = getFromParent(UserTabCommunicator::class.java)

        // Stays 0 unless a parent UserTabCommunicator asks for a back icon, in which case it is 2.
        var leftIconType = 0
        if (tab != null) {
            if (tab.shouldShowBackIcon()) {
                leftIconType = 2
            }
        }

        toolbar.setLeftIconType(leftIconType)
        // The parent tab passed to the listener may be null when the fragment has no such parent.
        toolbar.setOnLeftIconClickListener(SwitchingClickListener(tab, 10))
        toolbar.setLeftIconVisible(true)
        toolbar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
        toolbar.setCustomToolbarColor(ResourceUtils.getColor(R.color.color_transparent))
        toolbar.setToolbarIconsColor(ResourceUtils.getColor(R.color.sushi_white))

        // && binds tighter than ||, so this reads: logged in, or a parent tab exists and wants
        // toolbar actions.
        if (CommonLib.isUserLoggedIn() || tab != null && tab.showToolbarActions()) {
            // Same fallback as the first lookup: no argument means the logged-in user's own id.
            val requestedUserId = arguments?.getInt("USER_ID_BUNDLE_KEY", PreferencesManager.getUserId()) ?: PreferencesManager.getUserId()

            // Own profile: the notification count and push updates are routed to the toolbar, the
            // first action shows a share icon, and the second action is hidden but still gets a
            // listener.
            if (requestedUserId == PreferencesManager.getUserId()) {
                viewModel?.notificationCount?.observe(viewLifecycleOwner, NotificationCountObserver(this, toolbar, 0))
                context?.let {
                    PushReceiver(
                        it, this, PushNotificationListener(this, toolbar)
                    )
                }

                ResourceUtils.getString(R.string.icon_font_bell_fill)
                toolbar.setFirstActionIconFontSource(ResourceUtils.getString(R.string.icon_font_share_thick))
                toolbar.setFirstIconVisibility(true)
                toolbar.setSecondActionVisibility(View.GONE)
                toolbar.setOnFirstActionClickListener(MultiClickListener(this, 17))
                toolbar.setOnSecondActionClickListener(ViewClickHandler(this, 19))
            } else {
                // Someone else's profile: only the share icon is shown, with a different click
                // helper.
                toolbar.setFirstIconVisibility(true)
                toolbar.setFirstActionIconFontSource(ResourceUtils.getString(R.string.icon_font_share_thick))
                toolbar.setSecondActionVisibility(View.GONE)
                toolbar.setOnFirstActionClickListener(GenericFormClickDispatcher(
                    this, 9
                ))
            }
        } else {
            // Logged out with no tab actions: no actions are configured and the toolbar turns
            // black instead of transparent.
            toolbar.setSecondActionVisibility(View.GONE)
            toolbar.setCustomToolbarColor(ResourceUtils.getColor(R.color.sushi_black))
            toolbar.setToolbarIconsColor(ResourceUtils.getColor(R.color.sushi_white))
        }

        // The status bar handler comes from a parent and may be null; setupStatusBar then has
        // nothing to color.
        statusBarHelper = StatusBarHelper(
            toolbar,
            getFromParent(StatusBarColorHandler::class.java)
        )
        val appBarLayout = binding?.profileHeader?.binding?.appBar as? AppBarLayout
        // Added alongside the pull-to-refresh listener on the same app bar, so both react to every
        // offset change.
        appBarLayout?.addOnOffsetChangedListener(statusBarHelper)

        // A new observer per view, kept in the field so onDestroyView can remove that same
        // instance.
        reviewActionObserver = ReviewActionObserver(this)
        ReviewUserActionObservable.getInstance()
            .addObserver(reviewActionObserver)
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, pairing with the add at the end of onViewInflated.
        ReviewUserActionObservable.getInstance().deleteObserver(reviewActionObserver)
        super.onDestroyView()
    }

    companion object {
        /**
         * Writes the keys that onViewInflated reads. Tracking data is omitted when null, and the
         * deeplink is stored as Serializable but read back with getString, which works because it
         * is a String.
         */
        fun newInstance(userId: Int, trackingData: TrackingData?, deeplinkParams: String?) = ProfileFragment().apply {
            arguments = Bundle().apply {
                putInt("USER_ID_BUNDLE_KEY", userId)
                trackingData?.let {
                    putParcelable("TRACKING_DATA_BUNDLE_KEY", it)
                }
                putSerializable(
                    "DEEPLINK_PARAMS_BUNDLE_KEY",
                    deeplinkParams
                )
            }
        }
    }

    /**
     * Blends BASE_COLOR with the helper's current alpha and pushes the result to the status bar
     * handler; it does nothing before onViewInflated creates the helper or when no handler was
     * found.
     */
    override fun setupStatusBar() {
        statusBarHelper?.let { helper ->
            helper.statusBarHandler?.setStatusBarColor(
                StatusBarHelper.getStatusBarColor(StatusBarHelper.blendColor(StatusBarHelper.BASE_COLOR, helper.alpha))
            )
        }
    }

}
