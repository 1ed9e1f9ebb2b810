/*
 * Runs one deferred action chosen by kind on the subject and arg given at construction, casting
 * each to the types that action expects before calling into it. The actions cover camera and
 * video-saving callbacks, media decoder and RTSP message handling, Firebase listener and channel
 * bookkeeping, bottom sheet sizing, a hand-built tooltip overlay and a dining filter range bar.
 * Several branches reach members that are not public by passing a class and a field or method name
 * to hidden, setHidden and call. The three constructor values are read-only, so running the same
 * instance again repeats the action on the same objects. Every direct call happens on the thread
 * that calls run.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.MediaCodec
import android.net.Uri
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.VideoCapture
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.application.zomato.genericcart.ActivityAnimationUpdater
import com.application.zomato.genericcart.GenericCartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19.ZV3ImageTextSnippetDataType19 as V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspHeaders
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.SessionDescription
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.firestore.core.EventManager
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.remote.ConnectivityMonitor
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterTooltip
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterTooltipClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterTooltipLayoutListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterTooltipTouchListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.pinelabs.pineperks.screens.components.CardNumberTextView
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipArrowDrawable
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.DiningFilterRangeListener
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionFragmentData
import com.zomato.notifications.permission.PushPermissionUtils
import com.zomato.sushilib.utils.color.SushiColorBuilder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.utils.ImageUtils

import io.grpc.ManagedChannel
import io.grpc.Status

import java.lang.ref.WeakReference
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.min

/**
 * This Runnable selects an action by kind and casts subject and arg to that action's argument types. A
 * mismatched pair throws ClassCastException when run. Any kind outside 0..28 takes the final branch.
 */
class ArgPairRunnable(
    val kind: Int,
    val subject: Any?,
    val arg: Any?,
) : Runnable {

    /**
     * Each branch casts subject and arg before doing anything else, so a mismatched pair fails
     * before any side effect. A null passed where a branch casts to a non-null type, or where it
     * uses !!, throws NullPointerException rather than ClassCastException. Kinds 8, 9 and 26 cast
     * to nullable types and accept null, and kind 14 accepts a null codec.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Nothing is done with the failure except hand it to the callback.
                val captureCallback = subject as CameraCaptureCallback
                val captureFailure = arg as CameraCaptureFailure
                // The failed capture's config id is not kept with the failure: the default id is passed.
                captureCallback.onCaptureFailed(CaptureConfig.DEFAULT_ID, captureFailure)
            }
            1 -> {
                // mCaptureSessionStateCallback is asserted with !!, so running this before that
                // callback is set throws NullPointerException.
                val sessionOwner = subject as SynchronizedCaptureSessionBaseImpl
                val captureSession = arg as SynchronizedCaptureSession
                sessionOwner.mCaptureSessionStateCallback!!.onSessionFinished(captureSession)
            }
            2 -> {
                // CameraX's executor wrappers of the compat package are package-private there.
                val stateCallback = subject!!
                // The wrapper in subject is unwrapped: its mWrappedCallback field is read by name,
                // cast to CameraCaptureSession.StateCallback, and onConfigureFailed is called on
                // the inner callback directly, on the current thread.
                val session = arg as CameraCaptureSession
                (Class.forName("androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat\$StateCallbackExecutorWrapper")
                    .hidden("mWrappedCallback", stateCallback) as CameraCaptureSession.StateCallback).onConfigureFailed(session)
            }
            3 -> {
                val stateCallback = subject!!
                // The unwrapping is the same as for kind 2, using the CameraDevice wrapper, and it
                // delivers onOpened for the device in arg.
                val cameraDevice = arg as CameraDevice
                (Class.forName("androidx.camera.camera2.internal.compat.CameraDeviceCompat\$StateCallbackExecutorWrapper")
                    .hidden("mWrappedCallback", stateCallback) as CameraDevice.StateCallback).onOpened(cameraDevice)
            }
            4 -> run {
                // CameraX's image reader (package-private there) tells its listener an image is available.
                val target = subject as ImageReaderProxy
                val observer = arg as ImageReaderProxy.OnImageAvailableListener
                // The listener runs synchronously on the thread running this Runnable, with the
                // reader from subject as its argument.
                observer.onImageAvailable(target)
            }
            5 -> run {
                // The results go straight to mOnVideoSavedCallback held by the wrapper. The
                // wrapper adds no work of its own on this path.
                val callbackHolder = subject as VideoCapture.VideoSavedCallbackWrapper
                val result = arg as VideoCapture.OutputFileResults
                callbackHolder.mOnVideoSavedCallback.onVideoSaved(result)
            }
            6 -> run {
                // Only the token's id reaches the launcher's stopWork, and the limiter itself is
                // used only to reach that launcher.
                val scheduler = subject as androidx.work.impl.background.greedy.TimeLimiter
                val token = arg as androidx.work.impl.StartStopToken
                // The served WorkManager (2.7.1) stops work by its id and takes no stop reason (3, a timeout).
                scheduler.launcher.stopWork(token.id)
            }
            7 -> run {
                // Resizes the cart sheet to fit its content. The size comes from views that have
                // already been measured, so it reflects the last layout pass.
                val fragment = subject as GenericCartFragment
                val adjustPan = arg as View

                // Resizing happens only when the fragment is still added and its activity is
                // neither finishing nor destroyed. Otherwise the branch does nothing.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity: Activity? = addedFragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        // The content height starts from the RecyclerView's vertical padding. A
                        // missing binding or RecyclerView counts as 0.
                        val paddingTop = fragment.binding?.recyclerView?.paddingTop ?: 0
                        val paddingBottom = fragment.binding?.recyclerView?.paddingBottom ?: 0
                        var contentHeight = paddingTop + paddingBottom
                        // Each adapter position adds the measured height of its view if the layout
                        // manager currently holds one. Positions without a view add 0, so rows
                        // that are not laid out are left out of the total. For example, padding 16
                        // + 16 and three rows of 120 give 392.
                        fragment.adapter?.items?.forEachIndexed { index, _ ->
                            contentHeight += fragment.binding?.recyclerView?.layoutManager?.findViewByPosition(index)?.measuredHeight ?: 0
                        }
                        val headerHeight = fragment.binding?.headerView?.measuredHeight ?: 0
                        val footerHeight = fragment.binding?.footerContainer?.measuredHeight ?: 0
                        // The sheet height is header + content + footer, capped at 95% of the
                        // screen height. On a 2000 px screen the cap is 1900, so a total of 2100
                        // becomes 1900 and 1500 stays 1500.
                        var sheetHeight = headerHeight + contentHeight + footerHeight
                        val maxSheetHeight = (ViewUtils.getScreenHeight() * 0.95f).toInt()
                        if (sheetHeight > maxSheetHeight) {
                            sheetHeight = maxSheetHeight
                        }
                        // The BottomSheetBehavior comes from adjustPan's parent. When that parent
                        // is not a View, nothing is changed.
                        val parentView = adjustPan.parent as? View
                        if (parentView != null) {
                            val behavior = BottomSheetBehavior.from(parentView)
                            // When adjustPan already has a height, the change is animated from
                            // that height to the new one over 300 ms, with
                            // ActivityAnimationUpdater given the behavior and 0 as its update
                            // listener. A view with height 0 gets its peek height set at once
                            // instead.
                            if (adjustPan.height > 0) {
                                val currentHeight = adjustPan.height
                                val animatedParent = adjustPan.parent as? View
                                if (animatedParent != null) {
                                    val animatedBehavior = BottomSheetBehavior.from(animatedParent)
                                    val animator = ValueAnimator.ofInt(currentHeight, sheetHeight)
                                    animator.addUpdateListener(ActivityAnimationUpdater(animatedBehavior, 0))
                                    animator.duration = 300L
                                    animator.start()
                                }
                            } else {
                                behavior.setPeekHeight(sheetHeight)
                            }
                        }
                    }
                }
            }
            8 -> run {
                // subject holds the activity weakly. A null subject or a cleared reference ends
                // the branch without showing anything.
                val it = subject as WeakReference<*>?
                val crystalCommunicator = arg as CrystalCommunicator?

                if (it != null) {
                    var activity = it.get() as FragmentActivity?
                    if (activity != null) {
                        // A finishing or destroyed activity is treated the same as a cleared
                        // reference.
                        if (!(!activity.isFinishing and !activity.isDestroyed)) {
                            activity = null
                        }
                        // The dialog is shown only while PushPermissionUtils reports notifications
                        // disabled, a communicator is supplied and it returns a fragment manager.
                        // If any of these is missing, nothing happens.
                        if (activity != null && PushPermissionUtils.areNotificationsDisabled() && crystalCommunicator != null) {
                            val fm = crystalCommunicator.getFragmentManager()
                            if (fm != null) {
                                // The title is loaded from the live activity, which is why the
                                // activity checks come first.
                                val title = activity.getString(R.string.notification_permission_crystal_popup_title)
                                NotificationPermissionFragment.showDialog(
                                    fm,
                                    data = NotificationPermissionFragmentData(title)
                                )
                            }
                        }
                    }
                }
            }
            9 -> run {
                // A null snippet skips setData. A null data object is passed through to setData as
                // it is.
                val it = subject as ZV3ImageTextSnippetType19?
                val v3ImageTextSnippetDataType19 = arg as V3ImageTextSnippetDataType19?
                it?.setData(v3ImageTextSnippetDataType19)
            }
            10 -> run {
                // Each pair holds a request callback first and its response second. Callbacks
                // complete in list order, and a second element that is not a GraphResponse throws
                // ClassCastException partway through the list.
                val callbackPair = subject as ArrayList<Pair<*, *>>
                val requestBatch = arg as GraphRequestBatch

                for (pair in callbackPair) {
                    val s = pair.first as GraphRequest.Callback
                    val response = pair.second
                    s.onCompleted(response as GraphResponse)
                }
                // Batch callbacks run only after every per-request callback has returned, and each
                // receives the same batch.
                for (callback in requestBatch.callbacks) {
                    callback.onBatchCompleted(requestBatch)
                }
            }
            11 -> run {
                // Sends one custom app event for applicationId through RemoteServiceWrapper,
                // guarded at two levels by CrashShieldHandler.
                val applicationId = subject as String
                val event = arg as AppEvent

                // When OnDeviceProcessingManager is flagged as crashing, the event is dropped
                // without any call. Each failure is reported against the class whose guard caught
                // it.
                if (!CrashShieldHandler.isObjectCrashing(
                        OnDeviceProcessingManager::class.java
                    )
                ) {
                    try {
                        val appEvents = listOf(event)
                        // When RemoteServiceWrapper is flagged, nothing is sent. A failure inside
                        // the inner try is handled against RemoteServiceWrapper and does not reach
                        // the outer catch.
                        if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                            try {
                                // The served SDK keeps its event sender private.
                                RemoteServiceWrapper::class.java.call(
                                    "sendEvents",
                                    RemoteServiceWrapper,
                                    RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    appEvents
                                )
                            } catch (t: Throwable) {
                                CrashShieldHandler.handleThrowable(t, RemoteServiceWrapper::class.java)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            t,
                            OnDeviceProcessingManager::class.java
                        )
                    }
                }
            }
            12 -> run {
                // The listener is read by field name from the dispatcher and called directly with
                // the string in arg, without going through the dispatcher's own handler.
                val audioListener = subject as AudioRendererEventListener.EventDispatcher
                val s = arg as String
                // The dispatcher's listener is private in the served ExoPlayer.
                (AudioRendererEventListener.EventDispatcher::class.java.hidden("listener", audioListener) as AudioRendererEventListener)
                    .onAudioDecoderReleased(s)
            }
            13 -> run {
                // windowIndex and mediaPeriodId are taken from the dispatcher, while the listener
                // comes separately in arg, so a listener not registered with that dispatcher can
                // still be called.
                val dispatcher = subject as DrmSessionEventListener.EventDispatcher
                val eventListener = arg as DrmSessionEventListener
                // The listener's shrunk k is one of its (window, period) callbacks, which can't be told apart; it is
                // taken as onDrmKeysRemoved.
                eventListener.onDrmKeysRemoved(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
            14 -> run {
                // ExoPlayer's AsynchronousMediaCodecCallback is package-private there, its lock, shut-down flag,
                // pending flush count and steps private.
                val codecAsyncCondition = subject!!
                val mediaCodec = arg as MediaCodec?
                val callbackClass = Class.forName("com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecCallback")

                // Every read and write of shutDown and pendingFlushCount happens while holding the
                // object stored in lock. No other holder of that lock can see the count
                // half-updated.
                synchronized(callbackClass.hidden("lock", codecAsyncCondition)!!) {
                    // Once shutDown is true, the run leaves the count alone and does nothing.
                    if (!(callbackClass.hidden("shutDown", codecAsyncCondition) as Boolean)) {
                        // Each run decrements the count and stores it back before deciding. From 2
                        // it becomes 1 and nothing more happens. From 1 it becomes 0 and the flush
                        // proceeds. From 0 it becomes -1 and an error is recorded.
                        val pendingFlushCount = (callbackClass.hidden("pendingFlushCount", codecAsyncCondition) as Long) - 1
                        callbackClass.setHidden("pendingFlushCount", codecAsyncCondition, pendingFlushCount)
                        if (pendingFlushCount <= 0) {
                            // A negative count means more runs than increments. It is reported through
                            // setInternalException rather than thrown.
                            if (pendingFlushCount < 0) {
                                callbackClass.call("setInternalException", codecAsyncCondition, IllegalStateException())
                            } else {
                                // flushInternal runs before the codec is restarted. A null codec
                                // in arg skips the restart but not the flush.
                                callbackClass.call("flushInternal", codecAsyncCondition)
                                if (mediaCodec != null) {
                                    // Start failures never escape this runnable. An
                                    // IllegalStateException goes to setInternalException as it is, and any other
                                    // Exception is wrapped in an IllegalStateException first.
                                    try {
                                        mediaCodec.start()
                                    } catch (codecException: IllegalStateException) {
                                        callbackClass.call("setInternalException", codecAsyncCondition, codecException)
                                    } catch (t: Exception) {
                                        callbackClass.call("setInternalException", codecAsyncCondition, IllegalStateException(t))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            15 -> run {
                val mediaSource = subject as AdsMediaSource
                mediaSource.javaClass
                throw NullPointerException()
            }
            16 -> run {
                // ExoPlayer's HLS playlist bundle is private to its tracker, as are its flag and load step.
                val mediaPlaylist = subject!!
                val uri = arg as Uri
                val bundleClass = Class.forName("com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker\$MediaPlaylistBundle")
                // loadPending is cleared before loadPlaylistImmediately is called with the uri
                // from arg, so the load call sees the flag already reset.
                bundleClass.setHidden("loadPending", mediaPlaylist, false)
                bundleClass.call("loadPlaylistImmediately", mediaPlaylist, uri)
            }
            17 -> run {
                // Handles one RTSP message given as its text lines. Whether the first line matches
                // l_2.b's pattern decides between handling a response to a pending request and
                // answering a request from the server.
                val listener = subject as com.google.android.exoplayer2.source.rtsp.h_2.b_2
                val lines = arg as List<String>
                val outer = listener.`this$0`
                if (outer.d) {
                    Joiner.on("\n").join(lines)
                }
                val responsePattern: Pattern = com.google.android.exoplayer2.source.rtsp.l_2.b
                // An empty list throws IndexOutOfBoundsException when lines[0] is read.
                val isResponse = responsePattern.matcher(lines[0]).matches()
                val sender = outer.g
                if (isResponse) {
                    // Response to a request sent by this client.
                    val responseMatcher: Matcher = responsePattern.matcher(lines[0])
                    Assertions.checkArgument(responseMatcher.matches())
                    // Group 1 of the status line is parsed as the numeric status code.
                    val statusCode = Integer.parseInt(responseMatcher.group(1)!!)
                    // The first empty line ends the headers. The lines before it are headers, and
                    // the lines after it, joined with l_2.h, form the body. For example, a status
                    // line, "CSeq: 3", "" and one more line give one header line and a one-line
                    // body.
                    val secondLineIndex = lines.indexOf("")
                    // A message with no blank line throws IllegalArgumentException. So does one
                    // whose blank line sits directly under the status line.
                    Assertions.checkArgument(secondLineIndex > 0)
                    val responseHeaderBuilder = RtspHeaders.Builder()
                    responseHeaderBuilder.b(lines.subList(1, secondLineIndex))
                    val responseHeader = RtspHeaders(responseHeaderBuilder)
                    val responseMessageBody = Joiner.on(com.google.android.exoplayer2.source.rtsp.l_2.h)
                        .join(lines.subList(secondLineIndex + 1, lines.size))
                    val response = com.google.android.exoplayer2.source.rtsp.p(statusCode, responseHeader, responseMessageBody)
                    val headers = response.b
                    // CSeq must be present and numeric, or parsing throws. Its value keys the
                    // SparseArray in outer.f, and a response with no matching entry is ignored.
                    val sequenceNumber = Integer.parseInt(headers.b("CSeq")!!)
                    val pendingRequests: SparseArray<com.google.android.exoplayer2.source.rtsp.o> = outer.f
                    val pendingRequest: com.google.android.exoplayer2.source.rtsp.o? = pendingRequests.get(sequenceNumber)
                    if (pendingRequest != null) {
                        // The entry is removed before the response is handled, so a second
                        // response with the same CSeq is dropped.
                        pendingRequests.remove(sequenceNumber)
                        val callback = outer.a
                        val responseStatus = response.a
                        val method = pendingRequest.b
                        try {
                            // Statuses 301 and 302 follow the Location header. A 401 is handled
                            // only while outer.j is non-null and outer.p is false. Every other
                            // status, and any 401 not handled that way, fails playback with a
                            // message made of the method name and the status.
                            if (responseStatus != 200) {
                                if (responseStatus != 401) {
                                    if (responseStatus == 301 || responseStatus == 302) {
                                        // outer.n is reset to 0 unless it holds -1.
                                        if (outer.n != -1) {
                                            outer.n = 0
                                        }
                                        val location = headers.b("Location")
                                        // A redirect without Location is reported through the
                                        // callback's b, and handling stops there.
                                        if (location == null) {
                                            (callback as com.google.android.exoplayer2.source.rtsp.j_2.a_2)
                                                .b("Redirection without new location.", null)
                                            return
                                        }
                                        // The new location replaces outer.h and outer.j. Then
                                        // sender.a(2, outer.k, no extra headers, outer.h) is built
                                        // and passed to sender.c.
                                        val redirectUri = Uri.parse(location)
                                        outer.h = com.google.android.exoplayer2.source.rtsp.l_2.d(redirectUri)
                                        outer.j = com.google.android.exoplayer2.source.rtsp.l_2.b(redirectUri)
                                        sender.c(sender.a(2, outer.k, ImmutableMap.of(), outer.h))
                                        return
                                    }
                                } else if (outer.j != null && !outer.p) {
                                    // A 401 without WWW-Authenticate throws ParserException, which
                                    // the catch below turns into a playback failure.
                                    val authenticate = headers.b("WWW-Authenticate")
                                        ?: throw ParserException.createForMalformedManifest(
                                            "Missing WWW-Authenticate header in a 401 response.",
                                            null
                                        )
                                    outer.m = com.google.android.exoplayer2.source.rtsp.l_2.c(authenticate)
                                    sender.b()
                                    // outer.p is set after sender.b(), so while it stays true a
                                    // later 401 falls through to the failure path.
                                    outer.p = true
                                    return
                                }
                                val methodString = com.google.android.exoplayer2.source.rtsp.l_2.e(method)
                                // The capacity is the method name's length plus 12, which leaves
                                // room for the space and the status digits. For example, a name
                                // "M" and status 454 give "M 454".
                                val message = StringBuilder(methodString.length + 12)
                                    .append(methodString)
                                    .append(" ")
                                    .append(responseStatus)
                                    .toString()
                                com.google.android.exoplayer2.source.rtsp.h_2.b(
                                    outer,
                                    RtspMediaSource.RtspPlaybackException(message)
                                )
                            } else {
                                // A 200 is handled by the request's method code. Codes 1, 3, 7, 8,
                                // 9, 11 and 12 need nothing more. Any other code throws
                                // IllegalStateException, which the ParserException catch does not
                                // handle.
                                when (method) {
                                    1, 3, 7, 8, 9, 11, 12 -> Unit
                                    2 -> {
                                        // The body is parsed into a SessionDescription and given
                                        // to listener.a together with the status.
                                        val sessionDescription: SessionDescription =
                                            com.google.android.exoplayer2.source.rtsp.t.a(response.c)
                                        listener.a(
                                            com.google.android.exoplayer2.source.rtsp.i_2(
                                                responseStatus, sessionDescription
                                            )
                                        )
                                    }
                                    4 -> {
                                        // The Public header is split on a comma followed by at
                                        // most one space, and each name is mapped to a code. For
                                        // example, "A, B,C" gives three entries. A missing header
                                        // gives an empty list.
                                        val publicHeader = headers.b("Public")
                                        val methods = if (publicHeader == null) {
                                            ImmutableList.of()
                                        } else {
                                            val builder = ImmutableList.Builder<Int>()
                                            for (methodName in publicHeader.split(Regex(",\\s?"))) {
                                                builder.add(com.google.android.exoplayer2.source.rtsp.l_2.a(methodName))
                                            }
                                            builder.build()
                                        }
                                        val methodsDescription = com.google.android.exoplayer2.source.rtsp.m(
                                            responseStatus,
                                            methods
                                        )
                                        // Only while outer.l is null does this response send a
                                        // follow-up. An empty list, or one containing code 2,
                                        // sends sender.a(2, …), and any other list reports
                                        // "DESCRIBE not supported.".
                                        if (outer.l == null) {
                                            val supportedMethods = methodsDescription.a
                                            if (supportedMethods.isEmpty() || supportedMethods.contains(2)) {
                                                sender.c(sender.a(2, outer.k, ImmutableMap.of(), outer.h))
                                            } else {
                                                (callback as com.google.android.exoplayer2.source.rtsp.j_2.a_2)
                                                    .b("DESCRIBE not supported.", null)
                                            }
                                        }
                                    }
                                    5 -> {
                                        // checkState requires outer.n to be 2 and throws
                                        // IllegalStateException otherwise. The state then moves to
                                        // 1.
                                        Assertions.checkState(outer.n == 2)
                                        outer.n = 1
                                        val pendingSeekPosition = outer.q_2
                                        // Unless outer.q_2 equals the constant compared here, it
                                        // is converted from microseconds to milliseconds and
                                        // passed to outer.f.
                                        if (pendingSeekPosition != -9223372036854775807L) {
                                            outer.f(Util.usToMs(pendingSeekPosition))
                                        }
                                    }
                                    6 -> {
                                        // A missing Range header falls back to q.c, and a missing
                                        // RTP-Info header to an empty list. RTP-Info is resolved
                                        // against outer.h.
                                        val rangeString = headers.b("Range")
                                        val range = if (rangeString == null) {
                                            com.google.android.exoplayer2.source.rtsp.q.c
                                        } else {
                                            com.google.android.exoplayer2.source.rtsp.q.a(rangeString)
                                        }
                                        val rtpInfoString = headers.b("RTP-Info")
                                        val rtpInfos = if (rtpInfoString == null) {
                                            ImmutableList.of()
                                        } else {
                                            com.google.android.exoplayer2.source.rtsp.s.a(outer.h, rtpInfoString)
                                        }
                                        listener.b(com.google.android.exoplayer2.source.rtsp.n(responseStatus, range, rtpInfos))
                                    }
                                    10 -> {
                                        val sessionString = headers.b("Session")
                                        val transportString = headers.b("Transport")
                                        // Session and Transport are both required. If either is
                                        // missing, ParserException is thrown and handled as a
                                        // playback failure.
                                        if (sessionString == null || transportString == null) {
                                            throw ParserException.createForMalformedManifest(
                                                "Missing mandatory session or transport header",
                                                null
                                            )
                                        }
                                        val sessionMatcher: Matcher =
                                            com.google.android.exoplayer2.source.rtsp.l_2.d.matcher(sessionString)
                                        if (!sessionMatcher.matches()) {
                                            throw ParserException.createForMalformedManifest(sessionString, null)
                                        }
                                        // Group 1 gives the session id and the optional group 2 a
                                        // timeout multiplied by 1000. A timeout of 30 becomes
                                        // 30000 ms, and no timeout means 60000 ms.
                                        val sessionId = sessionMatcher.group(1)!!
                                        val timeoutString = sessionMatcher.group(2)
                                        val timeoutMs = if (timeoutString != null) {
                                            try {
                                                // A non-numeric timeout, or one beyond Int range,
                                                // becomes a ParserException that carries the
                                                // NumberFormatException.
                                                Integer.parseInt(timeoutString) * 1000L
                                            } catch (e: NumberFormatException) {
                                                throw ParserException.createForMalformedManifest(sessionString, e)
                                            }
                                        } else {
                                            60000L
                                        }
                                        val sessionInfo = com.google.android.exoplayer2.source.rtsp.l_2.b_2(sessionId, timeoutMs)
                                        val setupResponse = com.google.android.exoplayer2.source.rtsp.r(
                                            responseStatus,
                                            sessionInfo,
                                            transportString
                                        )
                                        // outer.n must not be -1. After the check it becomes 1,
                                        // outer.k takes setupResponse.a.a, and outer.c() runs, in
                                        // that order.
                                        Assertions.checkState(outer.n != -1)
                                        outer.n = 1
                                        outer.k = setupResponse.a.a
                                        outer.c()
                                    }
                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: ParserException) {
                            // Every ParserException thrown above ends in h_2.b with an
                            // RtspPlaybackException wrapping it, so none escapes run.
                            com.google.android.exoplayer2.source.rtsp.h_2.b(
                                outer,
                                RtspMediaSource.RtspPlaybackException(e)
                            )
                        }
                    }
                } else {
                    // Requests from the server are answered with 405.
                    val requestMatcher: Matcher = com.google.android.exoplayer2.source.rtsp.l_2.a.matcher(lines[0])
                    // The request line must match l_2.a's pattern. Group 1 is mapped to a method
                    // code and group 2 is parsed as a Uri.
                    Assertions.checkArgument(requestMatcher.matches())
                    val requestMethod = com.google.android.exoplayer2.source.rtsp.l_2.a(requestMatcher.group(1)!!)
                    val requestUri = Uri.parse(requestMatcher.group(2)!!)
                    // Headers and body are split at the first blank line, exactly as for
                    // responses.
                    val endIndex = lines.indexOf("")
                    Assertions.checkArgument(endIndex > 0)
                    val requestHeaderBuilder = RtspHeaders.Builder()
                    requestHeaderBuilder.b(lines.subList(1, endIndex))
                    val requestHeader = RtspHeaders(requestHeaderBuilder)
                    val requestMessageBody = Joiner.on(com.google.android.exoplayer2.source.rtsp.l_2.h)
                        .join(lines.subList(endIndex + 1, lines.size))
                    // Only the request's CSeq is used from the parsed request. A request without
                    // CSeq throws NullPointerException at !!.
                    val sequenceNumberString = com.google.android.exoplayer2.source.rtsp.o(
                        requestUri,
                        requestMethod,
                        requestHeader,
                        requestMessageBody
                    ).c.b("CSeq")!!
                    val sequenceNumber = Integer.parseInt(sequenceNumberString)
                    val client = sender.`this$0`
                    // The reply headers are built from client.c, client.k and the request's CSeq,
                    // so the 405 echoes the request's sequence number.
                    val responseHeaderBuilder = RtspHeaders.Builder(client.c, client.k, sequenceNumber)
                    val responseHeader = RtspHeaders(responseHeaderBuilder)
                    val response = com.google.android.exoplayer2.source.rtsp.p(405, responseHeader)
                    val headers = response.b
                    Assertions.checkArgument(headers.b("CSeq") != null)
                    val builder = ImmutableList.Builder<String>()
                    val statusCode = response.a
                    // The status fixed above is 405, so this yields "Method Not Allowed". The else
                    // branch is reached only by codes missing from the table.
                    val reasonPhrase = when (statusCode) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // The wire form is the status line, one "name: value" line per header value in
                    // the multimap's key order, a blank line, then the body. For example,
                    // "RTSP/1.0 405 Method Not Allowed" is followed by "CSeq: 7".
                    builder.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", statusCode, reasonPhrase))
                    val headerMap: ImmutableListMultimap<String, String> = headers.a
                    for (headerName in headerMap.keySet()) {
                        val values = headerMap.get(headerName)
                        for (i in 0 until values.size) {
                            builder.add(Util.formatInvariant("%s: %s", headerName, values[i]))
                        }
                    }
                    builder.add("")
                    builder.add(response.c)
                    val responseLines = builder.build()
                    if (client.d) {
                        Joiner.on("\n").join(responseLines)
                    }
                    // The finished lines are handed to client.i.c.
                    client.i.c(responseLines)
                    // sender.a only grows. It becomes one more than the request's CSeq when that
                    // is higher: with a at 4, CSeq 7 gives 8 and CSeq 2 leaves 4.
                    sender.a = Math.max(sender.a, sequenceNumber + 1)
                }
            }
            18 -> run {
                // The listener is read by field name from the dispatcher and receives the same
                // counters object, not a copy.
                val decoderCountersUpdateTask = subject as VideoRendererEventListener.EventDispatcher
                val decoderCounters = arg as DecoderCounters
                // Takes the counters' lock so their latest values are visible here.
                synchronized(decoderCounters) {}
                // The dispatcher's listener is private in the served ExoPlayer.
                (VideoRendererEventListener.EventDispatcher::class.java.hidden("listener", decoderCountersUpdateTask) as VideoRendererEventListener)
                    .onVideoDisabled(decoderCounters)
            }
            19 -> run {
                // The handler comes from the entry's key. The entry's value is not used.
                val entry = subject as Map.Entry<*, *>
                val event = arg as Event<Any?>
                val eventHandler = entry.key as EventHandler<Any?>
                eventHandler.handle(event)
            }
            20 -> run {
                val task = subject as Runnable
                // Firebase's scheduled future's completer, package-private there.
                val runnable = arg!!
                // Exceptions from the task go to the future's completer instead of propagating.
                // Errors are not caught.
                try {
                    task.run()
                } catch (innerException: Exception) {
                    // setException is looked up by name on the Completer class and invoked on arg,
                    // with the exception that the task threw.
                    Class.forName("com.google.firebase.concurrent.DelegatingScheduledFuture\$Completer")
                        .call("setException", runnable, innerException)
                }
            }
            21 -> run {
                // Removes one listener from its query. When that was the last listener, it stops
                // listening to the query and, once no query shares the target, releases the
                // target.
                val firestoreClient = subject as com.google.firebase.firestore.core.g_2
                val userListener = arg as com.google.firebase.firestore.core.o

                val eventManager: EventManager = firestoreClient.g
                val query: Query = userListener.a
                val queries = eventManager.b
                // eventManager.b is looked up by query, and userListener is removed from the
                // entry's a. A query with no entry counts as not removed.
                val infos = queries.get(query) as EventManager.a_2?
                val removed: Boolean
                if (infos != null) {
                    val listeners = infos.a
                    listeners.remove(userListener)
                    // removed is true only when that collection becomes empty, so other listeners
                    // on the same query keep it registered.
                    removed = listeners.isEmpty()
                } else {
                    removed = false
                }
                if (removed) {
                    queries.remove(query)
                    val syncEngine = eventManager.a
                    // syncEngine.g is called with "stopListening" before any of its maps change.
                    syncEngine.g("stopListening")
                    val queryViews = syncEngine.c
                    // The query must have a view in syncEngine.c. Assert.b receives that
                    // condition, and queryView!! throws NullPointerException if the view is still
                    // null.
                    val queryView = queryViews.get(query) as com.google.firebase.firestore.core.p?
                    Assert.b(queryView != null, "Trying to stop listening to a query not found")
                    queryViews.remove(query)
                    val targetId: Int = queryView!!.b
                    // The view's b keys syncEngine.d. The query is removed from that list, and
                    // only an empty list leads to release.
                    val targetQueries = syncEngine.d.get(targetId) as MutableList<Any?>
                    targetQueries.remove(query)
                    if (targetQueries.isEmpty()) {
                        val localStore = syncEngine.a_5
                        // A release task built from the store, the target id and 1 is queued on
                        // localStore.a as "Release target". Then syncEngine.b.j and syncEngine.l
                        // with Status.OK run for the same id.
                        val releaseTask = androidx.camera.view.b_2(localStore, targetId, 1)
                        localStore.a.k("Release target", releaseTask)
                        syncEngine.b.j(targetId)
                        syncEngine.l(targetId, Status.OK)
                    }
                }
            }
            22 -> run {
                val grpcCallProvider = subject as com.google.firebase.firestore.remote.m
                val channel = arg as ManagedChannel
                // When d is set, d.a() is called and d is set to null before the reset task is
                // queued, so a later run finds nothing to clear.
                Logger.a("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                if (grpcCallProvider.d != null) {
                    Logger.a("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    grpcCallProvider.d!!.a()
                    grpcCallProvider.d = null
                }
                // The reset task is built from 17, the provider and the channel, and handed to
                // b.b.
                grpcCallProvider.b.b(androidx.appcompat.app.c0(17, grpcCallProvider, channel))
            }
            23 -> run {
                val remoteStore = subject as com.google.firebase.firestore.remote.t
                val networkStatus = arg as ConnectivityMonitor.NetworkStatus
                // Skip restarting streams if nothing has changed
                if ((networkStatus != ConnectivityMonitor.NetworkStatus.REACHABLE || remoteStore.d.a != OnlineState.ONLINE) &&
                    (networkStatus != ConnectivityMonitor.NetworkStatus.UNREACHABLE || remoteStore.d.a != OnlineState.OFFLINE) &&
                    remoteStore.e
                ) {
                    // Reached only when remoteStore.e is true and the status differs from the
                    // current state. REACHABLE while ONLINE, or UNREACHABLE while OFFLINE, counts
                    // as no change. For example, UNREACHABLE while ONLINE does restart.
                    Logger.a("RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.d()
                }
            }
            24 -> run {
                val goldPlanBottomSheetFragment = subject as GoldPlanBottomSheetFragment
                val sliderLayout = arg as View
                // The slider layout's current height is read here. Run before that layout is
                // measured, it passes 0.
                GoldPlanBottomSheetFragment.updateSheetHeight(goldPlanBottomSheetFragment.bottomSheet, sliderLayout.height)
            }
            25 -> run {
                val anchor = subject as View
                val tooltipText = arg as String
                // Builds the tooltip by hand: an arrow above a rounded message inside a
                // LinearLayout, wrapped in a full-size FrameLayout that is added to the activity's
                // decor view.
                val tooltip = MenuFilterTooltip(anchor, tooltipText)
                val tooltipView: View = tooltip.anchorView
                val context: Context = tooltipView.context

                val arrowColor: Int =
                    context.resources.getColor(R.color.sushi_green_500)
                // The arrow and the message background use the same colour resource, so the two
                // read as one shape.
                val arrowDrawable = TooltipArrowDrawable(arrowColor, 1)

                val arrow = ZRoundedImageView(context)
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelOffset(R.dimen.dimen_14),
                        context.resources.getDimensionPixelOffset(R.dimen.dimen_12)
                    )
                arrow.setLayoutParams(params)
                // The arrow is moved along x by the size20 dimension and keeps its own fixed width
                // and height.
                arrow.setTranslationX(context.resources.getDimension(R.dimen.size20))
                arrow.setImageDrawable(arrowDrawable)

                val content: View = View.inflate(
                    context,
                    R.layout.menu_filter_tooltip,
                    null
                )
                val contentBg: Int =
                    context.resources.getColor(R.color.sushi_green_500)
                ViewUtils2.setRoundedBackground(
                    context.resources.getDimension(R.dimen.sushi_spacing_mini),
                    contentBg, content
                )
                val text: TextView = content.findViewById<ZTextView>(R.id.message)
                text.setText(tooltip.text)
                // The message width is capped at widthRatio of the screen width. With a ratio of
                // 0.6 on a 1080 px screen, the cap is 648 px.
                text.setMaxWidth((ViewUtils.getScreenWidth() * tooltip.widthRatio).toInt())

                val tooltipRootView = LinearLayout(context)
                tooltipRootView.setOrientation(LinearLayout.VERTICAL)
                tooltipRootView.addView(arrow)
                // -2 is WRAP_CONTENT, so the message keeps its own width and height within the
                // column.
                tooltipRootView.addView(content, LinearLayout.LayoutParams(-2, -2))

                // The overlay's root is the decor view only when that view is a ViewGroup. With no
                // activity, rootViewGroup stays null and the overlay is never attached, though
                // every listener is still set.
                val activity: Activity? = ImageUtils.getActivityFromContext(context)
                val decorView: View? = activity?.window?.decorView
                var rootViewGroup: ViewGroup? = null
                if (decorView is ViewGroup) {
                    rootViewGroup = decorView
                }

                val parentLayout = FrameLayout(context)
                parentLayout.addView(tooltipRootView)
                // The overlay starts GONE and fills the root, and it receives touches through the
                // touch listener set below.
                parentLayout.setVisibility(View.GONE)
                rootViewGroup?.addView(
                    parentLayout,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                // One layout listener instance is shared. The touch and click listeners receive it
                // along with the root and the overlay.
                val onGlobalLayoutListener =
                    MenuFilterTooltipLayoutListener(tooltip, tooltipRootView, parentLayout)

                parentLayout.setOnTouchListener(
                    MenuFilterTooltipTouchListener(
                        rootViewGroup,
                        parentLayout,
                        tooltip,
                        onGlobalLayoutListener
                    )
                )

                content.setOnClickListener(
                    MenuFilterTooltipClickListener(
                        rootViewGroup,
                        parentLayout,
                        tooltip,
                        onGlobalLayoutListener
                    )
                )

                // The layout listener is registered last, on the anchor's view tree, after every
                // view it refers to exists.
                tooltipView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(onGlobalLayoutListener)
            }
            26 -> run {
                val filterBottomSheet = subject as FilterV14Fragment
                val view = arg as View?
                val sheetHeight = filterBottomSheet.getDialogHeight()
                // The dialog height becomes both the peek height and the view height, so the
                // collapsed sheet shows the whole view. A null view skips the peek height but is
                // still passed to setViewHeight.
                if (view != null) {
                    // The view's parent must be a View, or the cast throws.
                    BottomSheetBehavior.from(view.parent as View)
                        .setPeekHeight(sheetHeight)
                }
                ViewUtils.setViewHeight(view, sheetHeight)
                // Scroll bars are hidden only on views that exist. A missing view is skipped.
                filterBottomSheet.recyclerView?.let { CrystalViewUtils.hideScrollBar(it, 0) }
                filterBottomSheet.bottomLayout?.let { CrystalViewUtils.hideScrollBar(it, 0) }
            }
            27 -> run {
                val txtView = subject as TextView
                val input = arg as String
                CardNumberTextView.a(txtView, input)
            }
            28 -> run {
                val sheetView = subject as View
                val actionSheet = arg as ActionsBottomSheet

                val sheetHeight = sheetView.height
                // The height is the smaller of the measured sheet height and maxHeightRatio of the
                // device height, and both the peek height and the layout height take it. For
                // example, a 1500 px sheet with a ratio of 0.7 on a 2000 px device gives 1400.
                val maxSheetHeight = min(sheetHeight, (ViewUtils2.getDeviceHeight() * actionSheet.maxHeightRatio).toInt())
                BottomSheetBehavior.from(sheetView.parent as View)
                    .setPeekHeight(maxSheetHeight)
                sheetView.layoutParams.height =
                    min(sheetHeight, (ViewUtils2.getDeviceHeight() * actionSheet.maxHeightRatio).toInt())
            }
            else -> run {
                val diningFilterFragment = subject as DiningFilterFragment
                val filterContainer = arg as FilterObject.FilterContainer
                // The range bar is configured only for more than two items. A null list counts as
                // 0 and hides the container.
                val filterItemList: List<FilterObject.FilterItem>? = filterContainer.filterItemList
                val size = filterItemList?.size ?: 0
                if (size > 2) {
                    val rangeBar = diningFilterFragment.rangeBar
                    if (rangeBar != null) {
                        rangeBar.reset()
                        rangeBar.setPitstopSelectionEnabled(true)
                        rangeBar.invalidate()
                        rangeBar.setTickEnabled(true)
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBar.setThumbVisible(true)
                        rangeBar.setThumbColor(ResourceUtils.getColor(R.color.sushi_red_400))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(diningFilterFragment.rangeBarTypeface)
                        // One pitstop is created per item, and pitstops are numbered from 1.
                        rangeBar.setPitstopCount(size)
                        val pitstopLabels = HashMap<Int, String>()
                        val rangeColors = HashMap<Int, Int>()
                        // Indices (1-based) of the first and last applied items.
                        var minIndex = Int.MIN_VALUE
                        var maxIndex = Int.MIN_VALUE
                        // Each item adds a label and a colour keyed by its 1-based index. Missing
                        // text gives an empty label and a missing tint gives 0. A tint that is not
                        // a number throws NumberFormatException.
                        for (index in 1..size) {
                            val item = filterItemList?.get(index - 1)
                            if (item != null && item.isApplied) {
                                // The first applied item sets minIndex, and each later applied
                                // item overwrites maxIndex, so maxIndex ends at the last one. For
                                // example, applied items 2 and 4 out of 5 give 2 and 4.
                                if (minIndex == Int.MIN_VALUE) {
                                    minIndex = index
                                } else {
                                    maxIndex = index
                                }
                            }
                            pitstopLabels.put(index, item?.textData?.text ?: "")
                            val colorBuilder = SushiColorBuilder(diningFilterFragment.requireContext())
                            colorBuilder.color = item?.activeColorData?.type ?: ""
                            colorBuilder.tint = item?.activeColorData?.tint?.let { Integer.parseInt(it) } ?: 0
                            rangeColors.put(index, colorBuilder.build())
                        }
                        // Fewer than two applied items select the full range 1..size. For example,
                        // with only item 3 of 5 applied, minIndex is 1 and maxIndex is 5.
                        if (minIndex == Int.MIN_VALUE || maxIndex == Int.MIN_VALUE || minIndex >= maxIndex) {
                            maxIndex = size
                            minIndex = 1
                        }
                        // A selection already above 0 on the fragment is kept. Only a value of 0
                        // or below takes the computed index.
                        diningFilterFragment.selectedStart = diningFilterFragment.selectedStart.takeIf { it > 0 } ?: minIndex
                        diningFilterFragment.selectedEnd = diningFilterFragment.selectedEnd.takeIf { it > 0 } ?: maxIndex
                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(pitstopLabels)
                        rangeBar.setRangeColor(rangeColors)
                        rangeBar.setThumbIndices(diningFilterFragment.selectedStart, diningFilterFragment.selectedEnd)
                        diningFilterFragment.selectedValueTextView?.setText(
                            diningFilterFragment.getRangeLabel(diningFilterFragment.selectedEnd, size, filterItemList)
                        )
                        rangeBar.setRangeListener(DiningFilterRangeListener(diningFilterFragment, filterItemList))
                    }
                    // The title is set even when there is no range bar. The label is then set
                    // again from realEndValue - 1, replacing the one set from selectedEnd.
                    diningFilterFragment.titleTextView?.setText(filterContainer.textData?.text ?: "")
                    val currentRangeBar = diningFilterFragment.rangeBar
                    if (currentRangeBar != null) {
                        diningFilterFragment.selectedValueTextView?.setText(
                            diningFilterFragment.getRangeLabel(currentRangeBar.realEndValue - 1, size, filterItemList)
                        )
                    }
                    diningFilterFragment.rangeContainer?.visibility = View.VISIBLE
                } else {
                    diningFilterFragment.rangeContainer?.visibility = View.GONE
                }
            }
        }
    }

}
