/*
 * Packs many unrelated camera, executor, database, media, messaging, tracking and screen-layout
 * steps into one Runnable, chosen by an integer index fixed at construction and applied to one
 * untyped target object. run() casts target to the type its branch expects, then does that
 * branch's work and returns; the branches share no state beyond the two immutable fields. Several
 * branches reach library internals by name through hidden, setHidden and call instead of public
 * methods, so they depend on those member names staying as written. Branch 19 is the only one that
 * builds and schedules a new TargetTaskRunnable, which makes it repeat.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.util.TypedValue
import android.view.View

import androidx.camera.video.VideoCaptureLegacy
import androidx.core.os.LocaleListCompat
import androidx.core.util.Preconditions
import androidx.sqlite.db.SupportSQLiteDatabase

import com.application.zomato.R
import com.application.zomato.faq.views.ViewClickListener
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.phoneverification.helper.OtpLoginTracker
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.SearchEventsViewModel
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.paymentskit.PaymentsClientImpl
import com.zomato.library.paymentskit.models.PaymentsServiceData
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter

import java.util.concurrent.ExecutorService

import payments.zomato.paymentkit.paymentszomato.utils.PaymentsClient
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsContextUtils
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Runs one of several small tasks on [target], chosen by the task index [index].
 */
class TargetTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : Runnable {

    /**
     * target must be the type that index expects, or the cast throws ClassCastException. Every index
     * outside 0..28 is treated as a MenuCartActivity.
     */
    override fun run() {
        // Both fields are vals, so a given instance runs the same branch every time it is run, and
        // running it twice repeats that branch's side effects.
        when (index) {
            0 -> {
                val reopen = target as Camera2CameraImpl.StateCallback.ScheduledReopen
                // The reopen's cancelled flag and its outer state callback are private to CameraX.
                val reopenClass = Camera2CameraImpl.StateCallback.ScheduledReopen::class.java
                // A reopen that was cancelled after it was scheduled does nothing at all; only a
                // live reopen goes on to reach the outer objects.
                if (!(reopenClass.hidden("mCancelled", reopen) as Boolean)) {
                    // The outer StateCallback and then the camera are reached through the Java
                    // outer-instance fields this$1 and this$0, one level at a time.
                    val stateCallback = reopenClass.hidden("this\$1", reopen) as Camera2CameraImpl.StateCallback
                    val camera = Camera2CameraImpl.StateCallback::class.java.hidden("this\$0", stateCallback) as Camera2CameraImpl
                    // Preconditions.checkState throws IllegalStateException when the camera is in
                    // any state other than REOPENING, so neither open call is made from a wrong
                    // state.
                    Preconditions.checkState(camera.mState == Camera2CameraImpl.InternalState.REOPENING)
                    // Both open calls pass true; which one runs depends only on what
                    // shouldActiveResume returns.
                    if (stateCallback.shouldActiveResume()) {
                        camera.tryForceOpenCameraDevice(true)
                    } else {
                        camera.tryOpenCameraDevice(true)
                    }
                }
            }

            // shutdown stops the executor from accepting new tasks but lets already submitted ones
            // finish, and it returns without waiting for them.
            1 -> {
                (target as ExecutorService).shutdown()
            }

            2 -> {
                val videoCapture = target as VideoCaptureLegacy
                videoCapture.J()
            }

            3 -> {
                // emoji2's font request loader is package-private, its metadata step too.
                Class.forName("androidx.emoji2.text.FontRequestEmojiCompatConfig\$FontRequestMetadataLoader").call("createMetadata", target)
            }

            // The idle check and the close run under the auto-closer's lock, so nothing else holding
            // it can see the check pass and then the database close. The test passes only when the
            // ref count is zero and at least the timeout in ms of uptime has passed since the last
            // decrement. Uptime does not advance in deep sleep, so sleep time does not count.
            4 -> {
                // Room's AutoCloser is package-private there, its fields too.
                val autoCloser = target!!
                val closerClass = Class.forName("androidx.room.AutoCloser")
                // Each field read goes through hidden at the moment it is used, so every value in
                // the idle test is read while the lock is held.
                fun field(name: String) = closerClass.hidden(name, autoCloser)
                // A null mLock makes the !! throw NullPointerException before anything is locked
                // or read.
                synchronized(field("mLock")!!) {
                    // For example, with a timeout of 10000 ms and the last decrement at uptime
                    // 50000, a run at uptime 60000 passes the time test and one at 59999 does not;
                    // both also need a ref count of zero.
                    if (SystemClock.uptimeMillis() - (field("mLastDecrementRefCountTimeStamp") as Long) >= (field("mAutoCloseTimeoutInMs") as Long) && field("mRefCount") == 0) {
                        val callback = field("mOnAutoCloseCallback") as Runnable?
                        if (callback != null) {
                            callback.run()
                        } else {
                            // This throws before the database is touched, so the delegate stays set
                            // when no callback is present.
                            throw IllegalStateException(
                                "onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568"
                            )
                        }
                        // The callback runs before the close. The delegate is cleared even when the
                        // database was already closed.
                        val database = field("mDelegateDatabase") as SupportSQLiteDatabase?
                        if (database != null && database.isOpen) {
                            database.close()
                        }
                        // The reference is cleared while the lock is still held, so a later run
                        // that passes the idle test finds null and skips the close.
                        closerClass.setHidden("mDelegateDatabase", autoCloser, null)
                    }
                }
            }

            5 -> {
                target as androidx.room.n
                throw NullPointerException()
            }

            6 -> {
                target as androidx.room.o
                throw NullPointerException()
            }

            7 -> {
                val goldCartFragment = target as GoldCartFragment
                // The same height is applied to every view below; for example, a device height of
                // 2000 px and a ratio of 0.6 give 1200 px, with the fraction dropped by toInt.
                val height = (ViewUtils.getDeviceHeight() * goldCartFragment.heightRatio).toInt()
                val binding = goldCartFragment.binding
                // binding is read separately for each view, and a null binding or a null child
                // view only skips that one view.
                if (binding != null) {
                    val noContentView = binding.noContentView
                    if (noContentView != null) {
                        CrystalViewUtils.setHeight(noContentView, height)
                    }
                }
                val binding2 = goldCartFragment.binding
                if (binding2 != null) {
                    val progressBar = binding2.progressBar
                    if (progressBar != null) {
                        CrystalViewUtils.setHeight(progressBar, height)
                    }
                }
                val mainView = goldCartFragment.view
                if (mainView != null) {
                    // The cast throws when the fragment view has no parent or its parent is not a
                    // View.
                    val parent = mainView.parent as View
                    // BottomSheetBehavior.from throws IllegalArgumentException when the parent has
                    // no BottomSheetBehavior in its CoordinatorLayout params.
                    val bottomSheetBehavior = BottomSheetBehavior.from(parent)
                    // The peek height and the fragment view's own height both get the computed
                    // value, set on the behavior first.
                    bottomSheetBehavior.peekHeight = height
                    ViewUtils.setViewHeight(mainView, height)
                }
            }

            8 -> {
                val otpActivity = target as OTPVerificationActivity
                // A toolbar text passed in the launching intent wins; without that extra the
                // default verification string is used.
                val phoneVerificationToolbarText =
                    otpActivity.intent.getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT")
                        ?: ResourceUtils.getString(R.string.otp_verification)
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so
                // older devices use the single-argument form.
                val skipText = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml("<b>" + ResourceUtils.getString(R.string.skip) + "</b>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("<b>" + ResourceUtils.getString(R.string.skip) + "</b>")
                }
                otpActivity.setUpToolbar(
                    phoneVerificationToolbarText,
                    skipText,
                    ResourceUtils.getColor(R.color.sushi_color_black),
                    ViewClickListener(otpActivity, 9)
                )
                // An impression is tracked each time this branch sets up the toolbar, with every
                // other tracking argument left null.
                OtpLoginTracker.trackEvent(
                    OTPLoginMetrics.EventName.EVENT_OTP_SKIP_IMPRESSION,
                    null,
                    null,
                    null,
                    null
                )
            }

            9 -> {
                val proPlanPageV2Fragment = target as ProPlanPageV2Fragment
                // A fragment that is not added is treated as absent, so nothing below runs for it.
                val fragment = if (proPlanPageV2Fragment.isAdded) proPlanPageV2Fragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // A finishing or destroyed activity is skipped so resources are not read
                        // and margins not changed on a dying screen.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val offset = fragment.resources.getDimensionPixelOffset(R.dimen.size24)
                            val footerView = proPlanPageV2Fragment.footerView
                            // For example, a 24 px offset and a 150 px footer give a bottom margin
                            // of -126 px; without a footer view the size_60 dimension stands in
                            // for its height.
                            val bottomMargin = offset - (footerView?.height
                                ?: fragment.resources.getDimensionPixelOffset(R.dimen.size_60))
                            val floatingView = proPlanPageV2Fragment.floatingView
                            if (floatingView != null) {
                                AtomicViewUtils.updateMargins(floatingView, bottom = bottomMargin)
                            }
                        }
                    }
                }
            }

            10 -> {
                val deepLinkRouter = target as DeepLinkRouter
                // The entity id is turned into a string by appending it to an empty string.
                val paymentsClient: PaymentsClient = PaymentsClientImpl(
                    deepLinkRouter,
                    PaymentsServiceData("DELIVERY", "" + LocationKitHelper.getEntityId()),
                    false
                )
                // cityId stays -1 when there is no current city, and that value is passed on to
                // the wallet screen as is.
                var cityId = -1
                if (LocationKitUtils.getCurrentCity() != null) {
                    cityId = LocationKitUtils.getCurrentCity()!!.id
                }
                // The client is initialized before the activity check, so it is already
                // initialized when that check throws.
                paymentsClient.initialize()
                // A router with no resolvable activity throws RuntimeException here, before any
                // intent is built or started.
                val activity = PaymentsContextUtils.getActivity(deepLinkRouter)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtra("city_id", cityId)
                // The wallet screen is started first, the redirect flag is set next, and the
                // router finishes last.
                deepLinkRouter.startActivity(intent)
                deepLinkRouter.isRedirecting = true
                deepLinkRouter.finish()
            }

            11 -> {
                val eventsViewModel = target as SearchEventsViewModel
                var eventsRepository = eventsViewModel.repository
                if (eventsRepository != null) {
                    val value = eventsRepository.responseLiveData.value
                    // A missing response value counts as SUCCESS, so only a response with an
                    // explicit non-success status stops the branch.
                    val status = value?.status ?: Resource.Status.SUCCESS
                    if (status != Resource.Status.SUCCESS) {
                        eventsRepository = null
                    }
                    if (eventsRepository != null) {
                        eventsRepository.eventCollectionData?.hasMore
                        val response = eventsRepository.eventCollectionData
                        // hasMore equal to 1 fetches the next page; any other value, or no
                        // collection data, treats the list as complete and may add the footer.
                        if (response != null && response.hasMore == 1) {
                            eventsRepository.fetchNextPage()
                        } else {
                            val events = eventsRepository.eventCollectionData?.events
                            if (events != null && !events.isEmpty()) {
                                val eventsAdapter = eventsViewModel.adapter as EventsAdapter
                                val items = eventsAdapter.items
                                // An empty adapter gives no last item, which lets the footer be
                                // added to an otherwise empty list.
                                val lastItem = if (items.isEmpty()) {
                                    null
                                } else {
                                    items[eventsAdapter.dataCount - 1]
                                }
                                // Add the footer only if the list does not already end with one
                                if (!(lastItem != null && lastItem.type == 999)) {
                                    val footerAdapter = eventsViewModel.adapter as EventsAdapter
                                    // The footer is appended at the end of the adapter with the
                                    // disclaimer text, its link text and the advertising policy
                                    // text.
                                    HelperAdapter.addItem(
                                        footerAdapter,
                                        HomeListFooterData(
                                            ResourceUtils.getString(R.string.app_home_disclaimer),
                                            ResourceUtils.getString(R.string.app_home_disclaimer_url),
                                            ResourceUtils.getString(R.string.app_advertising_policy)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            12 -> {
                val appLocale = target as LocaleListCompat
                androidx.appcompat.app.l_2.z(appLocale)
            }

            // This is skipped when the crash shield reports the class. Any Throwable from the flush
            // goes to the shield instead of propagating.
            13 -> {
                // The flush reason and the app-event queue are internal to the served SDK.
                val reason = Class.forName("com.facebook.appevents.FlushReason").cast(target)
                val cls = Class.forName("com.facebook.appevents.AppEventQueue")
                // Passing the class lets the crash shield check and record failures for the whole
                // queue class rather than one instance.
                if (!CrashShieldHandler.isObjectCrashing(cls)) {
                    try {
                        cls.call("flushAndWait", null, reason)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, cls)
                    }
                }
            }

            14 -> {
                (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()
            }

            15 -> {
                // ExoPlayer's progressive media period is package-private, its flag and callback private.
                val mediaPeriod = target as MediaPeriod
                // The period is read through the package-private class by name, while the public
                // MediaPeriod type is what the callback receives.
                val periodClass = Class.forName("com.google.android.exoplayer2.source.ProgressiveMediaPeriod")
                // The callback is called only while the period is not released.
                if (!(periodClass.hidden("released", mediaPeriod) as Boolean)) {
                    val callback = periodClass.hidden("callback", mediaPeriod) as MediaPeriod.Callback
                    callback.onContinueLoadingRequested(mediaPeriod)
                }
            }

            16 -> {
                // The manifest load step is private to the DASH source.
                DashMediaSource::class.java.call("startLoadingManifest", target as DashMediaSource)
            }

            17 -> {
                (target as com.google.android.exoplayer2.ui.p).k()
            }

            18 -> {
                (target as ViewRenderable).h()
            }

            // Each run logs the count, then schedules a new TargetTaskRunnable with the same scheduler and index
            // 19, so the backfill keeps repeating every d_2.g. If j throws, nothing is scheduled
            // again.
            19 -> {
                val scheduler = target as com.google.firebase.firestore.local.d_2.a_2
                val backfiller = scheduler.`this$0`
                val supplier = j1(backfiller, 15)
                // The backfill result is cast to Int for the log, so a non-Int result throws and
                // stops the rescheduling below.
                Logger.a(
                    "IndexBackfiller",
                    "Documents written: %s",
                    (backfiller.b.j("Backfill Indexes", supplier) as Int)
                )
                val delay = com.google.firebase.firestore.local.d_2.g
                val timerId = AsyncQueue.TimerId.INDEX_BACKFILL
                // Schedule the next backfill run
                val next = TargetTaskRunnable(scheduler, 19)
                scheduler.a.a(timerId, delay, next)
            }

            // The primary key allows each migration name only once; this must run only while the
            // table is absent, since a plain CREATE TABLE fails when it already exists.
            20 -> {
                (target as com.google.firebase.firestore.local.y0).a
                    .execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))")
            }

            21 -> {
                val firebaseMessaging = target as FirebaseMessaging
                // The messaging instance's context is private to it.
                val context = FirebaseMessaging::class.java.hidden("context", firebaseMessaging) as Context
                // The application context is preferred for the preferences, falling back to the
                // messaging context when it is null.
                val sharedPreferences = (context.applicationContext ?: context)
                    .getSharedPreferences("com.google.firebase.messaging", 0)
                // Once the proxy_notification_initialized flag is true, the whole branch is
                // skipped.
                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true whenever the package manager, the application
                    // info, its metadata or the key is missing, or the package name is not found.
                    val delegationEnabled = try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            // 128 is PackageManager.GET_META_DATA, needed for
                            // applicationInfo.metaData to be filled in.
                            val applicationInfo = packageManager.getApplicationInfo(appContext.packageName, 128)
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below API 29 only an already completed task is made; from API 29 the
                    // initializer step runs with the resolved flag and a new completion source.
                    if (Build.VERSION.SDK_INT < 29) {
                        com.google.android.gms.tasks.Tasks.forResult(null as Void?)
                    } else {
                        val taskCompletionSource = TaskCompletionSource<Void?>()
                        // The proxy notification step is private to the SDK's initializer.
                        Class.forName("com.google.firebase.messaging.ProxyNotificationInitializer")
                            .call("lambda\$setEnableProxyNotification\$0", null, context, delegationEnabled, taskCompletionSource)
                    }
                }
            }

            22 -> {
                val menuFabRailTracking = target as MenuFabRailTracking
                // Any Throwable from building the payload or from tracking is logged instead of
                // propagating out of run.
                try {
                    Jumbo.trackEvent("menu_fab_rail", null, JumboHelper.getTrackingPayload(menuFabRailTracking))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }

            23 -> {
                val dineButtonOptionsSingleSelectView = target as DineButtonOptionsSingleSelectView
                // GONE hides the overlay and also removes it from layout, so it takes no space.
                dineButtonOptionsSingleSelectView.overlayView.visibility = View.GONE
            }

            // A null container is skipped.
            24 -> {
                val homeListFragment = target as HomeListFragment
                homeListFragment.contentContainer?.visibility = View.VISIBLE
                homeListFragment.headerContainer?.visibility = View.VISIBLE
                homeListFragment.nitroOverlay?.setOverlayType(0)
            }

            25 -> {
                val leaderBoardFragment = target as LeaderBoardFragment
                // A value below 1.0 marks the height as not yet measured; for example, a measured
                // height of 0 stores 0.0 and the next run measures again.
                if (leaderBoardFragment.bottomCardHeight < 1.0f) {
                    val containerHeight =
                        leaderBoardFragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.height
                    // When any link in the binding chain is null, 1.0 is stored, which stops
                    // further measuring on later runs.
                    leaderBoardFragment.bottomCardHeight = containerHeight?.toFloat() ?: 1.0f
                }
            }

            26 -> {
                val zTag = target as ZTag
                // Only a tag that wraps onto more than one line is shrunk; the size is applied in
                // raw pixels because of COMPLEX_UNIT_PX.
                if (zTag.getLineCount() > 1) {
                    zTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sushi_textsize_090))
                }
            }

            27 -> {
                (target as androidx.appcompat.app.AlertDialog).dismiss()
            }

            28 -> {
                val baseMenuCustomizationFragment = target as BaseMenuCustomizationFragment
                val dialog = baseMenuCustomizationFragment.dialog
                // A fragment with no dialog, or a dialog with no window, is left unchanged.
                val window = dialog?.window
                if (window != null) {
                    // The window gets the bottom sheet dialog animation style, which applies to
                    // how it enters and leaves the screen.
                    window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
                }
            }

            else -> {
                val menuCartActivity = target as MenuCartActivity
                menuCartActivity.handlePendingAction()
            }
        }
    }
}
