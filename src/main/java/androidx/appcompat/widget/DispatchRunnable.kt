/*
 * Runs one of many unrelated tasks, selected by the integer kind and applied to the untyped
 * target, which each branch casts to the type it expects. run is the only entry point: most
 * branches make a single call, while several reach private members of library classes through the
 * reflective helpers hidden, setHidden and call. The larger kind-25 branch is split out as
 * initializeTransport. It fills the transport's fields in a fixed order, builds the application
 * info, raises a flag and then drains the queued events. A target of the wrong type ends in a
 * ClassCastException at the branch's cast.
 */
package androidx.appcompat.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import android.view.View
import android.view.ViewParent

import androidx.appcompat.view.menu.MenuItemImpl
import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import androidx.camera.camera2.internal.setHidden
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher

import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.tabbed.home.HomeActivity
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1xSDK
import com.appsflyer.internal.AFf1hSDK
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderOverlay
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.util.Assert
import com.google.firebase.perf.BuildConfig
import com.google.firebase.perf.config.ConfigurationConstants
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.zomato.cartkit.CartKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicUiUtils

import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Runnable that runs one of several tasks on [target], chosen by [kind].
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    // Sets up the performance transport and then flushes the events queued before it was ready.
    private fun initializeTransport() {
        // The cast throws unless target is the transport class, and every later step reads and
        // writes fields of that one object.
        val transportManager = target as com.google.firebase.perf.transport.d_2
        // FirebaseApp is the served one: its private checkNotDeleted (a()) is called reflectively.
        val firebaseApp: FirebaseApp = transportManager.d
        // checkNotDeleted runs before applicationContext is read, so a deleted app throws here,
        // before any transport field is assigned.
        FirebaseApp::class.java.call("checkNotDeleted", firebaseApp)
        val appContext: Context = firebaseApp.applicationContext
        // j and o receive the application context and its package name; later steps read them back
        // instead of asking firebaseApp again.
        transportManager.j = appContext
        transportManager.o = appContext.packageName
        transportManager.k = com.google.firebase.perf.config.a_2.e()
        val context: Context = transportManager.j
        val rate = com.google.firebase.perf.util.f_2(100L, 1L, TimeUnit.MINUTES)
        // l is built from the context just stored in j, an f_2 holding 100 and 1 minute, and 500L.
        transportManager.l = com.google.firebase.perf.transport.c_2(context, rate, 500L)
        transportManager.m = com.google.firebase.perf.application.a_2.a()
        val transportFactoryProvider = transportManager.g
        val configResolver = transportManager.k
        // The LogSourceName instance is created lazily under the class lock, so concurrent callers
        // share one. It is only used as the key handed to configResolver.d when no remote name
        // applies.
        val logSourceName = synchronized(ConfigurationConstants.LogSourceName::class.java) {
            if (ConfigurationConstants.LogSourceName.a == null) {
                ConfigurationConstants.LogSourceName.a = ConfigurationConstants.LogSourceName()
            }
            ConfigurationConstants.LogSourceName.a
        }
        val logSource: String
        // When BuildConfig.a is true the source is fixed to FIREPERF and remote config is never
        // consulted.
        if (BuildConfig.a) {
            logSource = "FIREPERF"
        } else {
            // The default -1 is used when fpr_log_source has no remote value. It only yields a
            // name if the map b happens to hold that key; otherwise the stored value decides.
            val remoteValue: Long =
                configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
            val logSourceNames = ConfigurationConstants.LogSourceName.b
            if (logSourceNames.containsKey(remoteValue)) {
                val name = logSourceNames[remoteValue]
                if (name != null) {
                    // A matched remote name is saved through configResolver.c under the
                    // LogSourceName key before it is used.
                    configResolver.c.e("com.google.firebase.perf.LogSourceName", name)
                    logSource = name
                } else {
                    val stored = configResolver.d(logSourceName)
                    // stored.b() decides between the stored name and the FIREPERF fallback. For
                    // example, with no remote value (-1 not in the map) and stored.b() false, the
                    // source becomes FIREPERF.
                    logSource = if (stored.b()) stored.a() else "FIREPERF"
                }
            } else {
                val stored = configResolver.d(logSourceName)
                logSource = if (stored.b()) stored.a() else "FIREPERF"
            }
        }
        // h combines the factory provider read from g with the log source resolved above, so the
        // resolution must finish first.
        transportManager.h = com.google.firebase.perf.transport.a_2(transportFactoryProvider, logSource)
        val appStateMonitor = transportManager.m
        // The static s is registered through a WeakReference, so the monitor does not by itself
        // keep it reachable.
        appStateMonitor.d(WeakReference(com.google.firebase.perf.transport.d_2.s))
        val applicationInfoBuilder = com.google.firebase.perf.v1.c_2.X()
        transportManager.n = applicationInfoBuilder
        val app = transportManager.d
        // checkNotDeleted is repeated before options is read, so deletion is checked again at this
        // point.
        FirebaseApp::class.java.call("checkNotDeleted", app)
        val appId = app.options.applicationId
        // D() is called on a builder before each write into its b, and the same pattern repeats
        // for every field set below.
        applicationInfoBuilder.D()
        com.google.firebase.perf.v1.c_2.M(applicationInfoBuilder.b, appId)
        val androidInfoBuilder = com.google.firebase.perf.v1.a_2.S()
        val packageName = transportManager.o
        androidInfoBuilder.D()
        com.google.firebase.perf.v1.a_2.M(androidInfoBuilder.b as com.google.firebase.perf.v1.a_2, packageName)
        androidInfoBuilder.D()
        com.google.firebase.perf.v1.a_2.N(androidInfoBuilder.b as com.google.firebase.perf.v1.a_2)
        val packageContext: Context = transportManager.j
        val versionName: String = try {
            // A null versionName is turned into an empty string, and so is a missing package, so
            // the O call below always receives a non-null string.
            packageContext.packageManager.getPackageInfo(packageContext.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        androidInfoBuilder.D()
        com.google.firebase.perf.v1.a_2.O(androidInfoBuilder.b as com.google.firebase.perf.v1.a_2, versionName)
        applicationInfoBuilder.D()
        // The Android info is built with A() only after its three writes, and is then set into the
        // application info kept in n.
        com.google.firebase.perf.v1.c_2.Q(
            applicationInfoBuilder.b,
            androidInfoBuilder.A() as com.google.firebase.perf.v1.a_2
        )
        // The flag in c is raised only once n is complete, and the queued events are drained after
        // it.
        transportManager.c.set(true)
        // Each polled event is handed to executor i inside a kind-17 PostedTaskRunnable. A null
        // poll, when the queue empties between the two checks, just loops, and the method returns
        // once isEmpty is true.
        while (true) {
            val pendingEvents = transportManager.b
            if (pendingEvents.isEmpty()) {
                return
            }
            val event = pendingEvents.poll()
            if (event != null) {
                transportManager.i.execute(androidx.camera.camera2.internal.PostedTaskRunnable(17, transportManager, event))
            }
        }
    }

    /**
     * Every branch casts target itself, and any kind not matched below reaches the else branch,
     * which treats target as a View.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // P is the toolbar's expanded-menu presenter (private in the served AppCompat) and b its
                // expanded item.
                val presenter = Toolbar::class.java.hidden("mExpandedMenuPresenter", target as Toolbar)
                // If the presenter or its current expanded item is null nothing happens; otherwise
                // that item's action view is collapsed.
                val menuItemImpl: MenuItemImpl? = presenter?.javaClass?.hidden("mCurrentExpandedItem", presenter) as MenuItemImpl?
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView()
                }
            }
            // i0.c_2 is CameraX's capture pipeline and h its sub-task (package-private and private in the
            // served CameraX): the sub-task's post-capture step.
            1 -> Class.forName("androidx.camera.camera2.internal.Camera2CapturePipeline\$PipelineTask").call("postCapture",
                Class.forName("androidx.camera.camera2.internal.Camera2CapturePipeline\$Pipeline").hidden("mPipelineSubTask", target))
            3 -> {
                // a_2 is EmojiCompat's FontRequestMetadataLoader, private in the served emoji2: its context
                // (a), lock (d) and callback (h), and its retrieveFontInfo (d()) and cleanUp (b()), are
                // reached reflectively.
                val loader = target
                // mLock must be present, or !! throws. callbackOf re-reads mCallback on each call,
                // so a callback cleared in the meantime is seen at each check.
                val lock = loader.javaClass.hidden("mLock", loader)!!
                val callbackOf = { loader.javaClass.hidden("mCallback", loader) as EmojiCompat.MetadataRepoLoaderCallback? }
                // The task returns before any font fetch when no callback is set at the start.
                synchronized(lock) {
                    if (callbackOf() == null) {
                        return
                    }
                }
                try {
                    // Any failure from here on, including a bad result code, reaches the catch
                    // block, which reports onFailed and still calls cleanUp.
                    val fontInfo = loader.javaClass.call("retrieveFontInfo", loader) as FontsContractCompat.FontInfo
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(lock) {}
                    }
                    // Any code other than 0 throws. For example, a code of 1 gives the message
                    // "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val context = loader.javaClass.hidden("mContext", loader) as Context
                    val metadataRepo: MetadataRepo = try {
                        // The trace sections nest: the inner one ends in the inner finally and the
                        // outer one in the outer finally, so both stay balanced even when create
                        // throws.
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? =
                            TypefaceCompat.createFromFontInfo(context, null, arrayOf(fontInfo), 0)
                        val buffer: ByteBuffer? = TypefaceCompatUtil.mmap(context, null, fontInfo.uri)
                        // Both the typeface and the mapped font buffer are needed to build the
                        // repo; if either is null the thrown error ends in onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(
                                typeface,
                                buffer
                            )
                        } finally {
                            TraceCompat.endSection()
                        }
                    } finally {
                        TraceCompat.endSection()
                    }
                    // The callback is read again under the lock, and onLoaded runs only if it is
                    // still set.
                    synchronized(lock) {
                        val callback: EmojiCompat.MetadataRepoLoaderCallback? = callbackOf()
                        if (callback != null) {
                            callback.onLoaded(metadataRepo)
                        }
                    }
                    loader.javaClass.call("cleanUp", loader)
                } catch (th: Throwable) {
                    synchronized(lock) {
                        val callback: EmojiCompat.MetadataRepoLoaderCallback? = callbackOf()
                        if (callback != null) {
                            callback.onFailed(th)
                        }
                    }
                    loader.javaClass.call("cleanUp", loader)
                }
            }
            4 -> {
                // d_2 is Room's AutoCloser, package-private in the served Room: its executor (f) and
                // auto-close step (l) are read reflectively.
                val autoCloser = Class.forName("androidx.room.AutoCloser")
                (autoCloser.hidden("mExecutor", target) as Executor).execute(
                    autoCloser.hidden("mAutoCloser", target) as Runnable
                )
            }
            5 -> {
                val room = target as androidx.room.o
                // This task always fails with a NullPointerException.
                throw NullPointerException()
            }
            6 -> {
                // d_2 is WorkManager's SystemAlarmDispatcher: its package-private dequeue step.
                SystemAlarmDispatcher::class.java.call("dequeueAndCheckForCompletion", target as SystemAlarmDispatcher)
            }
            7 -> {
                val brandReferralFragment = target as BrandReferralFragment
                // The fragment must be added, and its activity must be present and neither
                // finishing nor destroyed. The non-short-circuit and evaluates both flags.
                val fragment: Fragment? = if (brandReferralFragment.isAdded) brandReferralFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        // Both tasks are posted to their view's message queue and run later. A
                        // null view is skipped by ?., so one view's post can happen without the
                        // other.
                        brandReferralFragment.primaryView?.post(
                            p1(
                                brandReferralFragment,
                                11
                            )
                        )
                        brandReferralFragment.secondaryView?.post(
                            androidx.activity.PostedActionRunnable(
                                brandReferralFragment,
                                6
                            )
                        )
                    }
                }
            }
            8 -> {
                val feedingIndiaCartFragment: Fragment = target as FeedingIndiaCartFragment
                val childFragmentManager: FragmentManager = feedingIndiaCartFragment.childFragmentManager
                // The cart-kit fragment is added to no_cvv_flow_container through this fragment's
                // child manager, so it belongs to this fragment.
                CartKitUtils.addFragment(
                    feedingIndiaCartFragment,
                    childFragmentManager,
                    R.id.no_cvv_flow_container
                )
            }
            9 -> {
                val moneyTabsFragmentV2 = target as MoneyTabsFragmentV2
                val zLottieAnimationView = moneyTabsFragmentV2.lottieView
                // The animation is loaded only when lottieView exists, with lottieAnimationData,
                // null and 12 passed on as they are.
                if (zLottieAnimationView != null) {
                    AtomicUiUtils.loadLottieAnimation(zLottieAnimationView, moneyTabsFragmentV2.lottieAnimationData, null, 12)
                }
            }
            10 -> {
                val homeActivity = target as HomeActivity
                // The non-short-circuit or evaluates both flags, and the sheet opens only when the
                // activity is neither finishing nor destroyed.
                val activeActivity = if (homeActivity.isFinishing or homeActivity.isDestroyed) {
                    null
                } else {
                    homeActivity
                }
                if (activeActivity != null) {
                    // show_preference_bottomsheet is set to false before the sheet activity is
                    // started.
                    BasePreferencesManager.putBoolean("show_preference_bottomsheet", false)
                    homeActivity.startActivity(
                        Intent(
                            homeActivity,
                            UserPreferenceBottomSheetActivity::class.java
                        )
                    )
                }
            }
            11 -> AFa1eSDK.c(target as AFc1xSDK)
            12 -> AFf1hSDK.a(target as AFf1hSDK)
            13 -> StickyHeaderOverlay.handleScheduledUpdate(target as StickyHeaderOverlay)
            14 -> (target as ZLottieAnimationView).playQueuedAnimation()
            15 -> {
                // d_2 is the Facebook SDK's CodelessMatcher (internal) and b its private matchViews step.
                val codelessMatcher = Class.forName("com.facebook.appevents.codeless.CodelessMatcher")
                val codelessTask = target
                // matchViews is skipped while CrashShieldHandler reports the class as crashing. A
                // throwable from it is handed to handleThrowable instead of leaving run.
                if (!CrashShieldHandler.isObjectCrashing(codelessMatcher)) {
                    try {
                        codelessMatcher.call("matchViews", codelessTask)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            th,
                            codelessMatcher
                        )
                    }
                }
            }
            // The private steps these served classes post, reached reflectively: the device login's poll
            // (ti), ExoPlayer's StreamVolumeManager volume update (d1.d), ProgressiveMediaPeriod's and
            // HlsSampleStreamWrapper's prepare check (a0.y, hls i_2.n), DefaultTimeBar's scrub stop (e_2.f).
            16 -> DeviceAuthDialog::class.java.call("poll", target as DeviceAuthDialog)
            17 -> Class.forName("com.google.android.exoplayer2.StreamVolumeManager").call("updateVolumeAndNotifyIfChanged", target)
            18 -> Class.forName("com.google.android.exoplayer2.source.ProgressiveMediaPeriod").call("maybeFinishPrepare", target)
            19 -> Class.forName("com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper").call("maybeFinishPrepare", target)
            // stopScrubbing is invoked on the time bar with false as its argument.
            20 -> DefaultTimeBar::class.java.call("stopScrubbing", target as DefaultTimeBar, false)
            21 -> (target as com.google.android.exoplayer2.ui.j_2).n()
            22 -> {
                // g_2 is ExoPlayer's SphericalGLSurfaceView, whose surface (h), texture (g) and surface
                // listeners (a) are private in the served ExoPlayer: reached reflectively.
                val sphericalView = target as SphericalGLSurfaceView
                val view = SphericalGLSurfaceView::class.java
                // The listeners are notified while the surface is still unreleased. Then the
                // texture and the surface are released, and both fields are cleared, in that
                // order.
                val surface: Surface? = view.hidden("surface", sphericalView) as Surface?
                if (surface != null) {
                    // Listeners are notified only when a surface exists, but the texture release
                    // below does not depend on that.
                    for (listener in view.hidden("videoSurfaceListeners", sphericalView) as List<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val surfaceTexture: SurfaceTexture? = view.hidden("surfaceTexture", sphericalView) as SurfaceTexture?
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Clearing both fields makes later reads of surfaceTexture and surface return null
                // rather than the released objects.
                view.setHidden("surfaceTexture", sphericalView, null)
                view.setHidden("surface", sphericalView, null)
            }
            23 -> (target as com.google.firebase.firestore.core.m).a()
            24 -> {
                val onlineStateTracker = target as com.google.firebase.firestore.remote.p
                // c is cleared first, then hardAssert throws unless a is still UNKNOWN, in which
                // case no message is sent and the state stays unchanged.
                onlineStateTracker.c = null
                Assert.hardAssert(
                    onlineStateTracker.a == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // The formatted message reads "Backend didn't respond within 10 seconds" followed
                // by a newline, and is passed to a before the state is set to OFFLINE.
                onlineStateTracker.a(
                    String.format(
                        Locale.ENGLISH,
                        "Backend didn't respond within %d seconds\n",
                        10
                    )
                )
                onlineStateTracker.b(OnlineState.OFFLINE)
            }
            25 -> initializeTransport()
            26 -> {
                val premiumCheckoutTracking = target as PremiumCheckoutTracking
                try {
                    // The payload is built from the tracking row and Jumbo.trackingConfig, then
                    // sent under the premium_checkout_tracking table.
                    Jumbo.sendTableEvent(
                        "premium_checkout_tracking",
                        null,
                        JumboHelper.buildPremiumCheckoutPayload(premiumCheckoutTracking, Jumbo.trackingConfig)
                    )
                } catch (th: Throwable) {
                    // Any Throwable from building or sending is logged through Jumbo.logError and
                    // does not leave run.
                    Jumbo.logError(th)
                }
            }
            27 -> {
                val tipsCartBottomSheet: Fragment = target as TipsCartBottomSheet
                val childFragmentManager: FragmentManager = tipsCartBottomSheet.childFragmentManager
                CartKitUtils.addFragment(
                    tipsCartBottomSheet,
                    childFragmentManager,
                    R.id.no_cvv_flow_container
                )
            }
            28 -> {
                val dineButtonOptionsSingleSelectView = target as DineButtonOptionsSingleSelectView
                // GONE hides the overlay and also removes it from layout.
                dineButtonOptionsSingleSelectView.overlayView.visibility = View.GONE
            }
            else -> {
                val view = target as View
                // The height is 80% of the screen height, truncated. For example, a screen height
                // of 2001 gives 1600.
                val setMaxHeightInDp = (ViewUtils.getScreenHeight() * 0.8).toInt()
                val parent: ViewParent = view.parent
                // The parent must be a View with a BottomSheetBehavior, or from throws. Both the
                // peek height and the view's own height are set to the same value.
                val coord = BottomSheetBehavior.from(parent as View)
                coord.setPeekHeight(setMaxHeightInDp)
                ViewUtils.setHeight(view, setMaxHeightInDp)
            }
        }
    }
}
