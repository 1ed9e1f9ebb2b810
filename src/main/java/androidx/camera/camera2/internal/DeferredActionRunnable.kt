package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.database.SQLException
import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageSaver
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture
import com.application.zomato.R
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.internal.Constants
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.util.BackgroundQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuHelper
import com.zomato.android.zcommons.tabbed.data.LocationHeaderData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.resolveColor
import io.grpc.ManagedChannel
import io.grpc.Metadata
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.IntRef

/**
 * Runs one of several deferred actions, chosen by [kind], on the captured values [target] and [arg].
 */
class DeferredActionRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    override fun run() {
        // Each branch casts target and arg to the types its value of kind expects, so a mismatched pair
        // throws ClassCastException; any kind above 28 falls to the last branch.
        when (kind) {
            0 -> (target as SessionConfig.CloseableErrorListener).close()
            // The executor wrapper of the session's state callback and its wrapped callback are package-private
            // in the served CameraX.
            1 -> (Class.forName("androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat\$StateCallbackExecutorWrapper")
                .hidden("mWrappedCallback", target) as CameraCaptureSession.StateCallback).onActive(arg as CameraCaptureSession)
            2 -> (target as androidx.camera.camera2.internal.compat.w.b_2).a.onDisconnected(
                arg as CameraDevice
            )
            3 -> {
                target as ImageSaver
                val uri = arg as Uri
                val savedResult = ImageCapture.OutputFileResults(uri)
                target.f.onImageSaved(savedResult)
            }
            4 -> {
                // target is an inner class of the image reader whose listener arg is told of a new image.
                (arg as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(target!!.javaClass.hidden("this\$0", target) as ImageReaderProxy)
            }
            5 -> {
                target as DeferrableSurface
                try {
                    // get() blocks until e completes; if it fails, the count in l is not
                    // decremented and the failure is rethrown while holding target.a.
                    // The surface's counters, debug print, lock and state are private in the served CameraX.
                    val surfaceClass = DeferrableSurface::class.java
                    target.terminationFuture.get()
                    surfaceClass.call(
                        "printGlobalDebugCounts", target,
                        "Surface terminated",
                        (surfaceClass.hidden("TOTAL_COUNT", null) as java.util.concurrent.atomic.AtomicInteger).decrementAndGet(),
                        (surfaceClass.hidden("USED_COUNT", null) as java.util.concurrent.atomic.AtomicInteger).get()
                    )
                } catch (error: Exception) {
                    val surfaceClass = DeferrableSurface::class.java
                    androidx.camera.core.Logger.e("DeferrableSurface", "Unexpected surface termination for " + target.toString())
                    synchronized(surfaceClass.hidden("mLock", target)!!) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                target,
                                surfaceClass.hidden("mClosed", target),
                                surfaceClass.hidden("mUseCount", target)
                            ),
                            error
                        )
                    }
                }
            }
            // The observable's live data is package-private in the served CameraX.
            6 -> (LiveDataObservable::class.java.hidden("mLiveData", target as LiveDataObservable<Any?>) as LiveData<Any?>).removeObserver(arg as Observer<Any?>)
            7 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(arg as Typeface)
            8 -> {
                target as WorkerWrapper
                val future: Future<*> = arg as com.google.common.util.concurrent.ListenableFuture<*>
                // The future is cancelled with interruption only while the wrapper's own future (package-private
                // in the served WorkManager) is cancelled.
                if ((WorkerWrapper::class.java.hidden("mFuture", target) as SettableFuture<*>).isCancelled()) {
                    future.cancel(true)
                }
            }
            9 -> {
                target as GenericCartFragment
                val zTextView = arg as ZTextView
                val binding = target.binding
                if (binding != null) {
                    val recyclerView = binding.recyclerView
                    if (recyclerView != null) {
                        val paddingStart = recyclerView.getPaddingStart()
                        val paddingTop = recyclerView.getPaddingTop()
                        val paddingEnd = recyclerView.getPaddingEnd()
                        // 0 is View.VISIBLE, so the text view's height is added only while it is
                        // visible.
                        val bottomCartElementVisibility = zTextView.getVisibility() == 0
                        // Bottom padding is base plus visible text height plus extra; for example
                        // base 16, height 48 and extra 8 give 72. Start, top and end padding are
                        // kept.
                        val c2 = if (bottomCartElementVisibility) target.bottomPadding + zTextView.getHeight() else target.bottomPadding
                        recyclerView.setPadding(paddingStart, paddingTop, paddingEnd, c2 + target.extraBottomPadding)
                    }
                }
            }
            10 -> {
                target as View
                arg as NavigationActionSheet
                target.findViewById<LinearLayout>(R.id.root_container)?.elevation =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                val screenHeight = ViewUtils.getScreenHeight()
                // A quarter of screen height is used only while the view has not been measured;
                // for example a 2000 px screen gives 500.
                var peekHeight: Int = (screenHeight * 0.25).toInt()
                if (target.getHeight() != 0) {
                    peekHeight = target.getHeight()
                }
                val parent = target.getParent() as View
                // BottomSheetBehavior.from throws IllegalArgumentException when the parent is not
                // a CoordinatorLayout child with a BottomSheetBehavior.
                val from: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                from.setPeekHeight(peekHeight)
                ViewUtils.setViewHeight(target, peekHeight)
            }
            11 -> {
                val headerData = target as MenuCustomisationHeaderData?
                arg as ResMenuCartActivity
                val itemId = headerData?.itemId
                // Nothing happens without an item id or a smart menu fragment; a missing cart item
                // still calls handleCustomisationItem with null values.
                if (itemId != null) {
                    val smartMenuFragment: SmartMenuFragment? = arg.getSmartMenuFragment()
                    if (smartMenuFragment != null) {
                        val menuRepository = smartMenuFragment.menuRepo
                        val cartItem: ZMenuItem? =
                            menuRepository?.let { repository -> repository.getMenuItem(itemId) }
                        SmartMenuHelper.handleCustomisationItem(
                            smartMenuFragment.menuRepo?.resId,
                            cartItem?.getId(),
                            cartItem?.getMenuName(),
                            smartMenuFragment.getCategoryNameById(cartItem?.getCategoryId())
                        )
                    }
                }
            }
            12 -> {
                target as SearchHeaderData
                val tabsFragment = arg as TabsFragment
                // Stays null when the header could not be applied to the location snippet.
                var result: Any? = null
                val locationHeaderData: LocationHeaderData? = target.getLocationHeaderData()
                if (locationHeaderData != null) {
                    val locationSnippet: LocationSnippet? = tabsFragment.locationSnippet
                    if (locationSnippet != null) {
                        val titleColor: Int?
                        val subtitleColor: Int?
                        val context: Context? = tabsFragment.getContext()
                        // Without a context, the fragment's colors stay null and the snippet is
                        // still updated with nulls.
                        if (context != null) {
                            val title: TextData? = locationHeaderData.getTitle()
                            titleColor = context.resolveColor(title?.getColor())
                        } else {
                            titleColor = null
                        }
                        val context2: Context? = tabsFragment.getContext()
                        if (context2 != null) {
                            val subtitle = locationHeaderData.getSubtitle()
                            val subtitleColorData: ColorData? = subtitle?.getColor()
                            subtitleColor = context2.resolveColor(subtitleColorData)
                        } else {
                            subtitleColor = null
                        }
                        val leftImage: ImageData? = locationHeaderData.getLeftImage()
                        locationSnippet.setTitleColor(titleColor)
                        locationSnippet.setSubtitleColor(subtitleColor)
                        locationSnippet.setLeftImage(leftImage)
                        // Action colors follow the title color and are left unchanged when it
                        // could not be resolved.
                        if (titleColor != null) {
                            locationSnippet.setFirstActionColor(titleColor.toInt())
                            locationSnippet.setSecondActionColor(titleColor.toInt())
                            locationSnippet.setThirdActionColor(titleColor.toInt())
                        }
                        result = Unit
                    }
                }
                if (result == null) {
                    tabsFragment.applyDefaultLocationHeader()
                }
            }
            13 -> {
                target as AccessTokenManager
                y.u(arg)
                // The token refresh itself is private in the served SDK; no callback is handed on.
                AccessTokenManager::class.java.call("refreshCurrentAccessTokenImpl", target, null)
            }
            14 -> a()
            15 -> {
                val tree = target as String
                val codelessManager = arg as ViewIndexer
                // When the crash shield reports this class the whole step is skipped; any Throwable
                // is handed to it rather than thrown out of run().
                if (!CrashShieldHandler.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        val charset: Charset = Charsets.UTF_8
                        val bytes = tree.toByteArray(charset)
                        // The byte hash and the indexer's last digest are private in the served SDK.
                        val treeHash: String? = Utility::class.java.getDeclaredMethod("hashWithAlgorithm", String::class.java, ByteArray::class.java)
                            .apply { isAccessible = true }.invoke(Utility, "MD5", bytes) as String?
                        val accessToken: AccessToken? = AccessToken.getCurrentAccessToken()
                        // The tree is sent only when its MD5 differs from the last digest or the
                        // hash could not be made, so a repeat of the same tree sends nothing.
                        if (treeHash == null || treeHash != ViewIndexer::class.java.hidden("previousDigest", codelessManager)) {
                            val appId = FacebookSdk.getApplicationId()
                            codelessManager.processRequest(
                                ViewIndexer.buildAppIndexingRequest(tree, accessToken, appId, Constants.APP_INDEXING),
                                treeHash
                            )
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, ViewIndexer::class.java)
                    }
                }
            }
            // The callback hears of the settings fetched for the app.
            16 -> (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onSuccess(
                FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
            )
            17 -> {
                // The login logger is internal in the served SDK, and its events logger private.
                val loginLoggerClass = Class.forName("com.facebook.login.LoginLogger")
                val loginLogger = loginLoggerClass.cast(target)
                val bundle = arg as Bundle
                if (!CrashShieldHandler.isObjectCrashing(loginLoggerClass)) {
                    try {
                        (loginLoggerClass.hidden("logger", loginLogger) as InternalAppEventsLogger)
                            .logEventImplicitly("fb_mobile_login_heartbeat", bundle)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, loginLoggerClass)
                    }
                }
            }
            // The player's playback-info update: the served ExoPlayerImpl (package-private) applies it in its
            // private handlePlaybackInfo, whose steps this case held inline.
            18 -> Class.forName("com.google.android.exoplayer2.ExoPlayerImpl").call("handlePlaybackInfo", target, arg)
            // The media period takes up the seek map: the served ProgressiveMediaPeriod (package-private) does so
            // in its private setSeekMap, whose steps this case held inline.
            19 -> Class.forName("com.google.android.exoplayer2.source.ProgressiveMediaPeriod").call("setSeekMap", target, arg)
            20 -> {
                val runnable = target as Runnable
                val future = arg
                // The runnable's outcome completes the scheduled future through its completer (package-private
                // in the served Firebase): set(null) on a normal return, setException(e) on an Exception.
                val completer = Class.forName("com.google.firebase.concurrent.DelegatingScheduledFuture\$Completer")
                try {
                    runnable.run()
                    completer.call("set", future, null)
                } catch (e: Exception) {
                    completer.call("setException", future, e)
                }
            }
            21 -> {
                // The report queue, its transport, the transport implementation and the log tag are
                // package-private or private in the served Crashlytics and transport runtime.
                val sender = target
                val latch = arg as CountDownLatch
                try {
                    val transport = Class.forName("com.google.firebase.crashlytics.internal.send.ReportQueue").hidden("transport", sender) as Transport<CrashlyticsReport>
                    val priority = Priority.HIGHEST
                    val transportImpl = Class.forName("com.google.android.datatransport.runtime.TransportImpl")
                    if (transportImpl.isInstance(transport)) {
                        val context: TransportContext = (transportImpl.call("getTransportContext", transport) as TransportContext).withPriority(priority)
                        TransportRuntime.getInstance().getUploader().logAndUpdateState(context, 1)
                    } else if (Log.isLoggable(Logging::class.java.call("getTag", null, "ForcedSender") as String, 5)) {
                        Log.w(Logging::class.java.call("getTag", null, "ForcedSender") as String, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                    }
                } catch (sQLException: SQLException) {
                    // Storage errors are ignored; the latch is released regardless.
                }
                // The latch is counted down after the try, so a waiting thread is released even
                // when the SQLException was swallowed.
                latch.countDown()
            }
            22 -> {
                val activity = target as FragmentActivity
                val callback = arg as Runnable
                var fragment: ActivityScope.StopListenerSupportFragment? = ActivityScope.a(
                    ActivityScope.StopListenerSupportFragment::class.java,
                    activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"),
                    "FirestoreOnStopObserverSupportFragment"
                )
                // A fragment found by tag that is already being removed is replaced, so the
                // callback is never attached to one on its way out.
                if (fragment == null || fragment.isRemoving()) {
                    fragment = ActivityScope.StopListenerSupportFragment()
                    val supportFragmentManager: FragmentManager = activity.getSupportFragmentManager()
                    val transaction = supportFragmentManager.beginTransaction()
                    // The tag used here is the same one looked up above, so a later call finds
                    // this fragment instead of adding another.
                    transaction.add(fragment, "FirestoreOnStopObserverSupportFragment")
                    transaction.commitAllowingStateLoss()
                    val supportFragmentManager1: FragmentManager = activity.getSupportFragmentManager()
                    supportFragmentManager1.executePendingTransactions()
                }
                fragment.a.a(callback)
            }
            23 -> {
                val streamCallback = target as com.google.firebase.firestore.remote.a_2.c_2
                val metadata = arg as Metadata
                if (Logger.c()) {
                    val hashMap = HashMap<String, String?>()
                    // Metadata with no entries gives an empty set, so nothing is logged.
                    // The metadata's entry count and names are private in the served gRPC.
                    val size = Metadata::class.java.hidden("size", metadata) as Int
                    val immutableSet: Set<String> = if (size == 0) {
                        Collections.emptySet()
                    } else {
                        val keys = HashSet<String>(size)
                        var i = 0
                        while (i < size) {
                            // Each byte becomes one char with a zero high byte.
                            keys.add(String(Metadata::class.java.call("name", metadata, i) as ByteArray, Charsets.ISO_8859_1))
                            i += 1
                        }
                        Collections.unmodifiableSet(keys)
                    }
                    for (str in immutableSet) {
                        // Only keys whose lowercase form is in f_2.d are logged; Locale.ENGLISH
                        // keeps lowercasing independent of the device locale, such as Turkish
                        // dotted and dotless i.
                        if (com.google.firebase.firestore.remote.f_2.d.contains(str.lowercase(Locale.ENGLISH))) {
                            val marshaller = Metadata.ASCII_STRING_MARSHALLER
                            hashMap[str] = metadata.get(Metadata.Key.of(str, marshaller)) as String?
                        }
                    }
                    if (!hashMap.isEmpty()) {
                        val stream = streamCallback.`this$0`
                        Logger.a(
                            stream.javaClass.getSimpleName(),
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            hashMap
                        )
                    }
                }
            }
            24 -> (target as com.google.firebase.firestore.remote.m).a(arg as ManagedChannel)
            25 -> {
                target as BackgroundQueue
                val task = arg as Runnable
                task.run()
                target.a.release()
            }
            26 -> {
                target as FirebaseMessaging
                val taskCompletionSource = arg as TaskCompletionSource<Any?>
                try {
                    // The value from target.a() completes the source through b(...), and any Exception
                    // completes it through a(...).
                    // The blocking token fetch is package-private in the served Firebase Messaging.
                    taskCompletionSource.setResult(FirebaseMessaging::class.java.call("blockingGetToken", target))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            27 -> {
                val activityReference = target as WeakReference<Activity>
                val dialog = arg as androidx.appcompat.app.AlertDialog
                val activity = activityReference.get()
                if (activity != null) {
                    // The dialog is dismissed only while the activity is still referenced, not
                    // finishing, not destroyed, and the dialog is showing.
                    val activity2 = if (activity.isFinishing()) null else if (activity.isDestroyed()) null else activity
                    if (activity2 != null && dialog.isShowing()) {
                        dialog.dismiss()
                    }
                }
            }
            28 -> {
                target as InstructionsBottomSheet
                val view = arg as View
                val height = ViewUtils.getScreenHeight()
                // The view is only ever shrunk, to 80% of screen height; on a 2000 px screen an
                // 1800 px view becomes 1600 and a 1200 px view is left alone.
                val maxHeight = (height * 0.8).toInt()
                if (view.getHeight() > maxHeight) {
                    val parent = view.getParent() as View
                    val from: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                    from.setPeekHeight(maxHeight)
                    ViewUtils.setViewHeight(view, maxHeight)
                }
            }
            else -> {
                target as CartOosRecommendationFragment
                val intRef = arg as IntRef
                if (target.tabLayout != null) {
                    val selectedTabIndex = intRef.element
                    var totalWidth = 0
                    // The offset is the summed measured width of every tab before the selected
                    // one, less size50; for example tabs 120 and 100 with index 2 give 220 minus
                    // size50. Missing tabs count as 0, and index 0 gives a negative offset.
                    for (index in 0 until selectedTabIndex) {
                        val tL: TabLayout? = target.tabLayout
                        val tabAtIndex: TabLayout.Tab? = tL?.getTabAt(index)
                        val tabView: View? = tabAtIndex?.view
                        val measuredWidth = tabView?.getMeasuredWidth() ?: 0
                        totalWidth += measuredWidth
                    }
                    val offsetValue = totalWidth - target.getResources().getDimensionPixelSize(R.dimen.size50)
                    target.tabLayout?.scrollTo(offsetValue, 0)
                }
            }
        }
    }

    private fun a() {
        val accessTokenAppId = target as AccessTokenAppIdPair
        val appEvent = arg as AppEvent

        // When the crash shield reports the event queue, the event is not added at all; any Throwable inside is
        // handed to it instead of leaving run(). The queue's collection, threshold, executor, scheduled flush and
        // the collection's and events state's members are private or internal in the served SDK.
        val queueClass = Class.forName("com.facebook.appevents.AppEventQueue")
        if (!CrashShieldHandler.isObjectCrashing(queueClass)) {
            try {
                val collection: Any = queueClass.hidden("appEventCollection", null)!!
                // The add happens under the collection's lock, but the count check below reads
                // the collection outside that lock.
                synchronized(collection) {
                    collection.javaClass.call("getSessionEventsState", collection, accessTokenAppId)?.let { state ->
                        state.javaClass.call("addEvent", state, appEvent)
                    }
                }
                // Under any behavior other than EXPLICIT_ONLY, once the count passes the threshold the
                // events are flushed at once; otherwise a run of the flush is scheduled 15 seconds
                // out.
                if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                    && collection.javaClass.call("getEventCount", collection) as Int > queueClass.hidden("NUM_LOG_EVENTS_TO_TRY_TO_FLUSH_AFTER", null) as Int) {
                    queueClass.call("flushAndWait", null, Class.forName("com.facebook.appevents.FlushReason").getField("EVENT_THRESHOLD").get(null))
                } else if (queueClass.hidden("scheduledFuture", null) == null) {
                    val scheduled: ScheduledFuture<*> = (queueClass.hidden("singleThreadExecutor", null) as ScheduledExecutorService)
                        .schedule(queueClass.hidden("flushRunnable", null) as Runnable, 15, TimeUnit.SECONDS)
                    queueClass.setHidden("scheduledFuture", null, scheduled)
                }
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, queueClass)
            }
        }
    }
}
