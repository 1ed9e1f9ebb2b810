/*
 * Implements many callback interfaces from Android, Play services tasks, Firebase, Crashlytics,
 * ExoPlayer, Google Maps, CleverTap and app screens in one class, where each override casts the
 * stored object b to the type that callback needs and acts on it. Callbacks that serve several
 * targets branch on the mode value a. The two constructor values are the only state, and the class
 * never changes them, so the caller must pair each interface with a matching b and a or the cast
 * fails with a ClassCastException. Several callbacks read or write library-private fields and
 * methods through the hidden, setHidden and call helpers instead of public APIs.
 */
package androidx.camera.camera2.internal

import android.content.ClipData
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.BounceInterpolator
import android.view.inputmethod.InputContentInfo

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.clevertap.android.sdk.pushnotification.CTPushProvider
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger as CrashlyticsLogger
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.local.IndexManager
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.mutation.Overlay
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionDispatcher
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.v2.viewmodels.LocationMapViewModel
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.zdatakit.interfaces.ObjectCallback
import com.zomato.zdatakit.utils.Utils

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation: [b] is the object the callback acts on and [a] selects
 * the behaviour for callbacks that serve several kinds of targets.
 */
// Dropped supertypes, none of whose members it writes: y0.a_2, Facebook's LoginClient.d_2, the ordering ResultListener
// and metrics-performance's i_2.b_2; and ExoPlayer's DisplayHelper.Listener (package-private in 2.19.1), whose
// onDefaultDisplayChanged b still is.
class j1(@JvmField val b: Any, @JvmField val a: Int) :
    InputConnectionCompat.OnCommitContentListener,
    ObjectCallback,
    GoogleMap.OnMapLoadedCallback,
    com.clevertap.android.sdk.task.OnSuccessListener<Any?>,
    FeatureManager.Callback,
    com.google.android.datatransport.runtime.scheduling.persistence.l_2.a_2<Any?, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any>,
    com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener,
    Deferred.DeferredHandler<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.firebase.firestore.util.g_2<Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener {

    /**
     * Passes content committed by an input method to the View held in b through the
     * receive-content pipeline. The result tells the input method whether the content was
     * accepted.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        val view = b as View
        var extras = bundle
        // Only on API 25+ with flag bit 0 set: requestPermission() must succeed first, and any exception refuses
        // the commit. The InputContentInfo is then put into the extras.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (unused: Exception) {
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // A null bundle becomes a fresh one. A given bundle is copied with Bundle's copy
            // constructor, so the caller's bundle is not changed by the put below.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val impl = inputContentInfo
        // The clip carries the content URI as its only item and takes its MIME types from the
        // description.
        val data = ClipData(inputContentInfo.description, ClipData.Item(impl.contentUri))
        // The source is SOURCE_INPUT_METHOD, so receivers can tell this content came from a
        // keyboard rather than from a paste or a drag.
        val builder = ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD)
        val uri: Uri? = impl.linkUri
        val builderCompat: ContentInfoCompat.Builder = builder
        builderCompat.setLinkUri(uri)
        // Below API 25, or with flag bit 0 clear, the extras passed in are used as they are, which
        // may be null.
        builderCompat.setExtras(extras)
        // Reports success only when performReceiveContent leaves nothing over, that is, when it returns null.
        if (ViewCompat.performReceiveContent(view, builderCompat.build()) == null) {
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o1: Any?): Any? {
        val metadataByEventId = b as MutableMap<Long, MutableSet<Any>>
        val db = o1 as Cursor
        while (db.moveToNext()) {
            val l: Long = db.getLong(0)
            var set: MutableSet<Any>? = metadataByEventId.get(l)
            // The first row for a key creates its HashSet. Later rows for the same key add to that
            // set.
            if (set == null) {
                set = HashSet()
                metadataByEventId.put(l, set)
            }
            set.add(
                com.google.android.datatransport.runtime.scheduling.persistence.l_2.b_2(
                    db.getString(1),
                    db.getString(2)
                )
            )
        }
        // The map in b is the output, so the continuation's own result is null.
        return null
    }

    /**
     * Updates the vsync timing of the VideoFrameReleaseHelper held in b when the display changes.
     */
    fun b(display: Display?) {
        val frameReleaseHelper = b as VideoFrameReleaseHelper
        if (display != null) {
            // Refresh rate is converted to a vsync period in nanoseconds. At 60 Hz: 1e9 / 60 =
            // 16,666,666 ns, and the offset = 80% of that = 13,333,332 ns. Both fields are private to ExoPlayer.
            val vsyncDuration = (1e9 / display.refreshRate).toLong()
            VideoFrameReleaseHelper::class.java.setHidden("vsyncDurationNs", frameReleaseHelper, vsyncDuration)
            VideoFrameReleaseHelper::class.java.setHidden("vsyncOffsetNs", frameReleaseHelper, vsyncDuration * 80L / 100L)
        } else {
            // With no display, both fields get the value ExoPlayer uses as C.TIME_UNSET, marking
            // the vsync timing as unknown.
            VideoFrameReleaseHelper::class.java.setHidden("vsyncDurationNs", frameReleaseHelper, -9223372036854775807L)
            VideoFrameReleaseHelper::class.java.setHidden("vsyncOffsetNs", frameReleaseHelper, -9223372036854775807L)
        }
    }

    /**
     * Mode 21 refreshes a feed. Any other mode refreshes a leaderboard.
     */
    override fun onRefresh() {
        if (this.a != 21) {
            val fragment = this.b as LeaderBoardFragment
            fragment.refreshData()
        } else {
            val fragment = this.b as FeedFragment
            // The bridge is told about the refresh before the view model starts its fetch.
            QuickDeliveryLib.getBridge().onFeedRefresh()
            fragment.getViewModel().fetchRefreshData()
        }
    }

    /**
     * Runs the activity callback only while the activity in b is still valid. The argument is
     * ignored.
     */
    override fun c(o1: Any?) {
        val activity = b as ZomatoActivity
        if (!Utils.isActivityInvalid(activity)) {
            ZUtilKT.onActivityCallback(activity)
        }
    }

    /**
     * Turns cache-writer progress into the percentage form the downloader's listener expects.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // The downloader's progress listener is private to ExoPlayer.
        val e = ProgressiveDownloader::class.java.hidden("progressListener", b)
        if (e != null) {
            // A requestLength of -1 (unknown length) or 0 gives -1, which also avoids dividing by
            // zero. For example, requestLength 2000 and bytesCached 500 give 25.0.
            val percent = if (requestLength != -1L && requestLength != 0L) {
                bytesCached * 100f / requestLength
            } else {
                -1f
            }
            (e as Downloader.ProgressListener).onProgress(requestLength, bytesCached, percent)
        }
    }

    /**
     * Ignores its input and returns a task that is already complete, with b as the result.
     */
    override fun then(o1: Any?): Task<Any?> {
        return com.google.android.gms.tasks.Tasks.forResult<Any?>(b as ConfigFetchHandler.a_2)
    }

    /**
     * Mode 14 handles the outcome of queueing a Crashlytics report. Any other mode reads a
     * registration reply from a Bundle.
     */
    override fun then(p1: Task<Any?>): Any? {
        when (this.a) {
            14 -> {
                val bool: Boolean
                if (p1.isSuccessful) {
                    val ex = p1.result as CrashlyticsReportWithSessionId
                    val logger = CrashlyticsLogger.getLogger()
                    ex.sessionId
                    logger.d("Report enqueued for sending: " + ex.sessionId)
                    val file: File = ex.reportFile
                    // The result is true once the report is queued, even if its file cannot be
                    // deleted. A failed delete is only logged.
                    if (file.delete()) {
                        file.path
                        logger.d("Report file deleted: " + file.path)
                    } else {
                        file.path
                        logger.w("Report file could not be deleted: " + file.path)
                    }
                    bool = true
                } else {
                    val logger = CrashlyticsLogger.getLogger()
                    p1.exception
                    logger.w("Report could not be enqueued for sending", p1.exception)
                    bool = false
                }
                return bool
            }
            else -> {
                // getResult with IOException rethrows an IOException failure directly. Other
                // failures surface as the task's runtime execution exception.
                val bundle = p1.getResult(IOException::class.java) as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in order: "registration_id", then "unregistered", then "error".
                // The first value found is returned.
                var string: String? = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val string4: String? = bundle.getString("error")
                        // An "RST" error maps to INSTANCE_ID_RESET. Any other error text becomes
                        // the exception message as it is, and a bundle with none of the three keys
                        // gives SERVICE_NOT_AVAILABLE.
                        if ("RST" == string4) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (string4 != null) {
                            throw IOException(string4)
                        }
                        bundle.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        val ds = b as com.google.firebase.firestore.local.d_2
        val indexManagerSupplier = ds.c
        val indexBackfiller: IndexManager = indexManagerSupplier.get()
        val hs = HashSet<String>()
        var maxProcessedDocs: Int = ds.e
        val i = maxProcessedDocs

        // Each pass takes the next collection from indexBackfiller.b(). A null result ends the
        // run, and so does a collection already seen in this run, which keeps one collection from
        // being processed twice.
        while (maxProcessedDocs > 0) {
            val uidToProcess: String? = indexBackfiller.b()
            if (uidToProcess == null || hs.contains(uidToProcess)) {
                break
            }
            Logger.a("IndexBackfiller", "Processing collection: %s", uidToProcess)
            val backfillerForLocalStore: IndexManager = indexManagerSupplier.get()
            val localDocumentsForLocalStore = ds.d.get()
            val fieldIndex = backfillerForLocalStore.d(uidToProcess)
            val documents: MutableMap<com.google.firebase.firestore.model.h_2, MutableDocument> =
                localDocumentsForLocalStore.a.e(uidToProcess, fieldIndex, maxProcessedDocs)
            val overlays: Map<com.google.firebase.firestore.model.h_2, Overlay> =
                if (maxProcessedDocs - documents.size > 0) {
                    localDocumentsForLocalStore.c.a(fieldIndex.e, maxProcessedDocs - documents.size, uidToProcess)
                } else {
                    Collections.emptyMap()
                }
            var largestBatchId = -1
            for (overlay in overlays.values) {
                // An overlay whose key is not among the read documents adds one. Its kind, k_2 or
                // not, decides whether the document is read from a.a or built with
                // MutableDocument.n.
                if (!documents.containsKey(overlay.a())) {
                    val key = overlay.a()
                    val key1 = overlay.a()
                    documents.put(
                        key,
                        if (overlay.c() is com.google.firebase.firestore.model.mutation.k_2) {
                            localDocumentsForLocalStore.a.a(key1)
                        } else {
                            MutableDocument.n(key1)
                        }
                    )
                }
                // largestBatchId starts at -1 and ends as the highest batch id seen among the
                // overlays. It stays -1 when there are none.
                largestBatchId = Math.max(largestBatchId, overlay.b())
            }
            localDocumentsForLocalStore.f(overlays, documents.keys)
            val maxReadTime = com.google.firebase.firestore.local.e_2.a(
                largestBatchId,
                localDocumentsForLocalStore.a(documents, overlays, Collections.emptySet())
            )
            val changedDocuments: ImmutableSortedMap<com.google.firebase.firestore.model.h_2, com.google.firebase.firestore.model.g_2> =
                maxReadTime.b as ImmutableSortedMap<com.google.firebase.firestore.model.h_2, com.google.firebase.firestore.model.g_2>
            backfillerForLocalStore.a(changedDocuments)

            val iterator = changedDocuments.iterator()
            // The new offset starts from the collection's stored offset and rises to the largest
            // offset among the changed documents.
            var maxOffset = fieldIndex
            while (iterator.hasNext()) {
                val offset = FieldIndex.IndexOffset.b(iterator.next().value)
                if (offset.compareTo(maxOffset) > 0) {
                    maxOffset = offset
                }
            }
            val maxOffset2 = com.google.firebase.firestore.model.b_2(
                maxOffset.c,
                maxOffset.d,
                Math.max(maxReadTime.a, fieldIndex.e)
            )
            Logger.a("IndexBackfiller", "Updating offset: %s", maxOffset2)
            backfillerForLocalStore.e(uidToProcess, maxOffset2)
            // The budget drops by the number of changed documents. With a budget of 50,
            // collections with 30 and then 20 changes leave 0, and the method returns 50.
            maxProcessedDocs -= changedDocuments.size()
            hs.add(uidToProcess)
        }
        return i - maxProcessedDocs
    }

    /**
     * Cancels the ScheduledFuture in b once the task finishes, whatever its outcome. false means a
     * run already in progress is not interrupted.
     */
    override fun onComplete(value: Task<Any?>) {
        (b as ScheduledFuture<*>).cancel(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any?>) {
        val proxy = b as AnalyticsDeferredProxy
        val c = CrashlyticsLogger.getLogger()
        c.d("Analytics connector available")
        val analyticsConnector: AnalyticsConnector = provider.get() as AnalyticsConnector
        // Crashlytics-origin events are sent through this logger, which wraps the connector.
        val eventLogger = CrashlyticsOriginAnalyticsEventLogger(analyticsConnector)
        // Crashlytics' analytics listener is package-private, with its constructor.
        val listenerClass = Class.forName("com.google.firebase.crashlytics.CrashlyticsAnalyticsListener")
        val newDeferredBaseTriggerTracker = listenerClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            as AnalyticsConnector.AnalyticsConnectorListener
        // Registration is tried under the "clx" origin first and then under "crash". A null handle
        // means the connector refused that origin.
        var connectorHandle = analyticsConnector.registerAnalyticsConnectorListener("clx", newDeferredBaseTriggerTracker)
        if (connectorHandle == null) {
            c.d("Could not register the clx listener; trying crash")
            connectorHandle = analyticsConnector.registerAnalyticsConnectorListener("crash", newDeferredBaseTriggerTracker)
            if (connectorHandle != null) {
                c.w("Registered under crash instead of clx")
            }
        }
        if (connectorHandle != null) {
            c.d("Registered the analytics listener for breadcrumbs and events")
            val breadcrumbAnalyticsEventReceiver = BreadcrumbAnalyticsEventReceiver()
            // Event logging goes through the blocking logger with a 500 ms timeout.
            val blockingEventLogger = BlockingAnalyticsEventLogger(
                eventLogger,
                500,
                TimeUnit.MILLISECONDS
            )
            // Under the proxy's lock, breadcrumb handlers already stored in the proxy are replayed into the
            // new receiver. Only then are the receiver and logger installed, so nothing recorded
            // before the switch is lost. The proxy's fields are private to Crashlytics.
            synchronized(proxy) {
                for (eventStub in AnalyticsDeferredProxy::class.java.hidden("breadcrumbHandlerList", proxy) as List<BreadcrumbHandler>) {
                    breadcrumbAnalyticsEventReceiver.registerBreadcrumbHandler(eventStub)
                }
                // The same listener instance that was registered with the connector receives both
                // the breadcrumb receiver and the blocking logger.
                listenerClass.call("setBreadcrumbEventReceiver", newDeferredBaseTriggerTracker, breadcrumbAnalyticsEventReceiver)
                listenerClass.call("setCrashlyticsOriginEventReceiver", newDeferredBaseTriggerTracker, blockingEventLogger)
                AnalyticsDeferredProxy::class.java.setHidden("breadcrumbSource", proxy, breadcrumbAnalyticsEventReceiver)
                AnalyticsDeferredProxy::class.java.setHidden("analyticsEventLogger", proxy, blockingEventLogger)
            }
        } else {
            // In this case the proxy keeps its earlier breadcrumb source and event logger.
            c.w("Could not register the analytics listener; no breadcrumbs or events are sent")
        }
    }

    override fun invoke(o1: Any) {
        when (this.a) {
            // Mode 8 reports the playback error to the listener. Every other mode calls r0()
            // on the argument.
            8 -> {
                // ExoPlayer's playback info is package-private.
                val playbackInfo = b
                // The player info in b supplies the error, and the listener in o1 receives it.
                val listener = o1 as Player.Listener
                listener.onPlayerError(Class.forName("com.google.android.exoplayer2.PlaybackInfo").hidden("playbackError", playbackInfo) as PlaybackException)
            }
            else -> {
                (o1 as com.google.android.exoplayer2.analytics.q).r0()
            }
        }
    }

    /**
     * Mode 19 passes the exception to RemoteConfigManager.b with the manager in b. Any other mode
     * calls y.u on b and does not use the exception.
     */
    override fun onFailure(e: Exception) {
        when (this.a) {
            19 -> {
                RemoteConfigManager.b(b as RemoteConfigManager, e)
            }
            else -> {
                y.u(b)
            }
        }
    }

    /**
     * b is the path of a saved error report. It is handled only when the callback reports true.
     */
    override fun onCompleted(bool: Boolean) {
        val reportPath = b as String
        if (bool) {
            try {
                val errorReport = ErrorReportData(reportPath)
                // A report is saved only when both its message and its time are present.
                if (errorReport.isValid) {
                    errorReport.save()
                }
            } catch (ignored: Exception) {
                // A report that cannot be read or sent is skipped.
            }
        }
    }

    /**
     * Sends the events flagged since the last iteration to each listener as one onEvents call,
     * wrapping the flags in Player.Events with the player in b.
     */
    override fun invoke(o1: Any, flagSet: FlagSet) {
        val player = b as Player
        val listener = o1 as Player.Listener
        listener.onEvents(player, Player.Events(flagSet))
    }

    /**
     * Sets up the share-location screen on the first camera idle while loading. Clearing isLoading
     * below makes later idles do nothing.
     */
    override fun onCameraIdle() {
        val activity = b as ChatSdkShareLocationActivity
        if (activity.isLoading) {
            activity.progressBar.setVisibility(View.GONE)
            activity.isLoading = false
            activity.mapview.setVisibility(View.VISIBLE)
            activity.pinMapPin.setVisibility(View.VISIBLE)
            activity.myLocation.setVisibility(View.VISIBLE)
            val fragmentData: ShareLocationFragmentData? = activity.fragmentData
            ViewUtils.setTextData(
                activity.bottomSheetTitle,
                ZTextData.Companion.create(
                    15,
                    fragmentData?.bottomTitle,
                    textColor = R.color.sushi_grey_800
                )
            )
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size returned by
            // getDimensionPixelOffset.
            activity.bottomSheetEditText.setTextSize(
                0,
                ChatSdk.getApplication().resources
                    .getDimensionPixelOffset(ZTextView.Companion.getTextSizeDimen(14)).toFloat()
            )
            // The placeholder text and its color come from fragmentData when present. Otherwise
            // the chat kit's default string and grey are used.
            activity.bottomSheetEditText.setHint(
                activity.fragmentData?.placeholderText?.text
                    ?: ChatUiKit.getString(R.string.chat_sdk_share_location_placeholder_text)
            )
            val color: ColorData? = activity.fragmentData?.placeholderText?.color
            val ucolor: Int? = ViewUtils.resolveColor(activity, color)
            activity.bottomSheetEditText.setHintTextColor(
                ucolor ?: ChatUiKit.getColor(R.color.sushi_grey_400)
            )
            ViewUtils.setRoundedBackground(
                activity.bottomSheetEditText,
                AtomicUiKit.getColor(R.color.sushi_white),
                AtomicUiKit.getDimen(R.dimen.sushi_spacing_mini),
                AtomicUiKit.getColor(R.color.sushi_grey_400),
                AtomicUiKit.getDimen(R.dimen.border_stroke_width)
            )
            activity.bottomSheetEditText.setText(activity.locationText)

            activity.sendLocationButton.setOnClickListener(ClickActionDispatcher(activity, 8))
            val shareLocationButton: ButtonData? = activity.fragmentData?.shareLocationButton
            // Only fields the server left null get defaults: type "solid", size "large" and the
            // kit's button color. A null button data is passed on as it is.
            if (shareLocationButton != null) {
                val type: String? = shareLocationButton.type
                shareLocationButton.setType(type ?: "solid")
                val size: String? = shareLocationButton.size
                shareLocationButton.setSize(size ?: "large")
                val color6: ColorData? = shareLocationButton.bgColor
                shareLocationButton.setBgColor(color6 ?: ChatUiKit.getDefaultButtonBgColor())
            }
            activity.sendLocationButton.setButtonData(shareLocationButton)
            ViewUtils.setRoundedOutline(
                ChatUiKit.getDimension(R.dimen.sushi_corner_radius),
                0,
                activity.sendLocationButtonContainer
            )
            activity.sendLocationButtonContainer.setVisibility(View.VISIBLE)
            // The pin starts 200 px above its rest position and bounces down to 0 over 1000 ms.
            activity.pinMapPin.setTranslationY(-200.0f)
            val viewPropertyAnimator: ViewPropertyAnimator? = activity.pinMapPin.animate()
            val propertyAnimator: ViewPropertyAnimator? =
                viewPropertyAnimator?.setInterpolator(BounceInterpolator())
            val propertyAnimator2: ViewPropertyAnimator? = propertyAnimator?.translationY(0.0f)
            propertyAnimator2?.setDuration(1000L)?.start()
        }
    }

    /**
     * Runs on every camera move. Only moves the user makes notify the search listener, while any
     * move can clear the chosen location.
     */
    override fun onCameraMove() {
        val fragment = b as LocationMapFragment
        if (!fragment.isProgrammaticCameraMove) {
            if (fragment.notifyOnMove) {
                val listenerReference = fragment.listenerReference
                // A missing reference or an empty get() means no listener is told that the map is
                // moving.
                if (listenerReference != null) {
                    val listener: LocationMapFragment.Listener? = listenerReference.get()
                    if (listener != null) {
                        val searchCallback = listener.getSearchInteractionListener()
                        searchCallback?.setMapMoving(true)
                    }
                }
            }
        }
        // Clearing is skipped before the layout has a measured width and while skipLocationReset
        // is set. setValue, not postValue, requires the main thread.
        if (fragment.binding.rootLayout.measuredWidth > 0 && !fragment.skipLocationReset) {
            val viewmodel: LocationMapViewModel = fragment.viewmodel
            viewmodel.locationLiveData.setValue(null)
        }
    }

    override fun onMapLoaded() {
        // Modes 3 and 25 forward the load to two different map fragment types. Any other mode
        // treats b as the top fragment and tracks the load.
        when (this.a) {
            3 -> {
                val fragment = b as CrystalMapFragment
                val listener: CrystalMapView.MapLoadedListener? = fragment.mapLoadedListener
                listener?.onMapLoaded()
            }
            25 -> {
                val fragment = b as com.zomato.crystal.view.CrystalMapFragment
                val listener: com.zomato.crystal.view.CrystalMapView.MapLoadedListener? = fragment.mapLoadedListener
                listener?.onMapLoaded()
            }
            else -> {
                val fragment = b as CrystalTopFragmentV2
                val handler: OrderTrackingClientHandler = OrderTrackingSDK.getClientHandler()
                // The event is tracked even when viewModel is null, with an empty id. In that case
                // the view model call below is skipped.
                handler.trackEvent(
                    "CRYSTAL_ON_MAP_LOADED_CALLBACK_RECEIVED",
                    fragment.viewModel?.getTrackingId() ?: ""
                )
                fragment.viewModel?.onMapLoadedCallBackReceived(true)
            }
        }
    }

    override fun onSuccess(o1: Any?) {
        when (this.a) {
            4 -> {
                // Mode 4 appends every enabled type to the disabled ones, then removes one occurrence of each type
                // an available provider has. The disabled list is not cleared first. The lists are private to CleverTap.
                val pushProviders = b as PushProviders
                val arrayList = PushProviders::class.java.hidden("allDisabledPushTypes", pushProviders) as ArrayList<PushConstants.PushType>
                arrayList.addAll(PushProviders::class.java.hidden("allEnabledPushTypes", pushProviders) as ArrayList<PushConstants.PushType>)
                for (provider in PushProviders::class.java.hidden("availableCTPushProviders", pushProviders) as ArrayList<CTPushProvider>) {
                    arrayList.remove(provider.pushType)
                }
            }
            else -> {
                val messaging = b as FirebaseMessaging
                // The topics subscriber is package-private to Firebase Messaging, with its members.
                val topicsSubscriber = o1!!
                val subscriberClass = Class.forName("com.google.firebase.messaging.TopicsSubscriber")
                // A sync is started with zero delay only when auto-init is on, a topic operation is pending,
                // and no sync is already flagged. The flag is read under the subscriber's lock.
                if (messaging.isAutoInitEnabled && subscriberClass.call("hasPendingOperation", topicsSubscriber) as Boolean) {
                    val syncScheduledOrRunning: Boolean = synchronized(topicsSubscriber) {
                        subscriberClass.hidden("syncScheduledOrRunning", topicsSubscriber) as Boolean
                    }
                    if (!syncScheduledOrRunning) {
                        subscriberClass.call("syncWithDelaySecondsInternal", topicsSubscriber, 0L)
                    }
                }
            }
        }
    }
}
