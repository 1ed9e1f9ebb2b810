/*
 * Builds and drives a side-menu screen: a header card with a profile image or initials, a progress
 * ring, a top banner gated by a dismiss-count rule and a bottom strip, plus a list of drawer items
 * and a two-item footer. The host context supplies data through DrawerCallbacks live data. Header
 * data goes straight into onHeaderDataChanged, while list data and the footer and profile fields
 * flow through DrawerViewModel and the observers set up in onViewCreated. refresh() shows a
 * loading overlay and asks the host for data, and a later null header turns that overlay into an
 * error with a retry. Login, the ordering refresh event, a profile-update preference flag and
 * several taps all lead back to reloading, while accelerometer readings tilt one header image and
 * the companion keeps per-user banner dismiss counts in preferences.
 */
package com.application.zomato.user.drawer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.loginConsent.TaggedClickListener
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.tabbed.data.ProgressData
import com.application.zomato.tabbed.data.TabData
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.utils.OrderingEvents
import com.library.zomato.ordering.views.actionBar.ActionBarVR
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoginListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.CommonsResultObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventSubscriber
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZButtonWithBadgeView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.data.interfaces.TopLevelNavigator
import com.zomato.ui.lib.organisms.separator.resseparator.SeperatorItemVR
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ListItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ListingViewRenderer
import java.util.HashMap

/**
 * Implements TopLevelNavigator for scroll-to-top, SensorEventListener for the tilting image and
 * UserLoginListener so a login reloads the drawer; the login registration lasts from onAttach to
 * onDestroy.
 */
class DrawerFragment :
        Fragment(),
        TopLevelNavigator,
        SensorEventListener,
        UserLoginListener {
    /**
     * Set in onAttach only when the context implements DrawerCallbacks, and cleared in onDetach;
     * while it is null, every data request and navigation call made through it here does nothing.
     */
    var callback: DrawerCallbacks? = null
    /**
     * Created in onCreateView and dropped in onDestroyView, so each new view gets a new adapter.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so the same instance comes back
     * when the view is recreated while the fragment lives.
     */
    var viewModel: DrawerViewModel? = null
    private var clickHandler: DrawerClickHandlerImpl? = null
    /**
     * Neither this nor sensor is assigned in this class; with a null manager every register and
     * unregister call here is a no-op.
     */
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    /**
     * The header's gold gradient image, which onSensorChanged rotates with the device's tilt.
     */
    var rotatingImage: ImageView? = null
    var toolbar: Toolbar? = null
    /**
     * Hidden while loading or on error, and shown once header data arrives.
     */
    private var mainContent: LinearLayout? = null
    private var toolbarActions: LinearLayout? = null
    /**
     * Parent of most views looked up in onViewCreated; it also receives the top banner's gradient.
     */
    private var headerView: View? = null
    private var footerView: View? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var rootLayout: FrameLayout? = null
    /**
     * Switches between loading, hidden and error states; in this class refresh() and
     * onHeaderDataChanged are its only writers.
     */
    private var noContentOverlay: NitroOverlay<NitroOverlayData>? = null
    private var profileHeaderContainer: LinearLayout? = null
    private var profileImageContainer: FrameLayout? = null
    private var firstItemTitle: ZTextView? = null
    private var secondItemTitle: ZTextView? = null
    var topContainer: LinearLayout? = null
    private var fallbackImage: ZRoundedImageView? = null
    private var animatedImage: ZLottieAnimationView? = null
    private var topContainerTitle: StaticTextView? = null
    private var rightIconContainer: FrameLayout? = null
    private var rightIcon: StaticIconView? = null
    private var profileContainer: LinearLayout? = null
    private var bgImage: ZRoundedImageView? = null
    /** The header's background image, which the gold gradient is drawn on. */
    val gradientBackgroundView: View? get() = bgImage
    private var image: ZCircularImageView? = null
    private var text: ZTextView? = null
    private var overlayImage: ZCircularImageView? = null
    private var progressBar: ZProgressBar? = null
    private var progressText: LinearLayout? = null
    private var progressPercentage: ZTextView? = null
    private var progressImage: ZRoundedImageView? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var bottomButton: ZButton? = null
    private var bottomSeparator: GenericSeparatorView? = null
    private var bottomContainer: LinearLayout? = null
    private var bottomContainerImage: ZRoundedImageView? = null
    private var bottomContainerTitle: ZTextView? = null
    private var tag: ZTag? = null
    private var bottomContainerRightImage: ZRoundedImageView? = null

    /**
     * A Float dimension used as the corner radius for the header, profile card, footer, banner and
     * bottom strip; converted to Int where a helper needs it.
     */
    private val extraSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Pixel offsets used as the tag's horizontal and vertical padding in the bottom strip.
     */
    private val macroSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val microSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Toolbar buttons report their action here. A null action is dropped, so observers of
     * actionItemClickEvent only get results from buttons that had data, and postValue hands the
     * result over to the main thread.
     */
    val actionClickListener = object : ZButtonWithBadgeView.ClickListener {
        override fun onButtonClicked(data: ActionItemData?) {
            if (data != null) {
                viewModel?.actionItemClickEvent?.postValue(CommonsResult(data))
            }
        }
    }

    /**
     * Reacts to the ordering refresh event by asking the host for new data directly, without the
     * loading overlay that refresh() shows first.
     */
    val eventListener = EventSubscriber {
        callback?.refreshData()
    }

    /**
     * Both registrations here are undone in onDestroy, so they span the fragment's life from
     * attach to destroy, including periods without a view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host that does not implement DrawerCallbacks leaves callback null instead
        // of throwing.
        callback = context as? DrawerCallbacks
        UserLoggedInCallBackListener.register(this)
        EventBus.subscribe(OrderingEvents.refreshEvent, eventListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the adapter is built below, since three of its renderers take the view
        // model as their listener.
        viewModel = ViewModelProvider(this@DrawerFragment).get(DrawerViewModel::class.java)
        // Its clicks resolve their actions on the host activity; one handler for this fragment.
        if (clickHandler == null) clickHandler = DrawerClickHandlerImpl(java.lang.ref.WeakReference(requireActivity()), viewModel)

        // Six renderers cover the drawer list's item types; DrawerImageTextListener is given the
        // fragment itself.
        adapter = UniversalAdapter(
            listOf(
                ImageTextViewRendererType12(DrawerImageTextListener(this)),
                ActionBarVR(viewModel),
                ListingViewRenderer(viewModel),
                ZTextVR(),
                SeperatorItemVR(),
                ListItemVR(viewModel)
            )
        )

        val layoutId = R.layout.layout_drawer
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors onAttach: drops the login listener and the refresh-event subscription so neither
        // calls into a destroyed fragment.
        UserLoggedInCallBackListener.unregister(this)
        EventBus.unsubscribe(OrderingEvents.refreshEvent, eventListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The list view is gone, and the next onCreateView builds a fresh adapter.
        adapter = null
    }

    override fun onDetach() {
        // Cleared before super so the host context is not held after detach.
        callback = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Stops accelerometer updates whenever the fragment pauses; onResume registers them again
        // if the host still allows it.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        // The flag is cleared before reloading, so one profile update leads to exactly one reload,
        // on the next resume.
        if (BasePreferencesManager.getBoolean("is_profile_update_called", false)) {
            BasePreferencesManager.putBoolean("is_profile_update_called", false)
            callback?.refreshData()
        }
        super.onResume()
        // Reads the live data's current value instead of waiting for an emission; a null value
        // counts as disabled.
        val shouldRegisterSensor = callback?.getSensorEnabledLiveData()?.value == true
        if (shouldRegisterSensor) {
            // The four-argument overload takes SENSOR_DELAY_UI both as the sampling period and as
            // the maximum report latency.
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /**
     * Binds one header update, or on null shows the error overlay. Sections are bound in order:
     * profile image or initials text, colors and gradient, progress ring, bottom strip, then the
     * top banner. Most sections hide their views when their data is absent.
     */
    fun onHeaderDataChanged(headerDataWrapper: HeaderDataWrapper?) {

        if (headerDataWrapper != null) {
            // The data came: the content shows in place of refresh()'s loading overlay.
            mainContent?.visibility = View.VISIBLE
            noContentOverlay?.setItem(DineUtils.getHiddenOverlayData())
            // Assigned through value, not postValue, so this method must run on the main thread.
            viewModel?.headerData?.value = headerDataWrapper

            val data = headerDataWrapper.headerData

            //  Fallback Handling
            val isLocationfetchOnImageTextEnabled = data?.image != null &&
                    data.image?.overlayText != null &&
                    text != null

            if (isLocationfetchOnImageTextEnabled) {
                // In initials mode the text takes the photo's place, drawn in size type 25 on a
                // background rounded by size_68.
                text?.visibility = View.VISIBLE
                image?.visibility = View.GONE

                text?.let { textView ->
                    ViewUtils2.setZTextData(
                        textView, ZTextData.Companion.create(
                            25, data?.image?.overlayText
                        )
                    )
                }

                //  making the color circular
                text?.let { textView ->
                    ViewUtils2.setBackgroundColorWithRadius(
                        textView,
                        data?.image?.bgColor,
                        data?.image?.gradient,
                        resources.getDimension(R.dimen.size_68)
                    )
                } ?: run {
                    image?.visibility = View.VISIBLE
                    text?.visibility = View.GONE
                }
            } else {
                image?.visibility = View.VISIBLE
                text?.visibility = View.GONE
            }

            overlayImage?.let {
                ViewUtils2.loadImage(it, data?.overlayImage, null)
            }
            // Falls back to white when there is no context or no color comes back from the data.
            profileContainer?.setBackgroundColor(
                context?.let { safeContext ->
                    ViewUtils2.getColorFromData(safeContext, data?.bgColor)
                } ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            ViewUtils2.setRoundedCorners(extraSpacing, 0, headerView)
            // post delays the gradient to a later turn of the main loop, after the solid color
            // above and after queued layout work on the container.
            profileContainer?.post {
                profileContainer?.let {
                    ViewUtils2.setGradientBackground(
                        view = it,
                        orientation = GradientDrawable.Orientation.TL_BR,
                        radius = extraSpacing.toInt(),
                        gradientColorData = data?.gradientColorData,
                    )
                }
            }

            // A header without a progress object hides both the ring and its label.
            data?.progressImageObject
                ?.run {
                    progressBar?.visibility = View.VISIBLE
                    progressText?.visibility = View.VISIBLE
                    val previousProgress = fromProgressData?.progress
                    val currentProgress = toProgressData?.progress

                    // The ring and label show when at least one of the two progress values exists.
                    if (currentProgress == null && previousProgress == null) {
                        progressText?.visibility = View.GONE
                        progressBar?.visibility = View.GONE
                    } else {
                        progressText?.visibility = View.VISIBLE
                        progressBar?.visibility = View.VISIBLE
                    }

                    // Shares the newer progress through HomeRepoProvider's instance, falling back
                    // to the older one; with both null it stores null.
                    HomeRepoProvider.getInstance().apply {
                        profileProgress = currentProgress ?: previousProgress
                    }

                    // Only a real change animates. From 40 to 60, the 'to' label is bound, the bar
                    // is set to 40 and ofInt drives its progress property up to 60 over 2000 ms.
                    if (currentProgress != null && previousProgress != null
                        && currentProgress != previousProgress
                    ) {
                        bindProgressData(toProgressData)
                        previousProgress.let {
                            progressBar?.progress = it
                        }
                        progressBar?.let {
                            ObjectAnimator.ofInt(it, "progress", previousProgress, currentProgress)
                        }?.apply {
                            duration = 2000
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationStart(animation: Animator) {}
                            })
                        }?.start()
                    } else if (currentProgress == null) {
                        // Reached when only the previous value exists, or neither does: with 30
                        // and null the bar shows 30 with the 'from' label; with both null it shows
                        // 0.
                        progressBar?.progress = previousProgress ?: 0
                        bindProgressData(fromProgressData)
                    } else {
                        // Covers equal values such as 50 and 50, and a current value with no
                        // previous one; the bar jumps straight to the target with no animation.
                        progressBar?.progress = currentProgress
                        bindProgressData(toProgressData)
                    }
                    // Percentage-image switching logic
                    if (toProgressData?.image == null) {
                        // The percentage text shows only when the target step has no image;
                        // otherwise the image shows in its place.
                        progressPercentage?.visibility = View.VISIBLE
                        progressImage?.visibility = View.GONE
                    } else {
                        progressPercentage?.visibility = View.GONE
                        progressImage?.visibility = View.VISIBLE
                        progressImage?.let {
                            ViewUtils2.setImage(it, toProgressData?.image)
                        }
                    }
                }
                ?: run {
                    progressBar?.visibility = View.GONE
                    progressText?.visibility = View.GONE
                }

            val bottomContainerData = data?.bottomContainer

            // The separator shows only when the strip defines a top separator; its type object
            // receives the separator's color and background before being passed on.
            bottomContainerData?.topSeparator?.let { topSeparator ->
                bottomSeparator?.visibility = View.VISIBLE
                bottomSeparator?.let {
                    it.setData(
                        topSeparator.snippetConfigSeparatorType?.apply {
                            setColorData(topSeparator.colorData)
                            setBgColor(topSeparator.bgColor)
                        }
                    )
                }
            }
                ?: run {
                    bottomSeparator?.visibility = View.GONE
                }

            // The bottom strip binds its title, left and right images, click, tag and impression
            // together, and hides as one block when absent.
            if (bottomContainerData != null) {
                bottomContainer?.visibility = View.VISIBLE
                bottomContainer?.let { ViewUtils2.clipToRoundedCorners(it, extraSpacing) }
                bottomContainer?.setBackgroundColor(
                    context?.let { safeContext ->
                        ViewUtils2.getColorFromData(safeContext, bottomContainerData.bgColor)
                    } ?: ResourceUtils.getColor(R.color.sushi_white)
                )
                bottomContainerTitle?.let {
                    ViewUtils2.setZTextData(
                        it,
                        ZTextData.Companion.create(
                            12,
                            bottomContainerData.title,
                            color = R.color.sushi_grey_600
                        )
                    )
                }

                bottomContainerImage?.let {
                    ImageUtils.setImageDimensions(
                        it,
                        bottomContainerData.imageData,
                        R.dimen.size_77,
                        R.dimen.size21
                    )
                    ViewUtils2.loadImage(it, bottomContainerData.imageData, null)
                }

                bottomContainerRightImage?.let {
                    ImageUtils.setImageDimensions(
                        it,
                        bottomContainerData.rightImageData,
                        R.dimen.size_26,
                        R.dimen.size_26
                    )
                    ViewUtils2.loadImage(it, bottomContainerData.rightImageData, null)
                }

                // The click posts the strip's action on the same event that the toolbar buttons
                // use.
                bottomContainer?.setOnClickListener {
                    viewModel?.actionItemClickEvent?.postValue(
                        CommonsResult(bottomContainerData.action)
                    )
                }

                bottomContainerData.tagData
                    ?.let { tagData ->
                        tag?.visibility = View.VISIBLE
                        tag?.setTagData(tagData)
                        tag?.setBackgroundColorOrGradient(tagData)
                        // The tag font maps to a size type, defaulting to 14 when the tag text has
                        // no font. The dimension resource for that type is applied in pixels, so
                        // it is not scaled a second time.
                        tag?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(
                                ZTextView.Companion.getTextSizeRes(
                                    tagData.tagText?.font?.let { font ->
                                        ViewUtils2.getTextSizeType(font)
                                    } ?: 14
                                )
                            )
                        )
                        tag?.let { it.setPadding(macroSpacing, microSpacing, macroSpacing, microSpacing) }
                    }
                    ?: run {
                        tag?.visibility = View.GONE
                    }

                // Fires on every header update that carries a bottom strip, whenever the tracking
                // provider chain is present.
                d_2.u_2?.getTrackingProvider()?.trackImpression(bottomContainerData)
            } else {
                bottomContainer?.visibility = View.GONE
            }

            val topContainerData = data?.topContainer

            // The session-and-count rule decides before the banner data is even checked; the count
            // key matches the one the dismiss observer in onViewCreated writes to.
            if (shouldShowBanner(
                    "sidemenu_banner_dismiss_session_id",
                    "sidemenu_banner_user_dismiss_count"
                )
            ) {

                if (topContainerData != null) {
                    topContainer?.visibility = View.VISIBLE
                    // The banner's gradient is painted on the whole header view, not on the
                    // banner, running bottom-left to top-right.
                    headerView?.let {
                        ViewUtils2.setGradientBackground(
                            view = it,
                            orientation = GradientDrawable.Orientation.BL_TR,
                            radius = extraSpacing.toInt(),
                            gradientColorData = topContainerData.gradientColorData
                        )
                    }
                    ViewUtils2.setCornerRadii(extraSpacing, 0, topContainer)
                    topContainerTitle?.let {
                        StaticViewBinder.setTextData(
                            it,
                            ZTextData.Companion.create(
                                21,
                                topContainerData.title,
                                maxLines = 2,
                                ellipsize = TextUtils.TruncateAt.END,
                            ),
                            setVisibility = true
                        )
                    }
                    StaticViewBinder.setIconData(
                        rightIcon,
                        ZIconData.Companion.create(topContainerData.rightIcon)
                    )
                    // The icon background falls back to sushi_red_100 when there is no context or
                    // no color.
                    rightIcon?.let {
                        ChatUiHelper.setIconBackgroundColor(
                            it,
                            context?.let { safeContext ->
                                ViewUtils2.getColorFromData(safeContext, topContainerData.rightIcon?.bgColor)
                            } ?: ResourceUtils.getColor(R.color.sushi_red_100)
                        )
                    }
                    // With animation data the static image hides and the animated view binds it.
                    // The run block runs whenever the chain to the animation data yields null,
                    // which includes a missing image or missing animation data.
                    topContainerData.image
                        ?.let { imageData ->
                            imageData.animationData
                                ?.let { animationData ->
                                    fallbackImage?.visibility = View.GONE
                                    animatedImage?.setAnimationData(animationData)
                                }
                        }
                        ?: run {
                            animatedImage?.visibility = View.GONE
                            fallbackImage?.let {
                                ViewUtils2.setImageData(
                                    it, topContainerData.image?.animationData?.fallbackImage
                                )
                            }
                        }
                    // Set on every bind: if the animation fails, the animated view hides and the
                    // fallback image from the same data shows in its place.
                    animatedImage?.setFailureListener {
                        animatedImage?.visibility = View.GONE
                        fallbackImage?.visibility = View.VISIBLE
                        fallbackImage?.let { imageView ->
                            ViewUtils2.setImageData(
                                imageView, topContainerData.image?.animationData?.fallbackImage
                            )
                        }
                    }
                    // The close icon and a tap on the banner go to different host callbacks,
                    // onSidebarDismissed and onSidebarOpened.
                    rightIconContainer
                        ?.setOnClickListener {
                            callback?.onSidebarDismissed()
                        }

                    topContainer?.setOnClickListener {
                        callback?.onSidebarOpened()
                    }
                } else {
                    topContainer?.visibility = View.GONE
                }

            } else {
                topContainer?.visibility = View.GONE
            }

        } else {
            // No data: the content hides, and the error overlay's retry goes through refresh(),
            // which shows loading again.
            mainContent?.visibility = View.GONE
            noContentOverlay?.setItem(DineUtils.getErrorOverlayData { refresh() })
        }
    }

    /**
     * Public entry point to refresh(), used by onTabDataChanged.
     */
    fun refreshDrawer() = refresh()

    /**
     * Shows the loading overlay and hides the content before asking the host, so the screen stays
     * in loading until onHeaderDataChanged receives a value or a null.
     */
    private fun refresh() {
        noContentOverlay?.setItem(DineUtils.getLoadingOverlayData())
        mainContent?.visibility = View.GONE
        callback?.refreshData()
    }

    /**
     * Scrolls the list to the top and always reports the request as handled.
     */
    override fun goToTopLevel(): Boolean {
        ScrollHelper.scrollToTop(recyclerView, adapter)
        return true
    }

    /**
     * Binds one progress step's label and colors. It gets the target step when the progress moves
     * or stays, and the previous step when no target value exists.
     */
    fun bindProgressData(progressData: ProgressData?) {
        progressPercentage?.let {
            ViewUtils2.setZTextData(
                it,
                ZTextData.Companion.create(
                    22, progressData?.title,
                    color = R.color.sushi_white
                )
            )
        }
        // Tapping the label reloads the drawer; the listener is set again on each bind.
        progressPercentage?.setOnClickListener { refresh() }
        progressData?.bgColor?.let {
            progressBar?.setProgressColor(it)
        }
        // The label's background gets the step color with a white stroke, and is left unchanged
        // when there is no context or no color.
        context?.let { safeContext ->
            ViewUtils2.getColorFromData(safeContext, progressData?.bgColor)?.let { color ->
                ViewUtils.setBackgroundWithStroke(
                    progressText,
                    color,
                    ResourceUtils.getDimension(R.dimen.dimen_10),
                    resources.getColor(R.color.white),
                    resources.getDimension(R.dimen.dimen_2).toInt()
                )
            }
        }
    }

    /**
     * Accuracy changes need no handling here.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Maps the x-axis acceleration to rotation at 25 degrees per m/s²: a reading of 2.0 turns the
     * image 50 degrees and -1.0 turns it -25. Events from other sensors are ignored.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val sensor = event?.sensor
        val isEventAccelerometer = sensor != null && sensor.type == Sensor.TYPE_ACCELEROMETER

        if (isEventAccelerometer) {
            rotatingImage?.rotation = ((event?.values?.get(0) ?: 0.0f) * 25)
        }
    }

    /**
     * A login reloads the drawer behind the loading overlay.
     */
    override fun userHasLoggedIn() {
        refresh()
    }

    /**
     * Looks up views, wires clicks and observers, then calls refresh(). Observers use
     * viewLifecycleOwner, so they stop with the view and are not doubled when the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        mainContent = view.findViewById(R.id.main_content)
        val toolbarLayout: FrameLayout? = view.findViewById(R.id.toolbar_layout)
        toolbarActions = view.findViewById(R.id.ll_toolbar_actions)
        headerView = view.findViewById(R.id.header)
        footerView = view.findViewById(R.id.footer)
        recyclerView = view.findViewById(R.id.rv)
        rootLayout = view.findViewById(R.id.root)
        noContentOverlay = view.findViewById(R.id.no_content)
        // Most views live inside the header, so they are found through headerView; a missing
        // header leaves them all null and their bindings do nothing.
        profileHeaderContainer = headerView?.findViewById(R.id.profile_header_container)
        profileImageContainer = headerView?.findViewById(R.id.profile_image_container)
        rotatingImage = headerView?.findViewById(R.id.gold_gradient_image)
        topContainer = headerView?.findViewById(R.id.top_container)
        fallbackImage = headerView?.findViewById(R.id.fallbackImage)
        animatedImage = headerView?.findViewById(R.id.animatedImage)
        topContainerTitle = headerView?.findViewById(R.id.top_container_title)
        rightIconContainer = headerView?.findViewById(R.id.right_icon_container)
        rightIcon = headerView?.findViewById(R.id.right_icon)
        profileContainer = headerView?.findViewById(R.id.profile_container)
        bgImage = headerView?.findViewById(R.id.bg_image)
        image = headerView?.findViewById(R.id.image)
        text = headerView?.findViewById(R.id.text)
        overlayImage = headerView?.findViewById(R.id.overlay_image)
        progressBar = headerView?.findViewById(R.id.pb_circle)
        progressText = headerView?.findViewById(R.id.progressText)
        progressPercentage = headerView?.findViewById(R.id.progessPercentage)
        progressImage = headerView?.findViewById(R.id.progessImage)
        val container: LinearLayout? = headerView?.findViewById(R.id.data_container)
        title = headerView?.findViewById(R.id.title)
        subtitle = headerView?.findViewById(R.id.subtitle)
        bottomButton = headerView?.findViewById(R.id.bottom_button)
        bottomSeparator = headerView?.findViewById(R.id.bottom_container_top_separator)
        bottomContainer = headerView?.findViewById(R.id.bottom_container)
        bottomContainerImage = headerView?.findViewById(R.id.bottom_container_image)
        bottomContainerTitle = headerView?.findViewById(R.id.bottom_container_title)
        tag = headerView?.findViewById(R.id.tag)
        bottomContainerRightImage = headerView?.findViewById(R.id.bottom_container_right_image)
        firstItemTitle = footerView?.findViewById(R.id.first_item_title)
        secondItemTitle = footerView?.findViewById(R.id.second_item_title)

        // Index 0 identifies the first footer item to the view model.
        firstItemTitle?.setOnClickListener { viewModel?.onSideBarItemClicked(0) }
        secondItemTitle?.setOnClickListener(TaggedClickListener(this, 8))
        profileHeaderContainer?.setOnClickListener { viewModel?.onProfileHeaderClicked() }
        bottomButton?.setOnClickListener { refresh() }

        // Returns the insets unchanged to whoever dispatched them.
        rootLayout?.setOnApplyWindowInsetsListener { _, windowInsets ->
            windowInsets
        }

        // The toolbar shows only when the arguments hold ShouldShowToolbar as true; otherwise it
        // is gone and the header gets sushi_spacing_base as top padding.
        if (arguments?.get("ShouldShowToolbar") as? Boolean == true) {
            toolbar?.visibility = View.VISIBLE
            // The back arrow is searched from the toolbar's root view, that is, the whole
            // hierarchy the toolbar is attached to.
            toolbar?.rootView?.run {
                val toolbarArrowBack: ZIconFontTextView? = findViewById(R.id.toolbarArrowBack)
                toolbarArrowBack?.setOnClickListener {
                    callback?.onSidebarDismissed()
                }
            }
        } else {
            toolbar?.visibility = View.GONE
            headerView?.setPadding(0, ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt(), 0, 0)
        }

        InAppUpdateHelperImpl.checkForUpdates()
        // List data from the host is handed to the view model rather than to the adapter directly.
        callback?.getDrawerDataLiveData()?.observe(viewLifecycleOwner) { drawerData ->
            viewModel?.setDrawerData(drawerData)
        }
        callback?.getHeaderDataLiveData()?.observe(viewLifecycleOwner) { onHeaderDataChanged(it) }
        // Rebuilds the toolbar buttons from scratch on each emission; an empty or null list leaves
        // the bar empty.
        viewModel?.toolbarActions?.observe(viewLifecycleOwner) { list ->
            toolbarActions?.removeAllViews()
            list?.takeIf { it.isNotEmpty() }?.forEach { buttonData ->
                toolbarActions?.let {
                    // Skips creating buttons when the fragment has no view, since each button is
                    // built with requireContext and added to a view in the layout.
                    val button = if (this@DrawerFragment.view == null) {
                        null
                    } else {
                        ZButtonWithBadgeView(requireContext(), null, 0, actionClickListener).apply {
                            setData(buttonData)
                        }
                    }
                    button?.let { toolbarActions?.addView(it) }
                }
            }
        }
        // The dismiss count is stored under the same count key that the banner check reads.
        viewModel?.dismissBannerEvent?.observe(
            viewLifecycleOwner,
            CommonsResultObserver<String> { key ->
                incrementDismissCount(key, "sidemenu_banner_user_dismiss_count")
            }
        )

        // The item decoration takes its spacing rules from DrawerSpacingConfigProvider, built with
        // this fragment.
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        recyclerView?.setAdapter(adapter)
        recyclerView?.addItemDecoration(SpacingItemDecoration(DrawerSpacingConfigProvider(this)))
        // Lets the host switch the tilt effect on and off while the view is alive; a null value
        // counts as off.
        callback?.getSensorEnabledLiveData()
            ?.observe(viewLifecycleOwner) { isEnabled ->
                if (isEnabled == true) {
                    sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, SensorManager.SENSOR_DELAY_UI)
                } else {
                    sensorManager?.unregisterListener(this)
                }
            }

        // The header, profile card and footer each get a white rounded background, and the header
        // is afterwards passed to setGradientBackgroundColors with two indigo shades.
        headerView?.let {
            ViewUtils2.setRoundedBackground(
                extraSpacing,
                extraSpacing,
                ContextCompat.getColor(requireContext(), R.color.sushi_white),
                it
            )
        }

        profileContainer?.let {
            ViewUtils2.setRoundedBackground(
                extraSpacing,
                extraSpacing,
                ContextCompat.getColor(requireContext(), R.color.sushi_white),
                it
            )
        }

        footerView?.let {
            ViewUtils2.setRoundedBackground(
                extraSpacing,
                extraSpacing,
                ContextCompat.getColor(requireContext(), R.color.sushi_white),
                it
            )
        }

        headerView?.let {
            ViewUtils2.setGradientBackgroundColors(
                it,
                ContextCompat.getColor(requireContext(), R.color.sushi_indigo_200),
                ContextCompat.getColor(requireContext(), R.color.sushi_indigo_300),
            )
        }

        // Tapping the profile photo closes the sidebar, while tapping the initials text reloads.
        image?.setOnClickListener {
            callback?.onSidebarDismissed()
        }

        text?.setOnClickListener {
            refresh()
        }
        // Starts in loading. LiveData delivers to the observers above only once the view lifecycle
        // is started, so a header value the host already holds arrives after this and replaces the
        // loading state.
        refresh()

        // Footer text, icons, tints and visibility all come from the view model; a tint is skipped
        // when no color is emitted.
        viewModel?.firstItemText?.observe(viewLifecycleOwner) {
            firstItemTitle?.text = it
        }

        viewModel?.firstItemIcon?.observe(viewLifecycleOwner) {
            firstItemTitle?.setTextDrawableStart(it)
        }

        viewModel?.firstItemIconColor?.observe(viewLifecycleOwner) {
            it?.let { color ->
                firstItemTitle?.compoundDrawableTintList = ColorStateList.valueOf(color)
            }
        }

        viewModel?.secondItemIcon?.observe(viewLifecycleOwner) {
            secondItemTitle?.setTextDrawableStart(it)
        }

        viewModel?.secondItemIconColor?.observe(viewLifecycleOwner) {
            it?.let { color ->
                secondItemTitle?.compoundDrawableTintList = ColorStateList.valueOf(color)
            }
        }

        viewModel?.secondItemText?.observe(viewLifecycleOwner) {
            secondItemTitle?.text = it
        }

        viewModel?.firstItemVisibility?.observe(viewLifecycleOwner) {
            firstItemTitle?.visibility = it
        }

        viewModel?.secondItemVisibility?.observe(viewLifecycleOwner) {
            secondItemTitle?.visibility = it
        }

        viewModel?.profileImage?.observe(viewLifecycleOwner) {
            ViewUtils2.loadImage(image, it, null)
        }

        // One size drives both the initials text and the photo, so switching between them keeps
        // the same circle.
        viewModel?.profileImageSize?.observe(viewLifecycleOwner) { size ->
            text?.setHeight(size)
            text?.setWidth(size)
            image?.let { ImageUtils.setSquareSize(it, size) }
            image?.let { ViewUtils2.makeCircular(it, size) }
        }

        viewModel?.title?.observe(viewLifecycleOwner) { data ->
            title?.let { ViewUtils2.setTextData(it, data) }
        }

        viewModel?.subtitle?.observe(viewLifecycleOwner) { data ->
            subtitle?.let { ViewUtils2.setTextData(it, data) }
        }

        viewModel?.bottomButtonData?.observe(viewLifecycleOwner) { data ->
            bottomButton?.setButtonData(data, R.dimen.dimen_0)
        }

        viewModel?.isBottomButtonFullWidth?.observe(viewLifecycleOwner) { isFullWidth ->
            // Bottom button either spans the container or wraps its content
            if (isFullWidth) {
                // Reassigning layoutParams requests a new layout, which changing the width field
                // alone would not.
                val params = bottomButton?.layoutParams
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomButton?.layoutParams = params
            } else {
                val params = bottomButton?.layoutParams
                params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomButton?.layoutParams = params
            }
        }

        viewModel?.bottomButtonLayoutConfig?.observe(viewLifecycleOwner) { data ->
            bottomButton?.let { ViewUtils2.applyLayoutConfig(it, data) }
        }

        viewModel?.profileHeaderContentDescription?.observe(viewLifecycleOwner) {
            profileHeaderContainer?.contentDescription = it
        }

        // Visibility values arrive as View constants from the view model.
        viewModel?.profileHeaderVisibility?.observe(viewLifecycleOwner) {
            profileHeaderContainer?.visibility = it
        }

        viewModel?.profileImageContainerVisibility?.observe(viewLifecycleOwner) {
            profileImageContainer?.visibility = it
        }
    }

    /**
     * Implemented by the host context and found by a cast in onAttach. Header, list and sensor
     * data flow in as live data, while refreshData, onSidebarOpened and onSidebarDismissed flow
     * back out.
     */
    interface DrawerCallbacks {
        fun refreshData()

        fun getHeaderDataLiveData(): LiveData<HeaderDataWrapper>

        fun onSidebarOpened()

        fun getSensorEnabledLiveData(): LiveData<Boolean>

        fun getDrawerDataLiveData(): LiveData<DynamicDrawerData>

        fun onSidebarDismissed()
    }

    companion object {

        /** The drawer's home tab got new data: the drawer loads again. */
        @JvmStatic
        fun onTabDataChanged(fragment: DrawerFragment, tabData: TabData?) {
            if (tabData != null) fragment.refreshDrawer()
        }

        /**
         * Records a dismissal: it saves the current session ID under bannerKey and adds one to
         * this user's entry in the JSON count map under countKey. A first dismissal turns an
         * absent entry into 1.0, and a second into 2.0, which shouldShowBanner treats as the
         * limit.
         */
        @JvmStatic
        fun incrementDismissCount(
            bannerKey: String?,
            countKey: String?
        ) {

            //  Save Session ID
            BasePreferencesManager.putString(
                bannerKey, JumboPreferenceManager.getSessionIdFromPref()
            )

            //  Increment and save count object
            val currentCountMap = loadCountMap(countKey)
            // Counts are keyed by the user ID as a string and held as Double, starting from 0.0
            // when the user has no entry.
            val currentFlightCount = currentCountMap[BasePreferencesManager.getUserId().toString()]

            currentCountMap[BasePreferencesManager.getUserId().toString()] =
                (currentFlightCount ?: 0.0) + 1
            BasePreferencesManager.putString(
                countKey,
                CommonsKitHelper.toJson(currentCountMap)
            )
        }

        /**
         * Reads the JSON map stored under key. When nothing is stored it parses an empty map's
         * JSON, and when parsing gives null it returns a new empty HashMap.
         */
        @JvmStatic
        fun loadCountMap(key: String?): HashMap<String, Double> {
            //  Load Count Object Map
            val objectMap = BasePreferencesManager.getString(
                key,
                CommonsKitHelper.toJson(HashMap<String, Double>())
            )

            return CommonsKitHelper.fromJson(HashMap::class.java, objectMap)
                    as HashMap<String, Double>?
                ?: HashMap()
        }

        /**
         * Decides whether the top banner may show, based on the saved dismiss session and the
         * user's dismiss count.
         */
        @JvmStatic
        fun shouldShowBanner(
            bannerKey: String?,
            countKey: String?
        ): Boolean {
            if (bannerKey == null) {
                //  Always show banner if Banner Key is null
                return true
            }
            val bannerSession = BasePreferencesManager.getString(bannerKey, null)
            val countObjectMap = loadCountMap(countKey)

            // The session and count test applies only when a session was saved and the map has an
            // entry for this user; a missing session, an empty map or no entry for the user shows
            // the banner. For example, with saved session A, current session B and count 1.0 the
            // banner shows, while in session A again, or with a count of 2.0 in any session, it
            // hides.
            return if (bannerSession != null
                && countObjectMap.isNotEmpty()
                && (countObjectMap.isEmpty()
                        || countObjectMap[BasePreferencesManager.getUserId().toString()] != null)
            ) {
                //  Show only in a new session and while the dismiss count is below 2
                bannerSession != JumboPreferenceManager.getSessionIdFromPref()
                        && countObjectMap.getValue(BasePreferencesManager.getUserId().toString()) < 2.0
            } else true
        }
    }
}
