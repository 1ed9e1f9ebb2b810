package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem

import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.R
import com.application.zomato.red.utils.BitmapLoadListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.ShowcaseDismissListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.appupdate.helpers.AppUpdateTracker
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
import payments.zomato.paymentkit.paymentszomato.utils.FormParamUtils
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
    androidx.appcompat.widget.y0.c_2 {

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
                dialog.setOnDismissListener(ShowcaseDismissListener(fragment, 0))
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            9 -> {
                val context = first as Context
                val intent = second as Intent
                return if (com.google.android.gms.common.util.f_2.a() && (task.result as Int) == 402)
                    com.google.firebase.messaging.k_2.a(context, intent)
                        .i(Executor { it.run() }, androidx.core.content.d_2(18))
                else task
            }
            else -> {
                val holder = first as com.google.firebase.messaging.u
                val key = second as String
                synchronized(holder) {
                    holder.b.remove(key)
                    return task
                }
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            5 -> {
                val info = first as com.google.android.exoplayer2.r0
                val selections = second as com.google.android.exoplayer2.trackselection.g_2
                (listener as Player.a_2).onTracksChanged(info.h, selections)
            }
            7 -> {
                (listener as com.google.android.exoplayer2.analytics.q).u()
            }
            else -> {
                (listener as com.google.android.exoplayer2.analytics.q).f0()
            }
        }
    }

    override fun onFailure(e: Exception) {
        val tracker = first as AppUpdateTracker?
        val metadata = second as HashMap<String, Any?>
        if (tracker != null) {
            tracker.logEvent("APP_UPDATE_INFO_FAILED", e, metadata)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val pipeline = first as i0.c_2
                val builder = second as CaptureConfig.Builder
                builder.b(p0(completer))
                return "submitStillCapture"
            }
            1 -> {
                val control = first as u2
                val state = second as androidx.camera.core.n1
                val runnable = t2(control, 0, completer, state)
                control.b.execute(runnable)
                return "setZoomRatio"
            }
            else -> {
                val ref = first as AtomicReference<Any?>
                val tag = second as String
                ref.set(completer)
                return "$tag-cancellation"
            }
        }
    }

    override fun invoke(listener: Any?, flagSet: FlagSet) {
        val collector = first as com.google.android.exoplayer2.analytics.p
        val analyticsListener = listener as com.google.android.exoplayer2.analytics.q
        com.google.android.exoplayer2.analytics.q.b_2(flagSet, collector.e)
        analyticsListener.v()
    }

    override fun onMenuItemClick(item: MenuItem) {
        val activity = first as PaymentOptionsActivity
        val option = second as PaymentOption
        if (item.itemId == R.id.action_remove_upi_option) {
            val viewModel = activity.viewModel
            val optionId = option.id.toString()
            val builder = FormBody.Builder()
            FormParamUtils.addParam(builder, "", optionId)
            val body = builder.build()
            val repository = viewModel.repository
            repository.removeOptionResult.value = Resource.loading(Resource.NO_DATA)
            val api = PaymentSdk.api
            if (api != null) {
                val call = api.removeVpa(body)
                if (call != null) {
                    call.enqueue(RemoveVpaCallback(repository))
                }
            }
            PaymentTracker.trackEvent("SDKPaymentOptionsRemoveVPATapped", option.id.toString())
        }
    }
}
