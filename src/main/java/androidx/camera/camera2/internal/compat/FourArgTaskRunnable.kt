package androidx.camera.camera2.internal.compat

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import com.application.zomato.app.uikit.resolveActionItem
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionCompletionListener
import java.io.File

// Runs one of several deferred actions, picked by [a], on the captured [b], [c], [d] and [e].
public class FourArgTaskRunnable(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : Runnable {
  @JvmField public val a: Int
  @JvmField public val b: Any?
  @JvmField public val c: Any?
  @JvmField public val d: Any?
  @JvmField public val e: Any?

  init {
    a = kind
    b = first
    c = second
    d = third
    e = fourth
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (a) {
      0 -> {
        val wrapper = b as CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper
        val session = c as CameraCaptureSession
        val request = d as CaptureRequest
        val result = e as TotalCaptureResult
        wrapper.mWrappedCallback.onCaptureCompleted(session, request, result)
      }
      1 -> {
        val schedulers = b as List<androidx.work.impl.Scheduler>
        val id = c as androidx.work.impl.model.l_2
        val configuration = d as Configuration
        val database = e as WorkDatabase
        // Every scheduler is called with the id before t.b runs with the same list, so this order
        // must be kept.
        for (scheduler in schedulers) {
          scheduler.cancel(id.a)
        }
        androidx.work.impl.Schedulers.schedule(configuration, database, schedulers)
      }
      2 -> {
        val view = b as View
        val context = c as Context?
        val listener = d as ActionCompletionListener?
        val screenshotActionData = e as ScreenshotActionData
        // Bitmap.createBitmap throws for a zero width or height, so an unmeasured view takes the
        // failure path.
        if (view.height != 0 && view.width != 0) {
          val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
          view.draw(Canvas(bitmap))
          val activity: Activity? = context as? FragmentActivity
          // The view is detached only while the activity is neither finishing nor destroyed.
          if (activity != null && activity.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
            val group = view.parent as? ViewGroup
            group?.removeView(view)
          }
          // Success is reported before sharing starts, so listeners hear of it even when nothing
          // is shared.
          listener?.onSuccess(null)
          if (screenshotActionData.shouldShare) {
            // Shared images go in an "images" folder under the app's internal files directory. A
            // null message is passed as "".
            val directory = File(context!!.filesDir.toString() + File.separator + "images")
            val message = screenshotActionData.message
            ZUtil.shareBitmap(context, bitmap, null, directory, message ?: "", null,
                screenshotActionData.trackingDataList, null)
          }
        } else if (listener == null) {
          val failureActionItemData = screenshotActionData.failureActionItemData
          if (failureActionItemData != null) {
            resolveActionItem(12, context!!, failureActionItemData, null)
          }
        } else {
          ActionCompletionListener.Defaults.onFailure(listener, null, 2)
        }
      }
      else -> {
        val dispatcher = b as MediaSourceEventListener.EventDispatcher
        val listener = c as MediaSourceEventListener
        val loadEventInfo = d as com.google.android.exoplayer2.source.LoadEventInfo
        val mediaLoadData = e as com.google.android.exoplayer2.source.MediaLoadData
        // The dispatcher's own window index and period id are forwarded alongside the load info and media
        // data (B: one of the listener's three four-argument load callbacks; the completed one is taken).
        listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData)
      }
    }
  }
}
