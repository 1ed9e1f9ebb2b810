/*
 * Adapts one object to several callback interfaces by casting the captured first and second values
 * to whatever each callback needs. The overrides that serve more than one use (then, invoke and
 * attachCompleter) branch on kind, while the single-use overrides ignore it. The casts are
 * unchecked, so an instance built with values that don't match its kind fails with a
 * ClassCastException only when the callback fires. Each call reads only the captured pair and its
 * own arguments, so no call order between callbacks is required.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

import androidx.camera.core.ZoomState
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.R
import com.application.zomato.red.utils.BitmapLoadListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.TrackSelectorResult
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.appupdate.utils.AppUpdateTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.zdatakit.utils.Utils

import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import okhttp3.FormBody

import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.RemoveVpaCallback
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour and
 * [first] and [second] hold the captured values.
 */
class m0(
        val kind: Int,
        val first: Any?,
        val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, BitmapLoadListener,
    ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>,
    Continuation<Any?, Any?>, OnFailureListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Shows the showcase dialog only while the fragment's activity is valid and the fragment still
     * has a context. A null bitmap gives a null drawable rather than skipping the dialog, so the
     * dialog still opens without an image.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val fragment = first as GoldWebViewFragment
        val showcaseViewObject = second as ShowcaseViewObject
        if (!Utils.isActivityInvalid(fragment.activity)) {
            val context = fragment.context
            if (context != null) {
                val dialog = Showcase.createDialog(context,
                    if (bitmap != null) BitmapDrawable(ResourceUtils.getResources(), bitmap) else null,
                    showcaseViewObject)
                dialog.show()
                // The dismiss listener is attached after show(); it is tied to this fragment so
                // that dismissing the dialog can reach it.
                dialog.setOnDismissListener(ShowcaseDismissListener(fragment, 0))
            }
        }
    }

    /**
     * For kind 9 the task passes through unchanged unless the platform is at least O and the
     * result equals 402. For any other kind the pending token request for key is dropped and the
     * same task is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            9 -> {
                val context = first as Context
                val intent = second as Intent
                // Firebase Messaging's bind to its service is private in the served SDK: called
                // reflectively, not as a high-priority message; a bound message answers 403 (bound
                // after the service couldn't start).
                return if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && (task.result as Int) == 402)
                    (FcmBroadcastProcessor::class.java.getDeclaredMethod("bindToMessagingService", Context::class.java, Intent::class.java, Boolean::class.javaPrimitiveType)
                        .apply { isAccessible = true }.invoke(null, context, intent, false) as Task<Int>)
                        .continueWith(Executor { it.run() }) { 403 }
                else task
            }
            else -> {
                // Firebase Messaging's RequestDeduplicator is package-private in the served SDK: its
                // pending token requests are read reflectively.
                val holder = first!!
                val key = second as String
                // Removing the entry under the holder's monitor keeps it from interleaving with
                // other code that locks the same object while touching the request map.
                synchronized(holder) {
                    (Class.forName("com.google.firebase.messaging.RequestDeduplicator").hidden("getTokenRequests", holder) as MutableMap<*, *>).remove(key)
                    return task
                }
            }
        }
    }

    override fun invoke(listener: Any) {
        when (kind) {
            5 -> {
                // ExoPlayer's PlaybackInfo is package-private in the served 2.19, whose listeners hear
                // the tracks as one Tracks (its selector result's) instead of groups and selections.
                val info = first!!
                // second is only type-checked here; the listener receives the tracks taken from
                // the selector result instead.
                second as com.google.android.exoplayer2.trackselection.TrackSelectionArray
                val result = info.javaClass.getField("trackSelectorResult").get(info) as TrackSelectorResult
                (listener as Player.Listener).onTracksChanged(result.tracks)
            }
            // Kind 7 calls u() on each listener, and every other kind except 5 calls f0().
            7 -> {
                (listener as com.google.android.exoplayer2.analytics.q).u()
            }
            else -> {
                (listener as com.google.android.exoplayer2.analytics.q).f0()
            }
        }
    }

    /**
     * Logs the failure with its metadata only when a tracker was captured; with a null tracker the
     * failure is silently dropped.
     */
    override fun onFailure(e: Exception) {
        val tracker = first as AppUpdateTracker?
        val metadata = second as HashMap<String, Any?>
        if (tracker != null) {
            tracker.logEvent("APP_UPDATE_INFO_FAILED", e, metadata)
        }
    }

    /**
     * Per the CallbackToFutureAdapter contract, the returned string only labels the future for
     * debugging, while the completer is what resolves it. Kind 0 registers a capture callback that
     * holds the completer, so the future completes from capture results.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                // The pipeline's capture callback is an anonymous class of the served camera2: made reflectively.
                val pipeline = first as Camera2CapturePipeline.Pipeline
                val builder = second as CaptureConfig.Builder
                builder.addCameraCaptureCallback(Class.forName("androidx.camera.camera2.internal.Camera2CapturePipeline\$Pipeline\$2")
                    .getDeclaredConstructor(Camera2CapturePipeline.Pipeline::class.java, CallbackToFutureAdapter.Completer::class.java)
                    .apply { isAccessible = true }.newInstance(pipeline, completer) as CameraCaptureCallback)
                return "submitStillCapture"
            }
            1 -> {
                val control = first as ZoomControl
                val state = second as ZoomState
                // The runnable is handed the completer and the requested state, and it is posted
                // to the control's own executor rather than run on the caller's thread.
                val runnable = t2(control, 0, completer, state)
                // ZoomControl's executor is private in the served camera2: read reflectively.
                (ZoomControl::class.java.hidden("mExecutor", control) as Executor).execute(runnable)
                return "setZoomRatio"
            }
            else -> {
                val ref = first as AtomicReference<Any?>
                val tag = second as String
                // Storing the completer lets the owner of ref resolve or cancel the future later.
                // For example, the tag "close" gives the label "close-cancellation".
                ref.set(completer)
                return "$tag-cancellation"
            }
        }
    }

    /**
     * ListenerSet delivers this once per listener after an iteration of queued events, together
     * with the flags of the events that were sent; each listener then gets v().
     */
    override fun invoke(listener: Any, flagSet: FlagSet) {
        val collector = first as com.google.android.exoplayer2.analytics.p
        val analyticsListener = listener as com.google.android.exoplayer2.analytics.q
        AnalyticsListener.Events(flagSet, collector.e)
        analyticsListener.v()
    }

    /**
     * Only the remove-UPI menu item is handled. Returning true consumes the click, and false
     * leaves any other item to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = first as PaymentOptionsActivity
        val option = second as PaymentOption
        if (item.itemId == R.id.action_remove_upi_option) {
            val viewModel = activity.viewModel
            val optionId = option.id.toString()
            val builder = FormBody.Builder()
            FormBodyUtils.addParam(builder, "", optionId)
            val body = builder.build()
            val repository = viewModel.repository
            // The loading state is published before the request goes out, so observers see
            // progress at once. RemoveVpaCallback later writes the outcome into the same
            // repository.
            repository.removeOptionResult.value = Resource.loading(Resource.NO_DATA)
            val api = PaymentSdk.paymentsService
            if (api != null) {
                val call = api.removeVpa(body)
                if (call != null) {
                    call.enqueue(RemoveVpaCallback(repository))
                }
            }
            // The tap is tracked even when no request could be sent.
            PaymentTracker.trackEvent("SDKPaymentOptionsRemoveVPATapped", option.id.toString())
            return true
        }
        return false
    }
}
