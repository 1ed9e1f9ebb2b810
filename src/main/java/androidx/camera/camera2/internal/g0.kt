package androidx.camera.camera2.internal

import android.database.Cursor
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLFragment
import com.application.zomato.zpl.ZPLViewModel
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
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
import java.util.Collections
import java.util.Date
import java.util.HashMap

/**
 * Shared callback implementation: [kind] selects which callback body runs against [target].
 */
class g0(val target: Any, val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    SwipeRefreshLayout.OnRefreshListener, SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.Function<Any?, Any?>, com.google.android.exoplayer2.util.j_2.a_2<Any?>,
    BinarySearchSeeker.c_2, com.google.android.exoplayer2.source.z.a_2,
    com.google.android.exoplayer2.drm.b_2, com.google.firebase.firestore.util.Function<Any?, Any?>,
    DateRangePickerView.OnDateRangeChangedListener, EventListener.Factory,
    OnCompleteListener<Boolean> {

    override fun apply(receiver: Any?): Any? {
        return when (this.kind) {
            8 -> {
                val target = this.target as SQLiteEventStore
                val cursor: Cursor = receiver as Cursor
                // Every remaining row is reported as dropped with MAX_RETRIES_REACHED. An empty
                // cursor reports nothing, and the branch always returns null.
                while (cursor.moveToNext()) {
                    target.f(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1))
                }
                null
            }
            else -> {
                // Any kind other than 8 ends up here, so target must then be an e0.
                val localStore = this.target as com.google.firebase.firestore.local.e0
                val cursor: Cursor = receiver as Cursor
                // This reads only the current row without moving the cursor, so the caller must
                // already have positioned it. The column order is the reverse of the kind-8
                // branch.
                val blob = cursor.getBlob(0)
                localStore.g(cursor.getInt(1), blob)
            }
        }
    }

    override fun onRefresh() {
        when (this.kind) {
            5 -> {
                val fragment = this.target as ProfileFragment
                fragment.isPullToRefresh = true
                val viewModel = fragment.viewModel
                // With no view model, only the pull-to-refresh flag changes and nothing is
                // fetched.
                if (viewModel != null) {
                    viewModel.isRefreshing = true
                    viewModel.refreshingState.setValue(true)
                    viewModel.repository.fetchData(null)
                }
            }
            6 -> {
                val fragment = this.target as ZPLFragment
                val viewModel: ZPLViewModel? = fragment.viewModel
                // With a null view model the refresh does nothing.
                viewModel?.fetchLandingPageApiData()
            }
            else -> {
                val baseApiFragment = this.target as BaseApiFragment<*>
                baseApiFragment.isRefreshing = true
                baseApiFragment.fetchData()
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (this.kind) {
            // Kinds 9 to 11 forward state from target to a listener; any other kind treats p1 as
            // an analytics q.
            9 -> {
                val playbackInfo = this.target as com.google.android.exoplayer2.r0
                (p1 as Player.a_2).onPlaybackParametersChanged(playbackInfo.n)
            }
            10 -> {
                val metadata = this.target as MediaMetadata
                (p1 as Player.a_2).onMediaMetadataChanged(metadata)
            }
            11 -> {
                val player = this.target as com.google.android.exoplayer2.e0
                (p1 as Player.a_2).onPlaylistMetadataChanged(player.G)
            }
            else -> (p1 as com.google.android.exoplayer2.analytics.q).b0()
        }
    }

    override fun create(call: okhttp3.Call): EventListener {
        // Each call gets its own listener, but all of them share the same map held in target.
        return MetricListener((this.target as HashMap<*, *>), call.q().a.i, null)
    }

    override fun execute(): Any? {
        return (this.target as EventStore).cleanUp()
    }

    override fun onComplete(task: Task<Boolean>) {
        val firebaseConfigHelper = this.target as FirebaseRemoteConfigHelper
        // Remote config is activated only on the p() path; both outcomes log the same event name
        // with a different status.
        if (task.p()) {
            firebaseConfigHelper.getRemoteConfig().activate()
            val jumboExtras = JumboCartEvents.newBuilder()
            jumboExtras.ename = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
            jumboExtras.status = "FIREBASE_HELPER_FETCH_TASK_SUCCESS"
            Jumbo.logEvent(jumboExtras.build())
            return
        }
        val jumboExtras2 = JumboCartEvents.newBuilder()
        jumboExtras2.ename = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
        jumboExtras2.status = "FIREBASE_HELPER_FETCH_TASK_FAILED"
        Jumbo.logEvent(jumboExtras2.build())
    }

    private fun setCompleter(completer: CallbackToFutureAdapter.Completer<Any?>) {
        val processor = this.target as androidx.camera.core.internal.j_2
        // The completer is written while holding processor.b, so threads that lock the same object
        // see it.
        synchronized(processor.b) {
            processor.i = completer
        }
    }

    override fun onDateRangeChanged(param1: Date?, param2: Date?) {
        val dateRangePickerViewModel = this.target as DateRangePickerViewModel
        dateRangePickerViewModel.startDate = param1
        dateRangePickerViewModel.endDate = param2
        // The end-date flag tracks only whether the second date is present; a null end date clears
        // it.
        dateRangePickerViewModel.isEndDateSelected.setValue(param2 != null)
        val simpleDateFormat: DateFormat = dateRangePickerViewModel.dateFormat
        var rangeShown = false
        // The full range goes out with code 0 only when an end date exists and the callback
        // reference still holds a callback.
        if (param2 != null) {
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
                c9.setDateRange(12, simpleDateFormat2, endDate2)
            }
        }
        val handler: Handler = dateRangePickerViewModel.handler
        val debounceNetworkCall = dateRangePickerViewModel.debounceNetworkCall
        // Any pending post is cancelled before the runnable's dates are replaced and it is posted
        // again. Only the last change within debounceDelayMs reaches the runnable.
        handler.removeCallbacks(debounceNetworkCall)
        debounceNetworkCall.startDate = param1
        debounceNetworkCall.endDate = param2
        handler.postDelayed(debounceNetworkCall, dateRangePickerViewModel.debounceDelayMs)
    }

    /**
     * Maps c to an index by scaling with e over 1,000,000 and clamping to [0, j - 1]. For example,
     * c = 500000 and e = 48000 give 24000, which drops to j - 1 if j is 24000 or less.
     */
    override fun c(c: Long): Long {
        val streamMetadata = this.target as com.google.android.exoplayer2.extractor.l_2
        return com.google.android.exoplayer2.util.x.j(
            c * streamMetadata.e / 1000000L,
            0L,
            streamMetadata.j - 1L
        )
    }

    override fun d(): com.google.android.exoplayer2.source.z {
        val extractorsFactory = this.target as com.google.android.exoplayer2.extractor.i_2
        return com.google.android.exoplayer2.source.a_2(extractorsFactory)
    }

    override fun e(item: MediaItem): com.google.android.exoplayer2.drm.a_2 {
        // The item is ignored and the same target instance is returned for every item.
        return this.target as com.google.android.exoplayer2.drm.a_2
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val preCaptureTask = this.target as i0.a_2
                val h = preCaptureTask.a.h
                // When h.d is false, the future fails at once and no capture request is sent.
                if (!h.d) {
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val builder = Camera2ImplConfig.Builder()
                    // A trigger value of 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
                    builder.e(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1)
                    val builder2 = CaptureConfig.Builder()
                    builder2.c = h.m
                    builder2.e = true
                    builder2.c(builder.b())
                    builder2.b(y1(completer))
                    h.a.s(Collections.singletonList(builder2.d()))
                }
                // This flag is set on both the inactive and the submitted path.
                preCaptureTask.b.b = true
                // CallbackToFutureAdapter uses the returned value only as a debug label in the
                // future's toString.
                return "AePreCapture"
            }
            1 -> {
                val pipeline = this.target as androidx.camera.core.u
                // The completer is written while holding pipeline.g, so threads that lock the same
                // object see it.
                synchronized(pipeline.g) {
                    pipeline.j = completer
                }
                return "CaptureProcessorPipeline-close"
            }
            2 -> {
                val future = this.target as com.google.common.util.concurrent.ListenableFuture<*>
                androidx.camera.core.impl.utils.futures.f_2.g(
                    false,
                    future,
                    completer,
                    androidx.camera.core.impl.utils.executor.a_2.a()
                )
                // The label embeds the wrapped future's own string form.
                return "nonCancellationPropagating[$future]"
            }
            else -> {
                setCompleter(completer)
                return "YuvToJpegProcessor-close"
            }
        }
    }
}
