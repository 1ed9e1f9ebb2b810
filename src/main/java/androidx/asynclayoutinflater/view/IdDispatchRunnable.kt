/*
 * Runs one posted task chosen by the integer id fixed at construction: run() picks one branch,
 * casts the captured target and arg to the types that branch expects, and performs its action. The
 * branches cover camera, media-player, app-events, database and screen-update work. The object
 * keeps no state besides its three final fields, and no branch shares data with another. Many
 * branches reach members that are not public through the imported hidden, setHidden and call
 * helpers, naming each field or method by a string, so the compiler cannot check those names. A
 * target or arg of the wrong type fails with a cast error when the task runs, not when it is
 * built.
 */
package androidx.asynclayoutinflater.view

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.TaggedTaskRunnable
import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import androidx.camera.camera2.internal.setHidden
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.Observable
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.CartTooltipCallback
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.util.Log
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.firestore.core.EventManager
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.ViewSnapshot
import com.google.firebase.firestore.core.Target
import com.google.firebase.firestore.core.z
import com.google.firebase.firestore.local.c1
import com.google.firebase.firestore.local.i_2
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.v
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.protobuf.ByteString
import com.daldelia.quickdelivery.common.ViewAnimation
import com.daldelia.quickdelivery.databinding.FragmentOrderCancelBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.SslPinningMetricsTable
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderInfoData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BaseUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.utils.UiUpdate
import io.grpc.Status
import com.google.common.util.concurrent.ListenableFuture
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Runs one of several posted actions, chosen by [id], on the two captured values [target] and [arg].
 */
class IdDispatchRunnable(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    /**
     * Called for action 19. Hands the provider in arg to the q in target exactly once: a second call
     * finds q.b no longer identical to q.d and throws.
     */
    private fun a() {
        // target is Firebase's OptionalProvider, package-private in the served Firebase: its handler, delegate and empty
        // provider are read and set reflectively.
        val optionalProvider = target!!
        // arg must be a Provider. The same instance is installed as the delegate and then handed
        // to the pending handler.
        val provider = arg as Provider<*>
        val q = optionalProvider.javaClass
        // The static EMPTY_PROVIDER is read with a null receiver. The comparison is by identity
        // (!==), so only that exact sentinel counts as not yet provided.
        if (q.hidden("delegate", optionalProvider) !== q.hidden("EMPTY_PROVIDER", null)) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // Reading the pending handler, clearing it and installing the provider all happen under
        // the object's own monitor. Another thread that locks the same instance sees either the
        // old handler and delegate or the new pair, never one of each.
        val handler = synchronized(optionalProvider) {
            val pending = q.hidden("handler", optionalProvider)
            q.setHidden("handler", optionalProvider, null)
            q.setHidden("delegate", optionalProvider, provider)
            pending
        }
        // The handler is called after the synchronized block ends, so whatever it runs does not
        // hold the object's monitor.
        @Suppress("UNCHECKED_CAST")
        (handler as Deferred.DeferredHandler<Any?>).handle(provider as Provider<Any?>)
    }

    /**
     * Exactly one branch runs per call, and an exception a branch does not catch leaves run().
     * Branches 0, 9, 10, 13 and 19 also need a non-null value through !!, and every other cast
     * fails on null unless its type is nullable.
     */
    override fun run() {
        // Every value of id not listed below, including negatives, falls through to the
        // MakeOrderCancelDialogV2 branch.
        when (id) {
            0 -> {
                // The inflated request is handed to its listener (AsyncLayoutInflater's request is private: its view, layout
                // id and parent are read reflectively).
                val request = target!!
                val callback = arg as AsyncLayoutInflater.OnInflateFinishedListener
                // resid is cast to Int, so the field must hold a boxed integer. parent may be null
                // and is passed on as null.
                callback.onInflateFinished(
                    request.javaClass.hidden("view", request) as View, request.javaClass.hidden("resid", request) as Int,
                    request.javaClass.hidden("parent", request) as android.view.ViewGroup?
                )
            }
            1 -> {
                val cameraControl = target as Camera2CameraControlImpl
                // The callback is the key in both collections and is removed from each. If it is
                // absent, both stay unchanged.
                val callback = arg as CameraCaptureCallback
                // The callback set and its two collections are private or package-private in the served CameraX.
                val callbackSet = Camera2CameraControlImpl::class.java.hidden("mCameraCaptureCallbackSet", cameraControl)!!
                (callbackSet.javaClass.hidden("mCallbacks", callbackSet) as MutableSet<*>).remove(callback)
                (callbackSet.javaClass.hidden("mCallbackExecutors", callbackSet) as MutableMap<*, *>).remove(callback)
            }
            // The executor wrappers of the session and availability callbacks hold the wrapped callback package-private.
            2 -> (Class.forName("androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat\$StateCallbackExecutorWrapper")
                .hidden("mWrappedCallback", target) as CameraCaptureSession.StateCallback).onClosed(arg as CameraCaptureSession)
            // As in action 2, target must be the wrapper instance itself. Only its wrapped
            // callback is told that the camera whose id string is in arg became unavailable.
            3 -> (Class.forName("androidx.camera.camera2.internal.compat.CameraManagerCompat\$AvailabilityCallbackExecutorWrapper")
                .hidden("mWrappedCallback", target) as android.hardware.camera2.CameraManager.AvailabilityCallback).onCameraUnavailable(arg as String)
            // The options are cleared and the config updated for the completer: that step is private in the served CameraX.
            4 -> Camera2CameraControl::class.java.call("lambda\$clearCaptureRequestOptions\$4", target as Camera2CameraControl, arg as CallbackToFutureAdapter.Completer<*>)
            5 -> {
                val surfaceProvider = target as Preview.SurfaceProvider
                surfaceProvider.onSurfaceRequested(arg as SurfaceRequest)
            }
            6 -> {
                val listener = target as SurfaceRequest.TransformationInfoListener
                val result = arg as SurfaceRequest.TransformationInfo
                listener.onTransformationInfoUpdate(result)
            }
            7 -> {
                // Feeds recorded audio into the encoder until the end of the stream is reached.
                val videoCapture = target as VideoCapture
                val callback = arg as VideoCapture.c_2
                // Starting at 0 means an output buffer stamped 0 or earlier is dropped by the
                // timestamp check below.
                var lastPresentationTimeUs = 0L
                var audioEos = false
                while (true) {
                    if (audioEos) {
                        break
                    }
                    if (!videoCapture.I) {
                        break
                    }
                    if (videoCapture.o.get()) {
                        videoCapture.o.set(false)
                        videoCapture.I = false
                    }
                    // Audio is moved only when both y and G are non-null. Otherwise a pass does
                    // nothing but repeat the flag checks.
                    if (videoCapture.y != null && videoCapture.G != null) {
                        try {
                            // A negative timeout makes dequeueInputBuffer wait until an input
                            // buffer is free.
                            val inputIndex = videoCapture.y.dequeueInputBuffer(-1L)
                            if (inputIndex >= 0) {
                                val inputBuffer: ByteBuffer = videoCapture.y.getInputBuffer(inputIndex)
                                (inputBuffer as Buffer).clear()
                                val read = videoCapture.G.read(inputBuffer, videoCapture.H)
                                if (read > 0) {
                                    videoCapture.y.queueInputBuffer(
                                        inputIndex, 0, read, System.nanoTime() / 1000L,
                                        if (videoCapture.I) 0 else MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                    )
                                }
                            }
                        } catch (e: MediaCodec.CodecException) {
                            // Codec and state errors on the input side are only logged. The pass
                            // then goes on to drain output.
                            androidx.camera.core.Logger.d("VideoCapture", "audio dequeueInputBuffer CodecException " + e.message)
                        } catch (e: IllegalStateException) {
                            androidx.camera.core.Logger.d("VideoCapture", "audio dequeueInputBuffer IllegalStateException " + e.message)
                        }
                        var outputIndex: Int
                        // Output is drained with a zero timeout until the codec returns a negative
                        // index or audioEos is set. INFO_OUTPUT_FORMAT_CHANGED is itself negative,
                        // so the inner loop ends right after that case is handled.
                        do {
                            outputIndex = videoCapture.y.dequeueOutputBuffer(videoCapture.q, 0L)
                            if (outputIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                if (outputIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                                    // Only strictly increasing timestamps pass. If the last was
                                    // 1000 us, a buffer at 1000 or 900 us is released without
                                    // rendering and the last value stays 1000.
                                    if (videoCapture.q.presentationTimeUs > lastPresentationTimeUs) {
                                        audioEos = videoCapture.K(outputIndex)
                                        lastPresentationTimeUs = videoCapture.q.presentationTimeUs
                                    } else {
                                        androidx.camera.core.Logger.w("VideoCapture", "Drops frame, current frame's timestamp is earlier than the last one's")
                                        videoCapture.y.releaseOutputBuffer(outputIndex, false)
                                    }
                                }
                            } else {
                                // The track is added and the start condition checked under the
                                // lock on m, so any other code holding m sees E, D and C change
                                // together.
                                synchronized(videoCapture.m) {
                                    videoCapture.E = videoCapture.B.addTrack(videoCapture.y.outputFormat)
                                    // Both indexes must be 0 or above. With E = 1 and D = 0,
                                    // B.start() runs and C becomes true. With E = 1 and D = -1,
                                    // nothing starts and C keeps its value.
                                    if (videoCapture.E >= 0 && videoCapture.D >= 0) {
                                        androidx.camera.core.Logger.d("VideoCapture", "MediaMuxer start on audio encoder output format change")
                                        videoCapture.B.start()
                                        videoCapture.C.set(true)
                                    }
                                }
                            }
                        } while (outputIndex >= 0 && !audioEos)
                    }
                }
                // G and y are stopped in turn, each in its own try, so a failure of the first
                // still lets the second be attempted. Each failure is reported through callback.b
                // with code 1 and the exception.
                try {
                    androidx.camera.core.Logger.d("VideoCapture", "audioRecorder stop")
                    videoCapture.G.stop()
                } catch (e: IllegalStateException) {
                    callback.b(1, "Audio recorder stop failed!", e)
                }
                try {
                    videoCapture.y.stop()
                } catch (e: IllegalStateException) {
                    callback.b(1, "Audio encoder stop failed!", e)
                }
                androidx.camera.core.Logger.d("VideoCapture", "Audio encode thread end")
                // n is set to true only after both stop attempts, whatever their outcome.
                videoCapture.n.set(true)
            }
            8 -> {
                val observable = target as ConstantObservable<*>
                @Suppress("UNCHECKED_CAST")
                val observer = arg as Observable.Observer<Any?>
                try {
                    // Reading the value may throw. Only ExecutionException and
                    // InterruptedException are handled here; any other exception is rethrown.
                    // The observable's value future is private in the served CameraX.
                    val value = (ConstantObservable::class.java.hidden("mValueFuture", observable) as ListenableFuture<*>).get()
                    observer.onNewData(value)
                } catch (e: Exception) {
                    // When one of these two exceptions occurs, onNewData is not called. The
                    // observer goes down the reset path below instead.
                    if (e !is ExecutionException && e !is InterruptedException) {
                        throw e
                    }
                    // The observer is camera-view's package-private PreviewStreamStateObserver: its flow future and
                    // state update are reached reflectively.
                    val streamStateObserver = observer
                    // The observer here must be a PreviewStreamStateObserver, or the reflective
                    // reads and calls that follow fail.
                    val observerClass = Class.forName("androidx.camera.view.PreviewStreamStateObserver")
                    val future: Future<*>? = observerClass.hidden("mFlowFuture", streamStateObserver) as Future<*>?
                    if (future != null) {
                        // A pending flow future is cancelled without interrupting its thread
                        // (false) and its field is cleared. The stream state is then set to IDLE
                        // whether or not a future was present.
                        future.cancel(false)
                        observerClass.setHidden("mFlowFuture", streamStateObserver, null)
                    }
                    observerClass.call("updatePreviewStreamState", streamStateObserver, PreviewView.StreamState.IDLE)
                }
            }
            // target is the preview view's own surface provider (an inner class); the request goes to the view's provider.
            9 -> (target!!.javaClass.hidden("this\$0", target) as PreviewView).surfaceProvider.onSurfaceRequested(arg as SurfaceRequest)
            10 -> {
                // Lifecycle's DispatchQueue is internal: its queue and drain are reached reflectively.
                val queue = target!!
                val runnable = arg as Runnable
                @Suppress("UNCHECKED_CAST")
                check((queue.javaClass.hidden("queue", queue) as java.util.Queue<Runnable>).offer(runnable)) { "cannot enqueue any more runnables" }
                queue.javaClass.call("drainQueue", queue)
            }
            11 -> {
                val resMenuCartActivity = target as ResMenuCartActivity
                val cartActions = arg as List<*>
                resMenuCartActivity.dismissTooltips()
                // forEachIndexed supplies the index that picks the button slot. A null item or one
                // with null data gets no tooltip data and is skipped.
                cartActions.forEachIndexed { index, item ->
                    val userActionButton = item as UserActionButton?
                    val data: BaseUserActionButtonData? = userActionButton?.getData()
                    var buttonToolTipData: ZTooltipDataContainer? = data?.getToolTipDataContainer()

                    // Only the first five actions map to button containers (the page's five-slot action row).
                    // An action at index 5 or higher, or one with a missing view, gets no tooltip.
                    val buttonView: LinearLayout? = when (index) {
                        0 -> resMenuCartActivity.binding?.navContainer?.button1?.container
                        1 -> resMenuCartActivity.binding?.navContainer?.button2?.container
                        2 -> resMenuCartActivity.binding?.navContainer?.button3?.container
                        3 -> resMenuCartActivity.binding?.navContainer?.button4?.container
                        4 -> resMenuCartActivity.binding?.navContainer?.button5?.container
                        else -> null
                    }

                    // A tooltip is shown only when three things hold: the action has tooltip data,
                    // its slot has a view, and TooltipManager.shouldShow agrees. If the slot view
                    // is missing, the data is nulled so the second check fails.
                    if (buttonToolTipData != null) {
                        if (buttonView == null) {
                            buttonToolTipData = null
                        }
                        if (buttonToolTipData != null) {
                            if (TooltipManager.shouldShow(buttonToolTipData)) {
                                // The activity is passed both as the first argument and as the
                                // last one. The two other view-related arguments are null.
                                TooltipManager.showTooltip(
                                    resMenuCartActivity, null, buttonView,
                                    buttonToolTipData, null,
                                    CartTooltipCallback(),
                                    resMenuCartActivity
                                )
                            }
                        }
                    }
                }
            }
            12 -> {
                val deepLinkRouter = target as DeepLinkRouter
                val uri = arg as Uri
                // Only a present, numeric visit_id leads to the rating screen. For example,
                // visit_id=123 opens GoldRatingActivity with the rating config for visit 123,
                // while visit_id=abc or a missing parameter passes null to launchIntent.
                val goldVisitIdStr = uri.getQueryParameter("visit_id")
                deepLinkRouter.launchIntent(
                    if (goldVisitIdStr != null && AtomicLibUtils.isNumeric(goldVisitIdStr))
                        GoldRatingActivity.newIntent(
                            deepLinkRouter,
                            GoldFeedbackConfig.getGoldVisitRatingConfig(Integer.parseInt(goldVisitIdStr))
                        )
                    else null
                )
            }
            13 -> {
                val context = target as Context
                // arg is Facebook's internal AppEventsLoggerImpl: its SDK event log is reached reflectively.
                val logger = arg!!
                val parameters = Bundle()
                // The two arrays are parallel. The class at position i is probed, and if it loads,
                // key i is set to 1 in the bundle and bit i of bitmask is set.
                val kitCheckClassNames = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitParameterNames = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )
                var bitmask = 0
                // For example, if only the classes at positions 0 and 2 load, bitmask is 1 + 4 = 5
                // and the bundle holds core_lib_included=1 and share_lib_included=1.
                for (index in kitCheckClassNames.indices) {
                    val name = kitCheckClassNames[index]
                    val key = kitParameterNames[index]
                    try {
                        // A class that cannot be found only leaves its key out and its bit clear.
                        // The catch below ignores the error.
                        Class.forName(name)
                        parameters.putInt(key, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }

                val preferences: SharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE
                )
                val lastLoggedVal = preferences.getInt("kitsBitmask", 0)
                // The event is logged only when the bitmask differs from the stored one, which
                // defaults to 0. So when no probed class loads and nothing was stored, nothing is
                // logged. The new value is saved with apply(), asynchronously, before the event is
                // logged.
                if (lastLoggedVal != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.javaClass.call("logSdkEvent", logger, "fb_sdk_initialize", null, parameters)
                }
            }
            14 -> {
                val billingClientWrapper = target as InAppPurchaseBillingClientWrapper
                val runnable = arg as Runnable
                // Nothing is done while the crash shield reports this class as crashing. Any
                // Throwable from the reflective query is caught and handed to
                // CrashShieldHandler.handleThrowable together with this class.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapper::class.java)) {
                    try {
                        // A new ArrayList copy of the purchase history set is passed rather than the set itself; the
                        // set and the in-app SKU query are private in the served SDK.
                        val wrapperClass = InAppPurchaseBillingClientWrapper::class.java
                        wrapperClass.call("querySkuDetailsAsync", billingClientWrapper, "inapp", ArrayList(wrapperClass.hidden("historyPurchaseSet", billingClientWrapper) as Set<*>), runnable)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            th, InAppPurchaseBillingClientWrapper::class.java
                        )
                    }
                }
            }
            15 -> {
                val queriedEvent = target as String
                // A null target or arg fails its String cast. The sample vector passed on is
                // always empty.
                val buttonText = arg as String
                val vectorSample = FloatArray(0)
                // The predicted result is processed by the click listener's private companion step.
                ViewOnClickListener.Companion::class.java.call("processPredictedResult", ViewOnClickListener.Companion, queriedEvent, buttonText, vectorSample)
            }
            16 -> {
                val message = arg as PlayerMessage
                try {
                    // A delivery failure is logged and then rethrown unchecked, so it fails the
                    // running thread. The delivery is private in the served ExoPlayer.
                    Class.forName("com.google.android.exoplayer2.ExoPlayerImplInternal").call("deliverMessage", target, message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The original ExoPlaybackException is kept as the cause of the
                    // RuntimeException.
                    throw RuntimeException(e)
                }
            }
            17 -> {
                // The dispatcher's listener is private in the served ExoPlayer; the shrunk a is taken as onAudioCodecError,
                // the other of its two error callbacks (TargetPayloadRunnable takes A as onAudioSinkError).
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                (AudioRendererEventListener.EventDispatcher::class.java.hidden("listener", eventDispatcher) as AudioRendererEventListener)
                    .onAudioCodecError(arg as Exception)
            }
            18 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                // The listener's shrunk D is taken as onDrmKeysRemoved, the third of its (window, period) callbacks.
                (arg as DrmSessionEventListener).onDrmKeysRemoved(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
            19 -> a()
            20 -> {
                val callable = target as Callable<*>
                // arg completes the scheduled future; its completer is package-private in the served Firebase.
                val completer = Class.forName("com.google.firebase.concurrent.DelegatingScheduledFuture\$Completer")
                val future = arg
                // A returned value goes to set(). Any Exception goes to setException() instead; Errors are
                // not caught.
                try {
                    // The callable runs on whichever thread runs this object. Its result,
                    // including null, goes to set on the completer object in arg.
                    val result = callable.call()
                    completer.call("set", future, result)
                } catch (e: Exception) {
                    completer.call("setException", future, e)
                }
            }
            21 -> {
                val firestoreClient = target as com.google.firebase.firestore.core.g_2
                val queryListener = arg as com.google.firebase.firestore.core.o
                val eventManager: EventManager = firestoreClient.g
                val query: Query = queryListener.a
                val queries = eventManager.b
                // The first listener for a query creates the query's entry in queries. firstListen
                // records this so the target setup below happens once per query, while later
                // listeners only join the entry's list.
                var listenersInfo = queries[query] as EventManager.a_2?
                val firstListen = listenersInfo == null
                if (listenersInfo == null) {
                    listenersInfo = EventManager.a_2()
                    queries[query] = listenersInfo
                }
                listenersInfo.a.add(queryListener)

                val onlineState: OnlineState = eventManager.d
                // The listener gets the event manager's current online state before any snapshot
                // check.
                queryListener.e = onlineState

                val raisedEvent: Boolean
                val snap: ViewSnapshot? = queryListener.f
                // An event is raised here only when snap exists, d is false and c(snap,
                // onlineState) holds. The assertion below requires that this never happens for a
                // listener that has just been added.
                if (snap != null && !queryListener.d && queryListener.c(snap, onlineState)) {
                    queryListener.b(queryListener.f)
                    raisedEvent = true
                } else {
                    raisedEvent = false
                }
                Assert.b(!raisedEvent, "onOnlineStateChanged() shouldn't raise an event for brand-new listeners.")

                val viewSnap: ViewSnapshot? = listenersInfo.b
                // If the query's entry already holds a snapshot, it is passed to queryListener.a,
                // and only a true result leads to eventManager.b().
                if (viewSnap != null && queryListener.a(viewSnap)) {
                    eventManager.b()
                }

                // Only the first listener registers the query with syncEngine. The assertion fails
                // if queryViewsByQuery already holds the query.
                if (firstListen) {
                    val syncEngine = eventManager.a
                    syncEngine.g("listen")
                    val queryViewsByQuery = syncEngine.c
                    Assert.b(!queryViewsByQuery.containsKey(query), "We already listen to query: %s", query)

                    val targetOfQuery: Target = query.e()
                    val localStore = syncEngine.a_5
                    // If data already exists for the target, its id is reused. Otherwise a
                    // TaggedTaskRunnable with id 6 is passed to k under the name "Allocate
                    // target", and the id and data are read back from queryAllocationResult. Those
                    // reads rely on k having run the task before it returns.
                    var queryData = localStore.i.e(targetOfQuery)
                    val targetId: Int
                    if (queryData != null) {
                        targetId = queryData.b
                    } else {
                        val queryAllocationResult = i_2.a_2()
                        val allocateTarget = TaggedTaskRunnable(localStore, 6, queryAllocationResult, targetOfQuery)
                        localStore.a.k("Allocate target", allocateTarget)
                        targetId = queryAllocationResult.b
                        queryData = queryAllocationResult.a
                    }

                    val targetsByIds: SparseArray<c1> = localStore.j
                    // The target is recorded in targetsByIds and localStore.k only when its id is
                    // not already present, so a reused id keeps its first entry.
                    if (targetsByIds.get(targetId) == null) {
                        targetsByIds.put(targetId, queryData)
                        localStore.k.put(targetOfQuery, targetId)
                    }

                    syncEngine.b.c(queryData)
                    val resumeToken: ByteString = queryData.g
                    val localStoreResult = localStore.a(query, true)
                    val queriesByTarget = syncEngine.d
                    val listenTargetId = queryData.b
                    // The sync state is taken from the view of the first query already listed
                    // under this target id, or NONE when there is none. Only SYNCED makes
                    // currentlyResumable true.
                    val remoteSyncState = if (queriesByTarget[listenTargetId] != null) {
                        (queryViewsByQuery[(queriesByTarget[listenTargetId] as List<*>)[0] as Query]
                                as com.google.firebase.firestore.core.p).c.b
                    } else {
                        ViewSnapshot.SyncState.NONE
                    }
                    val currentlyResumable = remoteSyncState == ViewSnapshot.SyncState.SYNCED
                    val emptyKeys = com.google.firebase.firestore.model.h_2.c
                    // The same empty key set is passed for all three key arguments, with the
                    // resume token read from queryData.
                    val targetChanges = v(resumeToken, currentlyResumable, emptyKeys, emptyKeys, emptyKeys)

                    val viewOfQuery = com.google.firebase.firestore.core.y(query, localStoreResult.b)
                    // The view is built from localStoreResult.b and fed localStoreResult.a. Its
                    // changes are computed against targetChanges, and viewChanges.a is later
                    // passed on as a one-element list.
                    val viewChanges: z = viewOfQuery.a(viewOfQuery.c(localStoreResult.a, null), targetChanges)
                    syncEngine.o(listenTargetId, viewChanges.b)
                    queryViewsByQuery[query] = com.google.firebase.firestore.core.p(query, listenTargetId, viewOfQuery)
                    // Each target id maps to a list of queries, created with capacity 1 on first
                    // use and appended to, so several queries can share one target id.
                    if (!queriesByTarget.containsKey(listenTargetId)) {
                        queriesByTarget[listenTargetId] = ArrayList<Query>(1)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (queriesByTarget[listenTargetId] as MutableList<Query>).add(query)
                    (syncEngine.n_3 as EventManager).a(Collections.singletonList(viewChanges.a))
                }
            }
            22 -> {
                val streamer = target as com.google.firebase.firestore.remote.a_2.c_2
                val status = arg as Status
                val abstractStream = streamer.`this$0`
                // An OK status is logged through Logger.a and any other through Logger.d. Both
                // print the stream's identity hash in hex through %x.
                if (status.isOk()) {
                    Logger.a(
                        abstractStream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(abstractStream)
                    )
                } else {
                    Logger.d(
                        abstractStream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(abstractStream),
                        status
                    )
                }
                // In either case the stream must already be started, or the assertion fails. It is
                // then moved to State.Error with the status, so even an OK close takes this path.
                Assert.b(abstractStream.d(), "Can't handle server close on non-started stream!")
                abstractStream.a(Stream.State.Error, status)
            }
            23 -> {
                val fragment = target as OrderCancelBottomSheetFragment
                val animation = arg as ViewAnimation
                // The result of getBinding() is cast to a non-null binding type, so a missing
                // binding fails here before the animation starts.
                val binding = fragment.getBinding() as FragmentOrderCancelBottomSheetBinding
                binding.animatedView.startAnimation(animation)
            }
            24 -> {
                val metricsTable = target as SslPinningMetricsTable
                val key = arg as String?
                try {
                    Jumbo.sendEvent("app_ssl_pinning_metrics", key, JumboHelper.toPayload(metricsTable))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            25 -> {
                val homeListFragment = target as HomeListFragment
                val message = arg as String?
                // The page's one overlay shows its no-content state.
                val noContentView = homeListFragment.nitroOverlay
                // With no overlay nothing is shown, but onNoContentShown() still runs. If the
                // overlay has data, that data is changed in place (overlay type 1, size type 5,
                // no-content data built from message) and set back. If it has no data, setItem
                // receives null.
                if (noContentView != null) {
                    val nitroOverlay = noContentView
                    val data = nitroOverlay.getData()
                    var overlayData: NitroOverlayData? = null
                    if (data != null) {
                        data.setOverlayType(1)
                        data.setSizeType(5)
                        data.setNoContentViewData(homeListFragment.getNoContentViewData(message))
                        overlayData = data
                    }
                    noContentView.setItem(overlayData)
                }
                homeListFragment.onNoContentShown()
            }
            26 -> {
                val homeListFragment = target as HomeListFragment
                val storyResponsePair = arg as Resource<*>
                val status = ProgressiveImageView.Status.UNCLICKED
                // If data is null, or the pair's first element is null, null is passed as the
                // second argument. Otherwise the first element must be a String. The status passed
                // is always UNCLICKED.
                val pair = storyResponsePair.data as Pair<*, *>?
                homeListFragment.updateImageStatus(status, if (pair != null) pair.first as String? else null)
            }
            27 -> {
                val leaderBoardFragment = target as LeaderBoardFragment
                val headerData = arg as LBBottomHeaderData?
                var ivUserTag: ZTextView? = null
                val binding: LeaderBoardFragment.LeaderBoardViews? = leaderBoardFragment.binding
                if (binding != null) {
                    val userHeader: LeaderBoardFragment.UserInfoViews? = binding.llUserInfo
                    if (userHeader != null) {
                        ivUserTag = userHeader.ivUserTag
                    }
                }

                // With a context, colorData is null when headerData, container2 or its top-left
                // tag is missing. The sushi_red_500 fallback applies when there is no context or
                // when getColorFromData returns null.
                val color: Int
                val context: Context? = leaderBoardFragment.context
                if (context != null) {
                    var tag: TagData? = null
                    if (headerData != null) {
                        val container2: LBBottomHeaderInfoData? = headerData.getContainer2()
                        if (container2 != null) {
                            tag = container2.getTopLeftTag()
                        }
                    }
                    var colorData: ColorData? = null
                    if (tag != null) {
                        colorData = tag.getTagColorData()
                    }
                    val colorInt: Int? = ViewUtils2.getColorFromData(context, colorData)
                    color = colorInt ?: ResourceUtils.getColor(R.color.sushi_red_500)
                } else {
                    color = ResourceUtils.getColor(R.color.sushi_red_500)
                }
                // The radius is half the tag view's current height, using integer division, so a
                // 45 px tag gives 22. With no binding, header or tag view it stays 0. ivUserTag
                // may be null and is passed on as null.
                var radius = 0
                val binding1: LeaderBoardFragment.LeaderBoardViews? = leaderBoardFragment.binding
                if (binding1 != null) {
                    val userHeader: LeaderBoardFragment.UserInfoViews? = binding1.llUserInfo
                    if (userHeader != null) {
                        val ivTag: View? = userHeader.ivUserTag
                        if (ivTag != null) {
                            radius = ivTag.height
                        }
                    }
                }
                ViewUtils.setRoundedBackground(radius / 2, color, ivUserTag)
            }
            28 -> {
                val calculateCartLambda = target as Function0<*>
                val cartRepo = arg as CartRepoImpl

                // The lambda in target runs first. Then the cache config's max count is lowered by
                // one, so 5 becomes 4, while a null count is set back to null.
                calculateCartLambda.invoke()
                val cartCacheConfig: CartCacheConfig? = cartRepo.cartCacheConfig
                if (cartCacheConfig != null) {
                    var newVal: Int? = null
                    val config: CartCacheConfig? = cartRepo.cartCacheConfig
                    if (config != null) {
                        val maxCount = config.getMaxCount()
                        if (maxCount != null) {
                            newVal = maxCount - 1
                        }
                    }
                    cartCacheConfig.setMaxCount(newVal)
                }
            }
            else -> MakeOrderCancelDialogV2.applyUiUpdate(target as MakeOrderCancelDialogV2, arg as UiUpdate)
        }
    }
}
