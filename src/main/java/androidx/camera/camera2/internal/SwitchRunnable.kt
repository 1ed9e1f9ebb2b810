/*
 * Dispatches on an integer code to one of thirty unrelated one-shot actions (codes 0 to 28, plus a
 * default branch), each performed on the single target object given at construction. Each branch
 * casts target to the type it expects and then acts on it, so opCode and the target's type must
 * agree or the cast throws ClassCastException. Branches share no state beyond the local data
 * variable, which only the two gold branches fill in. Several branches reach private members
 * through the hidden and call helpers. Branches 5 and 23 always end by throwing.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.utils.LanguageChangeActivity
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1sSDK
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.firestore.remote.Stream.State
import com.google.firebase.firestore.util.Assert
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarHolder
import com.library.zomato.ordering.menucart.gold.views.OrderGoldView
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import timber.log.Timber

/**
 * Runs one of several deferred actions on [target]; [opCode] selects the action.
 */
class SwitchRunnable(val target: Any, val opCode: Int) : Runnable {
    override fun run() {
        // Starts as null and stays null unless branch 27 or 28 finds a complete chain to a click
        // action; both of those branches still pass it on when it is null.
        var data: ActionItemData? = null
        when (this.opCode) {
            0 -> {
                // The session's output surfaces are private in the served CameraX: read reflectively.
                for (deferrableSurface in ProcessingCaptureSession::class.java.hidden("mOutputSurfaces", this.target as ProcessingCaptureSession) as List<androidx.camera.core.impl.DeferrableSurface>) {
                    // Each output surface read from the session has its use count lowered once per
                    // run, so running this code twice on the same session lowers every count
                    // twice.
                    deferrableSurface.decrementUseCount()
                }
            }
            // The session's close step: it reports itself finished (package-private in the served CameraX).
            1 -> (this.target as SynchronizedCaptureSessionBaseImpl).let { it.onSessionFinished(it) }
            // The reference must hold a completer when this runs, because a null value fails the
            // non-null cast before set is reached; the completer is completed with a null result.
            2 -> ((this.target as AtomicReference<*>).get() as CallbackToFutureAdapter.Completer<Void>).set(null)
            // The true argument lets a future that is already running be interrupted, under the
            // standard Future cancellation contract.
            3 -> (this.target as com.google.common.util.concurrent.ListenableFuture<*>).cancel(true)
            4 -> {
                // Room's multi-instance invalidation client is package-private in the served Room: its
                // tracker and observer are read reflectively.
                val clientClass = Class.forName("androidx.room.MultiInstanceInvalidationClient")
                // The cast goes through the Class object because the client type is only available
                // by name here; a target of any other type fails with ClassCastException.
                val roomClient = clientClass.cast(this.target)
                (clientClass.hidden("mInvalidationTracker", roomClient) as androidx.room.InvalidationTracker)
                    .removeObserver(clientClass.hidden("mObserver", roomClient) as androidx.room.InvalidationTracker.Observer)
            }
            5 -> {
                // The cast still checks the target's type first, so a wrong target fails with
                // ClassCastException before the NullPointerException below.
                this.target as androidx.room.n
                // This action always fails.
                throw NullPointerException()
            }
            // The delay-met handler's private stopWork (WorkManager 2.7.1).
            6 -> androidx.work.impl.background.systemalarm.DelayMetCommandHandler::class.java.call("stopWork", this.target as androidx.work.impl.background.systemalarm.DelayMetCommandHandler)
            7 -> {
                // Yd() is called twice, once for the debug log and once for the request context,
                // and the same activity is passed to both a_2.a and the context.
                val aPayBrowserActivity = this.target as APayBrowserActivity
                Timber.d("Init charge Context ClientID:", aPayBrowserActivity.Yd())
                try {
                    com.amazon.apay.hardened.manager.a_2.a(aPayBrowserActivity).c(APayRequestContext.create(aPayBrowserActivity, aPayBrowserActivity.Yd(), AmazonPayManager.customTabsIntent), aPayBrowserActivity.a.d)
                } catch (FailureResponse: APayError) {
                    // Only APayError is caught; any other exception from the charge call leaves
                    // this runnable. On failure the error is recorded, reported through de() with
                    // the BROWSING_EXPERIENCE type and the exception's message, and then the
                    // activity is closed.
                    com.amazon.apay.hardened.manager.b_2.a("PaymentFailure", "KUBER_HARDENED_SDK.CHARGE_OPERATION")
                    aPayBrowserActivity.de(APayError.ErrorType.BROWSING_EXPERIENCE, "START_BROWSING_ERROR", FailureResponse.message, FailureResponse)
                    aPayBrowserActivity.finish()
                }
            }
            8 -> {
                val resMenuCartActivity = this.target as ResMenuCartActivity
                // The link is made in both directions: the new listener points at the activity,
                // and the activity keeps the listener, so neither side is left half wired.
                val restaurantActivityListenerImpl = RestaurantActivityListenerImpl()
                restaurantActivityListenerImpl.activity = resMenuCartActivity
                resMenuCartActivity.restaurantActivityListener = restaurantActivityListenerImpl
            }
            9 -> {
                val mediaShowCaseFragment = this.target as MediaShowCaseFragment
                // The video is always shown,
                // and exactly one of the mute and volume icons is visible, depending on isMuted.
                mediaShowCaseFragment.everydayCookVideo.setVisibility(View.VISIBLE)
                if (mediaShowCaseFragment.isMuted) {
                    mediaShowCaseFragment.muteIcon.setVisibility(View.VISIBLE)
                    mediaShowCaseFragment.volumeIcon.setVisibility(View.GONE)
                } else {
                    mediaShowCaseFragment.muteIcon.setVisibility(View.GONE)
                    mediaShowCaseFragment.volumeIcon.setVisibility(View.VISIBLE)
                }
            }
            10 -> {
                val captureActivity = this.target as QrCaptureActivity
                val view = captureActivity.overlayView
                // A null overlay is skipped, so running this before the overlay exists does
                // nothing.
                if (view != null) {
                    view.setVisibility(View.GONE)
                }
            }
            11 -> {
                val subscriptionFragment = this.target as SubscriptionFragment
                // Posting is allowed only when the fragment is added, its activity exists and is
                // neither finishing nor destroyed, and the root view exists; failing any one of
                // these drops the action silently.
                val addedFragment = if (subscriptionFragment.isAdded()) subscriptionFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.getActivity()
                    if (activity != null) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            val rootView = subscriptionFragment.rootView
                            if (rootView != null) {
                                // The action is posted to the view's message queue rather than run
                                // here, so PostedActionRunnable code 10 runs on a later pass of
                                // that queue for the same fragment.
                                rootView.post(androidx.activity.PostedActionRunnable(subscriptionFragment, 10))
                            }
                        }
                    }
                }
            }
            12 -> {
                val languageChangeActivity = this.target as LanguageChangeActivity
                // The lookup starts from the activity itself, and whatever activity it returns is
                // finished; a null result leaves everything open.
                val hostActivity = ViewUtils2.findActivity(languageChangeActivity)
                if (hostActivity != null) {
                    hostActivity.finish()
                }
            }
            13 -> AFa1eSDK.e(this.target as AFa1eSDK)
            14 -> AFc1sSDK.b(this.target as AFc1sSDK)
            15 -> {
                val task = this.target as com.facebook.internal.FetchedAppGateKeepersManager.Callback
                // The callback is invoked directly, with no argument and no check on the target
                // beyond the cast.
                task.onCompleted()
            }
            16 -> {
                val job = this.target as WorkInitializer
                // The initializer's guard is private in the served transport runtime; c_2's kind 5 schedules the store's contexts.
                (WorkInitializer::class.java.hidden("guard", job) as SynchronizationGuard).runCriticalSection(androidx.camera.camera2.interop.c_2(job, 5))
            }
            // DefaultDrmSession is package-private in the served ExoPlayer: released through its interface.
            17 -> (this.target as DrmSession).release(null)
            18 -> {
                // The watcher's network callback, its callback and unmet requirements are private in the
                // served ExoPlayer: reached reflectively.
                val taskScheduler = Class.forName("com.google.android.exoplayer2.scheduler.RequirementsWatcher\$NetworkCallback").hidden("this\$0", this.target) as RequirementsWatcher
                val watcherClass = RequirementsWatcher::class.java
                // checkRequirements runs only while the watcher still holds a network callback and
                // at least one of the two lowest bits of notMetRequirements is set. For example, 6
                // and 3 is 2, so it runs, while 4 and 3 is 0, so it is skipped.
                if (watcherClass.hidden("networkCallback", taskScheduler) != null && ((watcherClass.hidden("notMetRequirements", taskScheduler) as Int) and 3) != 0) {
                    watcherClass.call("checkRequirements", taskScheduler)
                }
            }
            19 -> com.google.android.exoplayer2.source.rtsp.j_2.a(this.target as com.google.android.exoplayer2.source.rtsp.j_2)
            20 -> {
                val viewRenderer = this.target as com.google.ar.sceneform.rendering.r
                // The view is added only when it has no parent and a's view is attached to a
                // window. Android throws if a view that already has a parent is added again, so
                // the parent check lets this run more than once.
                if (viewRenderer.d.parent == null && viewRenderer.a.isAttachedToWindow()) {
                    val windowManager = viewRenderer.b
                    val view = viewRenderer.d
                    windowManager.addView(view, viewRenderer.c)
                }
            }
            21 -> {
                val overlayMigration = this.target as com.google.firebase.firestore.local.r0
                // A one-element array is used so that the row callback can write a result which
                // this block reads afterwards; everything below runs only when that callback
                // leaves flags[0] true.
                val flags = arrayOf(false)
                val persistence = overlayMigration.a
                persistence.p("SELECT migration_name FROM data_migrations").d(com.google.firebase.firestore.local.m(flags, 2))
                if (flags[0]) {
                    // A HashSet keeps each uid once even if the query returns it more than once,
                    // so each user is processed a single time.
                    val uids = HashSet<String>()
                    persistence.p("SELECT DISTINCT uid FROM mutation_queues").d(com.google.firebase.firestore.local.h0(uids, 1))
                    for (uid in uids) {
                        val user = com.google.firebase.firestore.auth.c_2(uid)
                        val mutationQueue = persistence.d(user, persistence.c(user))
                        // Keys from all of a user's batches are merged into one set, so a key
                        // touched by several batches is fetched only once in getAll.
                        val keys = HashSet<Any?>()
                        for (batch in (mutationQueue as com.google.firebase.firestore.local.q0).j()) {
                            keys.addAll(batch.b())
                        }
                        val overlayCache = persistence.b(user)
                        val indexManager = persistence.c(user)
                        val remoteDocuments = persistence.f
                        com.google.firebase.firestore.local.f_2(remoteDocuments, mutationQueue, overlayCache, indexManager).g(remoteDocuments.getAll(keys as Set<Nothing>))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every uid has been processed,
                    // so an exception partway through leaves the row in place for the next run.
                    persistence.o("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            22 -> {
                val stream = this.target as com.google.firebase.firestore.remote.a_2
                // The stream must still be in Backoff when this fires. Its state is reset to
                // Initial before f() is called, and the second assertion requires d() to report
                // true afterwards.
                Assert.b(stream.i == State.Backoff, "State should still be backoff but was %s", stream.i)
                stream.i = State.Initial
                stream.f()
                Assert.b(stream.d(), "Stream should have started")
            }
            23 -> {
                val throwable = this.target as Throwable
                // This branch never returns normally. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with an explanatory message and the original as its cause; any
                // other throwable is wrapped in a RuntimeException.
                if (throwable is OutOfMemoryError) {
                    val outOfMemoryError = OutOfMemoryError("Firestore (24.5.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemoryError.initCause(throwable)
                    throw outOfMemoryError
                }
                throw RuntimeException("Internal error in Cloud Firestore (24.5.0).", throwable)
            }
            24 -> {
                val appStartTrace = this.target as AppStartTrace
                val traceBuilder = com.google.firebase.perf.v1.j_2.f0()
                traceBuilder.L(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                // The top-level builder receives l.b minus a().b. Each subtrace receives the
                // difference between consecutive marks (a() to j, j to k, k to l), so when a()
                // returns the same mark each time, the three subtrace values add up to the
                // top-level one. For example, with 1000, 1300, 1350 and 1500, the results are 500,
                // 300, 50 and 150.
                traceBuilder.J(appStartTrace.a().a)
                val appStartTime = appStartTrace.a()
                val appResumeTime = appStartTrace.l
                traceBuilder.K(appResumeTime.b - appStartTime.b)
                // The capacity of 3 matches the three subtraces added below.
                val subtraces = ArrayList<com.google.firebase.perf.v1.j_2>(3)
                val onCreateBuilder = com.google.firebase.perf.v1.j_2.f0()
                onCreateBuilder.L(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateBuilder.J(appStartTrace.a().a)
                val onCreateStart = appStartTrace.a()
                val onCreateEnd = appStartTrace.j
                onCreateBuilder.K(onCreateEnd.b - onCreateStart.b)
                subtraces.add(onCreateBuilder.A())
                val onStartBuilder = com.google.firebase.perf.v1.j_2.f0()
                onStartBuilder.L(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                onStartBuilder.J(appStartTrace.j.a)
                val onStartStart = appStartTrace.j
                val onStartEnd = appStartTrace.k
                onStartBuilder.K(onStartEnd.b - onStartStart.b)
                subtraces.add(onStartBuilder.A())
                val onResumeBuilder = com.google.firebase.perf.v1.j_2.f0()
                onResumeBuilder.L(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                onResumeBuilder.J(appStartTrace.k.a)
                val onResumeStart = appStartTrace.k
                val onResumeEnd = appStartTrace.l
                onResumeBuilder.K(onResumeEnd.b - onResumeStart.b)
                subtraces.add(onResumeBuilder.A())
                // D() is called immediately before each static call that takes traceBuilder.b, so
                // the subtrace list and the session are each set right after their own D() call.
                traceBuilder.D()
                com.google.firebase.perf.v1.j_2.P(traceBuilder.b, subtraces)
                val perfSession = appStartTrace.r.a()
                traceBuilder.D()
                com.google.firebase.perf.v1.j_2.R(traceBuilder.b, perfSession)
                val traceMetric = traceBuilder.A()
                // The finished trace is handed to appStartTrace.b together with the
                // FOREGROUND_BACKGROUND process state.
                appStartTrace.b.c(traceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            25 -> {
                val appDebugEventsTracking = this.target as AppDebugEventsTracking
                try {
                    val eventJson = JSONObject()
                    // The event name comes from the enum constant's name, and snippet_info and
                    // app_meta_data are added only when their sources are non-null, so either key
                    // may be absent from the sent JSON.
                    JumboHelper.putValue("event_name", appDebugEventsTracking.eventName.name, eventJson)
                    val snippetInfo = appDebugEventsTracking.snippetInfo
                    if (snippetInfo != null) {
                        eventJson.put("snippet_info", snippetInfo.toJson())
                    }
                    val appMetaData = appDebugEventsTracking.appMetaData
                    if (appMetaData != null) {
                        val metaDataJson = JSONObject()
                        metaDataJson.put("os_version", appMetaData.osVersion)
                        metaDataJson.put("device_model", appMetaData.deviceModel)
                        metaDataJson.put("app_version", appMetaData.appVersion)
                        eventJson.put("app_meta_data", metaDataJson)
                    }
                    Jumbo.trackEvent("app_debug_events", null, eventJson)
                } catch (throwable: Throwable) {
                    // Any throwable raised while building or sending the event is passed to
                    // logError instead, so this branch never throws out of run.
                    Jumbo.logError(throwable)
                }
            }
            26 -> {
                val loginMetrics = this.target as OTPLoginMetrics
                try {
                    // Serialisation and sending share one try block, so a failure in either is
                    // logged and the branch returns normally.
                    Jumbo.trackEvent("app_login_metrics", null, JumboHelper.toJson(loginMetrics))
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            27 -> {
                val orderGoldView = this.target as OrderGoldView
                val orderGoldStateData = orderGoldView.goldStateData
                if (orderGoldStateData != null) {
                    val stateData = orderGoldStateData.stateData
                    if (stateData != null) {
                        val cardData = stateData.cardData
                        if (cardData != null) {
                            data = cardData.clickAction
                        }
                    }
                }
                // handleClickAction is always called, and receives null whenever the gold state,
                // its state data or its card data is missing.
                orderGoldView.handleClickAction(data)
            }
            28 -> {
                val goldSnackBarHolder = this.target as GoldSnackBarHolder
                val goldActionListener = goldSnackBarHolder.actionListener
                // Without a listener nothing happens. With one, the listener is always called, and
                // data is null unless the snack bar data and its button both exist.
                if (goldActionListener != null) {
                    val snackBarData = goldSnackBarHolder.snackBarData
                    if (snackBarData != null) {
                        val button = snackBarData.button
                        if (button != null) {
                            data = button.clickAction
                        }
                    }
                    goldActionListener.onGoldActionButtonClicked(GoldActionData(data, goldSnackBarHolder.source, CollectionUtils.asString(goldSnackBarHolder.extraData)))
                }
            }
            else -> {
                // Every opCode outside 0 to 28, including negative values, lands here, so the
                // target must be a CarouselViewHolder for any such code.
                val carouselViewHolder = this.target as CarouselViewHolder
                val promoCarouselData = carouselViewHolder.carouselData
                if (promoCarouselData != null) {
                    val promoItems = promoCarouselData.items
                    if (promoItems != null) {
                        // Only the item at index 0 is considered; a null result from the lookup
                        // skips tracking entirely.
                        val menuPromoV4Data = CollectionUtils.getOrNull(0, promoItems) as MenuPromoV4Data?
                        if (menuPromoV4Data != null) {
                            val baseTrackingData = menuPromoV4Data.promo
                            // isTracked is checked before trackPromo(0) and set afterwards, so the
                            // promo is tracked once and later runs skip it. If trackPromo throws,
                            // the flag stays false and the next run tries again.
                            if (baseTrackingData != null && !baseTrackingData.isTracked) {
                                carouselViewHolder.trackPromo(0)
                                val promoTracking = menuPromoV4Data.promo
                                if (promoTracking != null) {
                                    promoTracking.isTracked = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
