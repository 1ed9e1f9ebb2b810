/*
 * Runs one small action, chosen by an integer kind, against a single untyped target. Each instance
 * fixes its target and kind at construction, so one Runnable class covers many unrelated UI,
 * camera, media, storage and tracking tasks. The run() method casts the target to the type its
 * branch expects and then calls into that object, into a library class reached through the hidden
 * and call helpers, or into a static utility. Branches share no state with each other; anything
 * changed lives on the target, in preferences, or in the classes reached reflectively.
 */
package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.widget.FrameLayout
import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.DeferrableSurface
import androidx.fragment.app.Fragment
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.routers.ShortlinkRouter
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.appbar.AppBarLayout
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.utilities.AndroidPreconditions
import com.google.firebase.firestore.local.y0
import com.google.firebase.firestore.remote.Stream.State
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavBarHost
import com.zomato.cartkit.CartKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Runnable that performs one of several posted actions, selected by [kind], on the target [target].
 */
class PostedActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Selects the action by kind; target must be the type that branch casts to, or the cast throws
     * ClassCastException. Any kind outside 0 to 28 falls through to the final branch, which treats target
     * as a FrameLayout.
     */
    override fun run() {
        when (kind) {
            // Kind 0 only needs the activity to rebuild its options menu, but the cast requires a
            // ComponentActivity, so a plain Activity target throws here.
            0 -> (target as ComponentActivity).invalidateOptionsMenu()

            // The list comes from the static field sHeldProcessorSurfaces, so null is passed in
            // place of an instance. List.remove matches by equals and drops only the first match,
            // so a surface held twice would stay in the list once.
            1 -> (Class.forName("androidx.camera.camera2.internal.ProcessingCaptureSession").hidden("sHeldProcessorSurfaces", null) as MutableList<*>).remove(target as DeferrableSurface)

            // quitSafely lets messages that are already due be handled before the looper stops;
            // messages posted for later are dropped.
            2 -> (target as HandlerThread).quitSafely()

            3 -> (target as CameraControlInternal.ControlUpdateCallback).onCameraControlUpdateSessionConfig()

            4 -> {
                val activity = target as Activity
                // A finishing activity is skipped entirely, so no recreate runs and no lifecycle
                // callbacks are registered for it.
                if (!activity.isFinishing) {
                    // Records whether some path has already restarted the activity. If it is still
                    // false at the end, a plain recreate() runs as a fallback.
                    var recreated = true
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 on, recreate() is used directly and none of the reflective
                    // members of ActivityRecreator are touched.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Reset to false so that any early exit from the reflective path below
                        // leads to the fallback recreate() at the end of this branch.
                        recreated = false
                        // On API 26 and 27 the relaunch goes through requestRelaunchActivity, so that branch needs
                        // it to be non-null; other levels only need one of the performStopActivity methods.
                        val isOreo = sdkInt == 26 || sdkInt == 27
                        // AndroidX core's ActivityRecreator, package-private, with its private static members.
                        val recreator = Class.forName("androidx.core.app.ActivityRecreator")
                        // The cast to Method? keeps a missing method as null instead of throwing
                        // here, which lets the guard below test it.
                        val relaunchMethod = recreator.hidden("requestRelaunchActivityMethod", null) as java.lang.reflect.Method?
                        // Relaunch through the activity thread via reflection; fall back to recreate() on failure
                        if ((!isOreo || relaunchMethod != null) && (recreator.hidden("performStopActivity2ParamsMethod", null) != null || recreator.hidden("performStopActivity3ParamsMethod", null) != null)) {
                            // Any Throwable from the reflection or the relaunch, including a
                            // failed cast or a single() with no unique constructor, lands in the
                            // catch. That leaves recreated false, so the fallback recreate() runs.
                            try {
                                // The token and the activity thread are both read from the
                                // activity itself. If either is null, the whole block is skipped
                                // and recreated stays false.
                                val token = (recreator.hidden("tokenField", null) as java.lang.reflect.Field).get(activity)
                                val activityThread = (recreator.hidden("mainThreadField", null) as java.lang.reflect.Field).get(activity)
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    // LifecycleCheckCallbacks is built through its only declared
                                    // constructor, with the activity as the argument. single()
                                    // throws if the class has more or fewer than one constructor.
                                    val callbacks = Class.forName("androidx.core.app.ActivityRecreator\$LifecycleCheckCallbacks").declaredConstructors.single().apply { isAccessible = true }.newInstance(activity) as Application.ActivityLifecycleCallbacks
                                    // The callbacks are registered before the relaunch and the token
                                    // post, so they are already in place when the relaunched
                                    // activity goes through its lifecycle.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = recreator.hidden("mainHandler", null) as Handler
                                    // ActivityRecreator$1 receives the callbacks and the token and
                                    // is posted to mainHandler instead of being run inline.
                                    handler.post(Class.forName("androidx.core.app.ActivityRecreator\$1").declaredConstructors.single().apply { isAccessible = true }.newInstance(callbacks, token) as Runnable)
                                    try {
                                        if (isOreo) {
                                            // The guard above already required relaunchMethod to
                                            // be non-null on API 26 and 27, so the !! cannot throw
                                            // here. The method is invoked on the activity thread
                                            // with the token and fixed false and null arguments.
                                            relaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0,
                                                java.lang.Boolean.FALSE, null, null,
                                                java.lang.Boolean.FALSE, java.lang.Boolean.FALSE
                                            )
                                        } else {
                                            // Pre-28 levels other than 26 and 27 still call
                                            // recreate() here, but with the lifecycle callbacks
                                            // registered around the call.
                                            activity.recreate()
                                        }
                                    } finally {
                                        // The finally block posts ActivityRecreator$2 with the
                                        // application and the callbacks even when the relaunch
                                        // throws, so the callbacks registered above are always
                                        // handed on.
                                        handler.post(Class.forName("androidx.core.app.ActivityRecreator\$2").declaredConstructors.single().apply { isAccessible = true }.newInstance(application, callbacks) as Runnable)
                                    }
                                    // Reached only when the relaunch returned normally. An
                                    // exception skips this line, passes through the finally block
                                    // and is caught below.
                                    recreated = true
                                }
                            } catch (e: Throwable) {
                                recreated = false
                            }
                        }
                    }
                    // This fallback covers pre-28 levels where the guard failed, a field was null
                    // or something threw. On API 28 and later it never runs, because recreated
                    // stays true.
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }

            // stopWork is invoked through the call helper, with the handler as the receiver.
            5 -> DelayMetCommandHandler::class.java.call("stopWork", target as DelayMetCommandHandler)

            6 -> {
                val brandReferralFragment = target as BrandReferralFragment
                val layoutManager = brandReferralFragment.recyclerView?.layoutManager
                val gridLayoutManager = layoutManager as? SpanLayoutConfigGridLayoutManager
                // Despite its name, firstVisible starts as the last completely visible position.
                // With no layout manager, or one of another type, both positions default to 0.
                var firstVisible = gridLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                val lastVisible = gridLayoutManager?.findLastVisibleItemPosition() ?: 0
                val itemCount = brandReferralFragment.adapter?.itemCount ?: 0
                // The branch is skipped only when the adapter reports no items and the completely
                // visible position is 0.
                if (itemCount != 0 || firstVisible != 0) {
                    // When the last partly visible item differs from the last fully visible one,
                    // it counts as fully visible if it ends above the bottom container. For
                    // example, an item bottom of 900 against a container top of 1000 makes
                    // firstVisible equal to lastVisible.
                    if (firstVisible != lastVisible) {
                        val lastView = gridLayoutManager?.findViewByPosition(lastVisible)
                        val rect = Rect()
                        // If lastView is null, rect stays empty with bottom 0. It then counts as
                        // visible whenever the container's top is above 0.
                        lastView?.getGlobalVisibleRect(rect)
                        val rect2 = Rect()
                        brandReferralFragment.bottomContainer?.getGlobalVisibleRect(rect2)
                        if (rect.bottom < rect2.top) {
                            firstVisible = lastVisible
                        }
                    }
                    // All items fit when the count is at most the last visible position plus one.
                    // For example, 5 items with position 4 visible disables scrolling and sets the
                    // scroll flags to 0, while 6 items enables scrolling and sets the flags to 3.
                    if (itemCount <= firstVisible + 1) {
                        brandReferralFragment.setScrollingEnabled(false)
                        val params = brandReferralFragment.collapsibleView?.layoutParams as? AppBarLayout.LayoutParams
                        if (params != null) {
                            params.scrollFlags = 0
                            // The changed params are assigned back so that the view applies the
                            // new scroll flags.
                            brandReferralFragment.collapsibleView?.layoutParams = params
                        }
                    } else {
                        brandReferralFragment.setScrollingEnabled(true)
                        val params = brandReferralFragment.collapsibleView?.layoutParams as? AppBarLayout.LayoutParams
                        if (params != null) {
                            params.scrollFlags = 3
                            brandReferralFragment.collapsibleView?.layoutParams = params
                        }
                    }
                }
            }

            7 -> {
                val resMenuCartActivity = target as ResMenuCartActivity
                // The menu fragment is added only when shouldLoadMenu is true, into
                // menu_fragment_container and under the tag MenuFragment.
                if (resMenuCartActivity.shouldLoadMenu) {
                    resMenuCartActivity.viewModel?.selectedTabId
                    ActivityUtils.addFragment(
                        resMenuCartActivity.getMenuFragment(), R.id.menu_fragment_container,
                        resMenuCartActivity.supportFragmentManager, "MenuFragment"
                    )
                }
            }

            8 -> {
                val mediaShowCaseFragment = target as MediaShowCaseFragment
                // The animator starts only while the fragment is added and its activity is neither
                // finishing nor destroyed. Otherwise nothing runs.
                val fragment: Fragment? = if (mediaShowCaseFragment.isAdded) mediaShowCaseFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        mediaShowCaseFragment.animator?.start()
                    }
                }
            }

            9 -> (target as ShortlinkRouter).handleShortlink()

            10 -> {
                val subscriptionFragment = target as SubscriptionFragment
                // With a bottom nav bar, the list's bottom padding equals the bar's height so the
                // last row clears it. If the activity is not a BottomNavBarHost, the padding is
                // left unchanged.
                if (subscriptionFragment.isBottomNavPresent()) {
                    val bottomNavBarHost = subscriptionFragment.activity as? BottomNavBarHost
                    if (bottomNavBarHost != null) {
                        val bottomNavBarHeight = bottomNavBarHost.getBottomNavBarHeight()
                        subscriptionFragment.recyclerView?.setPadding(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.zerodp),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            bottomNavBarHeight
                        )
                    }
                } else {
                    val recyclerView = subscriptionFragment.recyclerView
                    if (recyclerView != null) {
                        val h = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val h2 = ResourceUtils.getDimensionPixelOffset(R.dimen.zerodp)
                        val h3 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        // Any null along this chain counts as no button. The bottom padding is
                        // then size_40, while a present bottomButton2Data gives size_100; the
                        // other sides use sushi_spacing_base and zerodp.
                        val buttonData = subscriptionFragment.viewModel?.footerContentLD?.value?.bottomButton2Data
                        recyclerView.setPadding(
                            h, h2, h3,
                            if (buttonData == null) ResourceUtils.getDimensionPixelOffset(R.dimen.size_40)
                            else ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)
                        )
                    }
                    val footerContainer = subscriptionFragment.footerContainer
                    if (footerContainer != null) {
                        val h4 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val h5 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        val h6 = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        // The footer's bottom padding is zerodp when bgMedia is set and
                        // sushi_spacing_extra otherwise. The top and sides always use
                        // sushi_spacing_base.
                        val bgMedia = subscriptionFragment.viewModel?.footerContentLD?.value?.bgMedia
                        footerContainer.setPadding(
                            h4, h5, h6,
                            if (bgMedia != null) ResourceUtils.getDimensionPixelOffset(R.dimen.zerodp)
                            else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        )
                    }
                }
            }

            11 -> {
                val tabsFragment = target as TabsFragment
                // Flipping starts and the next child shows at once. After that, every pending
                // callback and message on flipperHandler is dropped, because a null token matches
                // all of them.
                tabsFragment.searchBar?.viewFlipper?.startFlipping()
                tabsFragment.searchBar?.viewFlipper?.showNext()
                tabsFragment.flipperHandler.removeCallbacksAndMessages(null)
            }

            12 -> {
                val context = target as Context
                try {
                    val storedId = BasePreferencesManager.getString("ad_id", "")
                    // getAdvertisingIdInfo can throw. Every Exception here is logged, and then no
                    // event is sent and nothing is stored.
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    val id = advertisingIdInfo.id
                    // With limit ad tracking on, an adid event with an empty value is sent on
                    // every run, even when the id is unchanged. Otherwise an event carrying the id
                    // is sent only when it differs from the stored one.
                    if (advertisingIdInfo.isLimitAdTrackingEnabled) {
                        Jumbo.sendEvent(JumboCartEvents.create("adid", ""), "")
                    } else if (id != storedId) {
                        Jumbo.sendEvent(JumboCartEvents.create("adid", id), "")
                    }
                    // The stored id is updated whenever it changed, whatever the tracking setting.
                    // As a result, a later run with tracking allowed sends no event for that same
                    // id.
                    if (id != storedId) {
                        BasePreferencesManager.putString("ad_id", id)
                    }
                } catch (e: Exception) {
                    CommonsLogger.logException(e)
                }
            }

            13 -> {
                val zomatoPayV3CartFragment = target as ZomatoPayV3CartFragment
                // The fragment is added into no_cvv_flow_container using the fragment's own child
                // fragment manager.
                CartKitUtils.addFragment(
                    zomatoPayV3CartFragment, zomatoPayV3CartFragment.childFragmentManager,
                    R.id.no_cvv_flow_container
                )
            }

            14 -> {
                // The SDK's view observer and its view hierarchy helper are internal to it.
                val viewObserver = Class.forName("com.facebook.appevents.suggestedevents.ViewObserver")
                val hierarchy = Class.forName("com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy")
                // cast throws ClassCastException before the crash shield check when target is not
                // a ViewObserver.
                val observer = viewObserver.cast(target)
                // When the shield has marked the observer class as crashing, the whole branch is
                // skipped.
                if (!CrashShieldHandler.isObjectCrashing(viewObserver)) {
                    try {
                        // The inner catch swallows every Exception silently. Only other
                        // Throwables, such as Errors, reach the crash shield handler.
                        try {
                            // The observer's activity reference is private to the served SDK.
                            val activityRef = viewObserver.hidden("activityWeakReference", observer) as java.lang.ref.WeakReference<Activity>
                            val rootView = AppEventUtility.getRootView(activityRef.get())
                            val activity = activityRef.get()
                            // Both lookups go through the activity reference; the branch does nothing if
                            // either the root view or the activity is null.
                            if (rootView != null && activity != null) {
                                for (view in hierarchy.call("getAllClickableViews", null, rootView) as List<View>) {
                                    if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                        continue
                                    }
                                    // The text is gathered from the view and its descendants by
                                    // getTextOfViewRecursively.
                                    val text = hierarchy.call("getTextOfViewRecursively", null, view) as String
                                    // Only views whose text is 1 to 300 characters long are passed
                                    // on, and views holding sensitive user data are skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        // attachListener is internal to the served SDK.
                                        ViewOnClickListener.Companion::class.java.getMethod("attachListener\$facebook_core_release", View::class.java, View::class.java, String::class.java).invoke(ViewOnClickListener.Companion, view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, viewObserver)
                    }
                }
            }

            // this$0 is read from the callback object, so target must be a NetworkCallback
            // instance rather than the watcher itself.
            15 -> {
                // The watcher's network callback, its networkCallback field and checkRequirements are private.
                val scheduler = Class.forName("com.google.android.exoplayer2.scheduler.RequirementsWatcher\$NetworkCallback").hidden("this\$0", target) as RequirementsWatcher
                // The call to checkRequirements() runs only while networkCallback is set.
                if (RequirementsWatcher::class.java.hidden("networkCallback", scheduler) != null) {
                    RequirementsWatcher::class.java.call("checkRequirements", scheduler)
                }
            }

            // HLS's sample stream wrapper, package-private, finishing its preparation (its posted maybeFinishPrepare).
            16 -> Class.forName("com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper").call("maybeFinishPrepare", target)

            17 -> {
                val viewRenderable = target as ViewRenderable
                AndroidPreconditions.a()
                val attachedHost = viewRenderable.k
                // When viewRenderable.k is non-null, viewRenderable.r is removed from the
                // collection reached through it and k is then cleared. A second run therefore
                // finds null and does nothing.
                if (attachedHost != null) {
                    attachedHost.a.f.remove(viewRenderable.r)
                    viewRenderable.k = null
                }
            }

            18 -> {
                val db = (target as y0).a
                // Creates the bundles table keyed by bundle_id, with the creation time split into
                // seconds and nanos. Without IF NOT EXISTS, execSQL throws if the table already
                // exists.
                db.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                // Creates named_queries keyed by name, holding the read time as seconds and nanos
                // and the query as a BLOB. If the first statement throws, this one never runs.
                db.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }

            19 -> {
                val stream = target as com.google.firebase.firestore.remote.a_2
                // The state becomes Healthy only when c() returns true; otherwise it is left
                // unchanged.
                if (stream.c()) {
                    stream.i = State.Healthy
                }
            }

            20 -> {
                val menuTracking = target as MenuTracking
                // Any Throwable raised while building or sending the payload goes to
                // Jumbo.logException instead of leaving run().
                try {
                    Jumbo.sendToTable("menu_entities_app_tracking", null, JumboHelper.getMenuTrackingPayload(menuTracking))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }

            21 -> {
                val notificationTracking = target as NotificationTracking
                try {
                    // Kind 21 follows the same pattern as kind 20, but for notification events and
                    // the app_notification_events table.
                    Jumbo.sendToTable("app_notification_events", null, JumboHelper.getNotificationTrackingPayload(notificationTracking))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }

            22 -> {
                val cartOrderItemViewHolder = target as CartOrderItemViewHolder
                cartOrderItemViewHolder.lottieView?.i()
            }

            23 -> {
                val menuFragmentViewModelImpl = target as MenuFragmentViewModelImpl
                // Curation is refreshed, with the source curation_source_page_refresh, only when
                // the repo already holds a curator model.
                if (menuFragmentViewModelImpl.repo.curatorModel != null) {
                    menuFragmentViewModelImpl.refreshCuration("curation_source_page_refresh")
                }
            }

            24 -> (target as BaseCartFragment).showPaymentFailure(false, null)

            25 -> {
                val cartFullPageFragment = target as CartFullPageFragment
                val statusBarHeight = ViewUtils.getStatusBarHeight()
                // The overlay's top inset is set to the status bar height, read when this runs.
                CrystalViewUtils.setTopInset(cartFullPageFragment.overlay, statusBarHeight)
            }

            26 -> {
                val menuStoriesFragment = target as MenuStoriesFragment
                // hasNoSelection is true only for a present repo with an empty selection. A null
                // repo or null items takes the else branch.
                val hasNoSelection = menuStoriesFragment.menuCartRepo?.selectedItems?.isEmpty() == true
                if (hasNoSelection) {
                    // isContainerShifted keeps the two moves paired: the container moves down only
                    // after a move up, and up only when it is not already shifted. For example, an
                    // offset of 120 moves it by -120 on the first selection and by +120 once the
                    // selection empties.
                    if (menuStoriesFragment.isContainerShifted) {
                        menuStoriesFragment.communicator?.getBottomContainer()?.animate()?.translationYBy(menuStoriesFragment.translationOffset.toFloat())
                        menuStoriesFragment.isContainerShifted = false
                    }
                } else {
                    val menuButton = menuStoriesFragment.communicator?.getMenuButton() as? MenuButton
                    // The offset is refreshed before any shift and is 0 when the menu button is
                    // missing or not a MenuButton. The later move down reuses this stored value.
                    menuStoriesFragment.translationOffset = menuButton?.menuDataContainerHeight ?: 0
                    if (!menuStoriesFragment.isContainerShifted) {
                        menuStoriesFragment.communicator?.getBottomContainer()?.animate()?.translationYBy((menuStoriesFragment.translationOffset * -1).toFloat())
                        menuStoriesFragment.isContainerShifted = true
                    }
                }
            }

            27 -> {
                val searchV14Fragment = target as SearchV14Fragment
                val container = searchV14Fragment.toroContainer
                if (container != null) {
                    // Nothing happens when toroContainer is null.
                    ViewUtils2.updatePadding(0, container)
                }
            }

            28 -> {
                val smartMenuARViewHelper = target as SmartMenuARViewHelper
                smartMenuARViewHelper.arSceneView.i()
            }

            else -> {
                val frameLayout = target as FrameLayout
                // toInt drops the fraction of the dimension, so 42.5 becomes 42 before it is
                // applied as the margins.
                AtomicViewUtils.updateMargins(frameLayout, ResourceUtils.getDimension(R.dimen.dimen_16).toInt())
            }
        }
    }
}
