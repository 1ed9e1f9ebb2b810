/*
 * Implements several unrelated callback interfaces in one class, and each entry point casts target
 * and argument to the types its callback needs. The same two fields therefore mean different
 * things per entry point, so an instance must be built with objects that match the callback it is
 * registered for, or the casts throw ClassCastException. Only attachCompleter reads mode: 0 stores
 * the completer in an AtomicReference, and any other value hands a Surface to a camera surface
 * request. The map callback reads and writes anchor state kept on the fragment between calls.
 */
package androidx.camera.core

import android.content.res.Resources
import android.view.Surface
import androidx.camera.camera2.internal.hidden
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.q
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicReference

// mode selects which completer is attached in attachCompleter.
class CallbackAdapter(val mode: Int, val target: Any?, val argument: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    GoogleMap.OnCameraIdleListener,
    FileDownloadTask.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<q>,
    CacheWriter.ProgressListener,
    androidx.asynclayoutinflater.view.c_2.e_2 {

    /**
     * Runs as a critical section: for each log source in the map it records the dropped count with
     * reason INVALID_PAYLOD on the uploader's metrics store, and it returns null because there is
     * no result.
     */
    override fun execute(): Any? {
        val uploader = target as Uploader
        val droppedCounts = argument as Map<*, *>
        for (entry in droppedCounts.entries) {
            // Values must be boxed Int; a null or another type throws here, which skips the
            // remaining entries, while entries already recorded stay recorded.
            val count = (entry.value as Int).toLong()
            val reason = LogEventDropped.Reason.INVALID_PAYLOD
            val logSource = entry.key as String
            // clientHealthMetricsStore is private in the served transport runtime: read reflectively.
            (Uploader::class.java.hidden("clientHealthMetricsStore", uploader) as ClientHealthMetricsStore).recordLogEventDropped(count, reason, logSource)
        }
        return null
    }

    /**
     * Both fields are set on the handler before its post-execute member runs, and if that member
     * is null nothing runs.
     */
    override fun onComplete(file: File) {
        val handler = target as ModelManager.TaskHandler
        val model = argument as Model
        handler.model = model
        handler.ruleFile = file
        // onPostExecute is private in the served Facebook SDK: read reflectively.
        (ModelManager.TaskHandler::class.java.hidden("onPostExecute", handler) as Runnable?)?.run()
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val viewModel = target as TriviaQuizViewModel
        val url = argument as String
        // Percentage of the request cached so far, for example 512 of 2048 bytes gives 25.0; a
        // requestLength of 0 gives NaN or infinity, never exactly 100.
        val progress = bytesCached.toFloat() / requestLength * 100
        viewModel.cachingProgress = progress
        // Exact float comparison: this fires only when the ratio comes out at exactly 100.0, and
        // each time it does it marks the video cached and sends one analytics event carrying the
        // url.
        if (progress == 100.0f) {
            viewModel.videoCachedLiveData.postValue(true)
            val builder = JumboEvent.builder()
            builder.eventName = "trivia_video_caching"
            builder.action = "caching_completed"
            builder.source = "source_quiz"
            builder.url = url
            Jumbo.sendEvent(builder.build())
        }
    }

    override fun invoke(listener: q) {
        listener.I()
    }

    /**
     * Mode 0 publishes the completer through the reference so that other code can finish the
     * future later, and returns the tag plus "-status" as the label, so "load" gives
     * "load-status".
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val reference = target as AtomicReference<Any?>
                val tag = argument as String
                reference.set(completer)
                return tag + "-status"
            }
            else -> {
                // CameraX's TextureViewImplementation is package-private in the served camera-view:
                // its surface request is read reflectively.
                val implementation = target!!
                val surface = argument as Surface
                val request = Class.forName("androidx.camera.view.TextureViewImplementation").hidden("mSurfaceRequest", implementation) as SurfaceRequest
                Logger.d("TextureViewImpl", "Surface set on Preview.")
                // The future completes with whatever result the request passes to the consumer,
                // and that consumer runs on the direct executor, that is, on the thread that
                // delivers the result.
                request.provideSurface(surface, CameraXExecutors.directExecutor(), androidx.core.util.Consumer { completer.set(it) })
                return "provideSurface[request=" + request + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Repositions the info window when the camera stops moving, but only when map data is loaded
     * and the location marker has a position.
     */
    override fun onCameraIdle() {
        val fragment = target as CrystalMapFragment
        val map = argument as GoogleMap
        if (fragment.mapData != null) {
            val position: LatLng? = fragment.locationMarker?.position
            val markerView = fragment.markerView
            // Marker width plus a 20% margin
            val markerWidth: Float? = if (markerView != null) {
                markerView.width + (fragment.markerView?.let { it.width * 0.2f } ?: 0f)
            } else {
                null
            }
            val infoWindowView = fragment.infoWindowView
            val horizontalOffset = if (infoWindowView != null) {
                // Example: an info window 300 px wide and a 100 px marker give markerWidth 120, so
                // 300/120/2 = 1.25; without a marker view the divisor is 1.
                infoWindowView.width / (markerWidth ?: 1.0f) / 2.0f
            } else {
                0.0f
            }
            val heightView = fragment.infoWindowView
            val verticalOffset = if (heightView != null) {
                // Info window height measured in marker heights, for example 150/50 = 3; without a
                // marker view the raw height is used.
                heightView.height / (fragment.markerView?.height?.toFloat() ?: 1.0f)
            } else {
                0.0f
            }
            // By default the anchor lies beyond the marker's right and bottom edges; offsets of
            // 1.25 and 3 give 2.25 and 4.
            var anchorU = 1 + horizontalOffset
            var anchorV = 1 + verticalOffset
            if (position != null) {
                val screenX = map.projection.toScreenLocation(position)?.x
                val screenY = map.projection.toScreenLocation(position)?.y
                // Near the left screen edge the info window opens to the right, elsewhere to the left
                val edgeThreshold = Resources.getSystem().displayMetrics.widthPixels * 0.2f
                // At or to the right of 20% of the screen width, u becomes the negated offset, for
                // example -1.25, which moves the anchor to the marker's left.
                if (screenX != null && !(screenX < edgeThreshold)) {
                    anchorU = horizontalOffset * -1.0f
                }
                if (screenY != null) {
                    val topOffset = fragment.topOffset
                    // v keeps its value only while the marker is less than 1.3 × topOffset from
                    // the top (260 px when topOffset is 200); lower down it drops to 0.
                    anchorV = if (screenY < 0.3f * topOffset + topOffset) anchorV else 0.0f
                }
                // Avoids redundant work: when both anchors match the last call and the window is
                // already showing, nothing changes.
                if (anchorU == fragment.lastAnchorU && anchorV == fragment.lastAnchorV) {
                    val infoMarker = fragment.infoMarker
                    if (infoMarker != null && infoMarker.isInfoWindowShown) {
                        return
                    }
                }
                // Stored before the anchor is applied so that the next idle event can detect an
                // unchanged layout.
                fragment.lastAnchorU = anchorU
                fragment.lastAnchorV = anchorV
                fragment.infoMarker?.setInfoWindowAnchor(anchorU, anchorV)
                fragment.infoMarker?.showInfoWindow()
            }
        }
    }
}
