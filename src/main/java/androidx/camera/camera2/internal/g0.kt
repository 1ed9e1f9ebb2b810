/*
 * Adapts one object to many single-method callback interfaces, so a single instance can be handed
 * to camera, storage, player, network, refresh or date-picker code. The constructor's kind picks a
 * branch only in the methods that have a when; the other methods ignore it. Each branch casts
 * target to the type it needs, so a kind paired with the wrong target fails with
 * ClassCastException. No state is kept besides the two constructor values, and no call order is
 * required.
 */
package androidx.camera.camera2.internal

import android.database.Cursor
import android.os.Handler
import androidx.camera.camera2.internal.compat.workaround.OverrideAeModeForStillCapture
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLFragment
import com.application.zomato.zpl.ZPLFragment.ZPLViewModel
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.l_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateNavBarCallback
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.MetricListener
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import okhttp3.EventListener
import java.text.DateFormat
import java.util.Date
import java.util.HashMap

/**
 * Shared callback implementation: [kind] selects which callback body runs against [target].
 */
class g0(val target: Any, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    SwipeRefreshLayout.OnRefreshListener, SynchronizationGuard.CriticalSection<Any?>,
    l_2.a_2<Any?, Any?>, ListenerSet.Event<Any>,
    ProgressiveMediaExtractor.Factory,
    DrmSessionManagerProvider, com.google.firebase.firestore.util.Function<Any?, Any?>,
    DateRangePickerView.OnDateRangeChangedListener, EventListener.Factory,
    OnCompleteListener<Boolean> {

    /**
     * For kind 8 this walks every remaining row of the cursor and returns null. For any other kind
     * it reads only the row the cursor is already on, and returns whatever localStore.g returns
     * for column 1 as an int and column 0 as a blob.
     */
    override fun apply(receiver: Any?): Any? {
        return when (this.kind) {
            8 -> {
                val target = this.target as SQLiteEventStore
                val cursor: Cursor = receiver as Cursor
                // moveToNext advances before each read, so a fresh cursor starts at its first row,
                // and an empty cursor records nothing. Each row reports column 0, widened from int
                // to long, and column 1 as a string, always with the reason MAX_RETRIES_REACHED.
                while (cursor.moveToNext()) {
                    target.recordLogEventDropped(cursor.getInt(0).toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1))
                }
                null
            }
            else -> {
                val localStore = this.target as com.google.firebase.firestore.local.e0
                val cursor: Cursor = receiver as Cursor
                // There is no moveToNext here, so the caller must have placed the cursor on a
                // valid row first. Each call reads exactly that one row.
                val blob = cursor.getBlob(0)
                localStore.g(cursor.getInt(1), blob)
            }
        }
    }

    /**
     * Kind 5 refreshes the profile, kind 6 refreshes the ZPL page, and any other kind refreshes a
     * BaseApiFragment.
     */
    override fun onRefresh() {
        when (this.kind) {
            5 -> {
                val fragment = this.target as ProfileFragment
                // This flag is set before the null check on viewModel, so it becomes true even
                // when no fetch starts.
                fragment.isPullToRefresh = true
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The page's refreshing state is the view model's isRefreshing, which its fetch loads.
                    viewModel.isRefreshing.setValue(true)
                    viewModel.fetchData()
                }
            }
            6 -> {
                val fragment = this.target as ZPLFragment
                val viewModel: ZPLViewModel? = fragment.viewModel
                // Unlike the other branches, this one sets no refreshing flag. It only fetches
                // when the view model is non-null.
                viewModel?.fetchLandingPageApiData()
            }
            else -> {
                val baseApiFragment = this.target as BaseApiFragment<*>
                // The flag is set before fetchData is called, so it is already true while that
                // call runs.
                baseApiFragment.isRefreshing = true
                baseApiFragment.fetchData()
            }
        }
    }

    /**
     * As a ListenerSet event, this runs once for each registered listener. Kinds 9, 10 and 11
     * forward a target value to a Player.Listener. Any other kind ignores target and calls b0 on
     * the listener.
     */
    override fun invoke(p1: Any) {
        when (this.kind) {
            9 -> {
                // PlaybackInfo is package-private in the served ExoPlayer: its parameters are read reflectively.
                val playbackInfo = this.target
                (p1 as Player.Listener).onPlaybackParametersChanged(playbackInfo.javaClass.hidden("playbackParameters", playbackInfo) as PlaybackParameters)
            }
            10 -> {
                val metadata = this.target as MediaMetadata
                (p1 as Player.Listener).onMediaMetadataChanged(metadata)
            }
            11 -> {
                // This passes the player's G field to the playlist-metadata callback.
                val player = this.target as com.google.android.exoplayer2.e0
                (p1 as Player.Listener).onPlaylistMetadataChanged(player.G)
            }
            else -> (p1 as com.google.android.exoplayer2.analytics.q).b0()
        }
    }

    /**
     * Every call builds a new MetricListener for the given call. All of those listeners share the
     * same target map, and each also gets the request URL as a string and null.
     */
    override fun create(call: okhttp3.Call): EventListener {
        return MetricListener((this.target as HashMap<*, *>), call.request().url.toString(), null)
    }

    /**
     * This is the critical section that SynchronizationGuard runs. It returns cleanUp's result
     * unchanged.
     */
    override fun execute(): Any? {
        return (this.target as EventStore).cleanUp()
    }

    override fun onComplete(task: Task<Boolean>) {
        val firebaseConfigHelper = this.target as FirebaseRemoteConfigHelper
        // isSuccessful is false for both failed and cancelled fetches, so both of those cases log
        // the FAILED status.
        if (task.isSuccessful) {
            // activate returns its own Task, and that Task is not awaited, so the success event
            // can be logged before activation ends.
            firebaseConfigHelper.getRemoteConfig().activate()
            val jumboExtras = JumboCartEvents.newBuilder()
            jumboExtras.ename = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
            jumboExtras.status = "FIREBASE_HELPER_FETCH_TASK_SUCCESS"
            Jumbo.logEvent(jumboExtras.build())
            // This return keeps a successful fetch from also logging the failure event below.
            return
        }
        val jumboExtras2 = JumboCartEvents.newBuilder()
        jumboExtras2.ename = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
        jumboExtras2.status = "FIREBASE_HELPER_FETCH_TASK_FAILED"
        Jumbo.logEvent(jumboExtras2.build())
    }

    /**
     * The completer is stored while holding the lock on processor.b, so other code that locks the
     * same object sees the new value. attachCompleter's default branch uses this method.
     */
    private fun setCompleter(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val processor = this.target as androidx.camera.core.internal.j_2
        synchronized(processor.b) {
            processor.i = completer
        }
    }

    override fun onDateRangeChanged(param1: Date?, param2: Date?) {
        val dateRangePickerViewModel = this.target as DateRangePickerViewModel
        dateRangePickerViewModel.startDate = param1
        dateRangePickerViewModel.endDate = param2
        // isEndDateSelected is true only when an end date is given.
        dateRangePickerViewModel.isEndDateSelected.setValue(param2 != null)
        val simpleDateFormat: DateFormat = dateRangePickerViewModel.dateFormat
        var rangeShown = false
        if (param2 != null) {
            // If callbackRef yields null, the header is not updated, but the debounced fetch below
            // still runs.
            val c9: DateNavBarCallback? = dateRangePickerViewModel.callbackRef.get()
            if (c9 != null) {
                val format = simpleDateFormat.format(param1)
                val endDate = simpleDateFormat.format(param2)
                c9.setDateRange(0, format, endDate)
                rangeShown = true
            }
        }
        // Without an end date (or without a callback for the full range) show the end-date placeholder
        if (!rangeShown) {
            val c9: DateNavBarCallback? = dateRangePickerViewModel.callbackRef.get()
            if (c9 != null) {
                val simpleDateFormat2 = simpleDateFormat.format(param1)
                val endDate2 = ResourceUtils.getString(R.string.endDate)
                // In this branch only the start date is formatted, and the end slot shows the
                // endDate string resource.
                c9.setDateRange(12, simpleDateFormat2, endDate2)
            }
        }
        val handler: Handler = dateRangePickerViewModel.handler
        val debounceNetworkCall = dateRangePickerViewModel.debounceNetworkCall
        // Removing the pending runnable before posting it again restarts the wait on every change.
        // For example, if the delay were 500 ms and two changes came 200 ms apart, only one fetch
        // would run, 700 ms after the first change.
        handler.removeCallbacks(debounceNetworkCall)
        // The dates are written onto the shared runnable before it is posted, so the one run that
        // happens uses the latest pair.
        debounceNetworkCall.startDate = param1
        debounceNetworkCall.endDate = param2
        handler.postDelayed(debounceNetworkCall, dateRangePickerViewModel.debounceDelayMs)
    }

    /**
     * Maps c to a sample index by scaling with the sample rate over 1,000,000 and clamping to
     * [0, totalSamples - 1]. For example, c = 500000 at 48000 Hz gives 24000, which drops to
     * totalSamples - 1 if totalSamples is 24000 or less. It was the FLAC seeker's timestamp
     * converter, an interface the served ExoPlayer keeps protected in BinarySearchSeeker.
     */
    fun timeUsToTargetTime(c: Long): Long {
        val streamMetadata = this.target as FlacStreamMetadata
        // Multiplying before dividing keeps precision, and integer division truncates. For
        // example, at 48000 Hz, c = 20 gives 960000 / 1000000 = 0, and c = 21 gives 1.
        return Util.constrainValue(
            c * streamMetadata.sampleRate / 1000000L,
            0L,
            streamMetadata.totalSamples - 1L
        )
    }

    /**
     * playerId is ignored. Each call wraps the same ExtractorsFactory in a new adapter.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        val extractorsFactory = this.target as ExtractorsFactory
        return BundledExtractorsAdapter(extractorsFactory)
    }

    /**
     * The same DrmSessionManager is returned for every MediaItem.
     */
    override fun get(item: MediaItem): DrmSessionManager {
        return this.target as DrmSessionManager
    }

    /**
     * CallbackToFutureAdapter uses the returned string only as a debug label for the future. Kind
     * 0 starts AE precapture, kinds 1 and 3 and above store the completer under a lock, and kind 2
     * mirrors another future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val preCaptureTask = this.target as Camera2CapturePipeline.AePreCaptureTask
                val taskClass = Camera2CapturePipeline.AePreCaptureTask::class.java
                val h = (taskClass.hidden("mCameraControl", preCaptureTask) as Camera2CameraControlImpl).focusMeteringControl
                // When the control is inactive, the future fails at once and no capture request is sent;
                // else an AE precapture trigger (START) goes out on the control's template and repeating
                // surface, and completes the future once captured: CameraX's own triggerAePrecapture.
                h.triggerAePrecapture(completer as CallbackToFutureAdapter.Completer<Void>)
                (taskClass.hidden("mOverrideAeModeForStillCapture", preCaptureTask) as OverrideAeModeForStillCapture).onAePrecaptureStarted()
                return "AePreCapture"
            }
            1 -> {
                val pipeline = this.target as androidx.camera.core.u
                synchronized(pipeline.g) {
                    // This branch uses the same lock-then-store pattern as setCompleter, but here
                    // the lock is pipeline.g and the stored field is pipeline.j.
                    pipeline.j = completer
                }
                return "CaptureProcessorPipeline-close"
            }
            2 -> {
                val future = this.target as com.google.common.util.concurrent.ListenableFuture<*>
                // Futures' cancellation-aware transform is private in the served CameraX: it runs, with the
                // identity function, reflectively.
                Futures::class.java.call(
                    "propagateTransform",
                    null,
                    false,
                    future,
                    Futures::class.java.hidden("IDENTITY_FUNCTION", null),
                    completer,
                    CameraXExecutors.directExecutor()
                )
                // The label embeds the source future's toString, so debug output names the future
                // being mirrored.
                return "nonCancellationPropagating[$future]"
            }
            else -> {
                // The default branch relies on setCompleter, so any kind not listed above needs a
                // target that can be cast to j_2.
                setCompleter(completer)
                return "YuvToJpegProcessor-close"
            }
        }
    }
}
