/*
 * Stores a kind code and four captured objects, and on run casts them to the types that kind
 * expects and makes one call or short sequence: a capture-completed callback, a
 * cancel-then-reschedule pass over work schedulers, a view screenshot with optional share, or a
 * load-completed media event. A wrong object for a kind fails with ClassCastException only when
 * run executes, and any kind other than 0, 1 or 2 takes the media branch.
 */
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

// Runs one of several deferred actions, picked by [kind], on the captured [target], [arg1], [arg2] and [arg3].
public class FourArgTaskRunnable(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : Runnable {
  @JvmField public val kind: Int
  @JvmField public val target: Any?
  @JvmField public val arg1: Any?
  @JvmField public val arg2: Any?
  @JvmField public val arg3: Any?

  init {
    // kind is the last constructor argument, and the other four are stored in order, with first
    // becoming target.
    this.kind = kind
    target = first
    arg1 = second
    arg2 = third
    arg3 = fourth
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> {
        val wrapper = target as CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper
        val session = arg1 as CameraCaptureSession
        val request = arg2 as CaptureRequest
        val result = arg3 as TotalCaptureResult
        wrapper.mWrappedCallback.onCaptureCompleted(session, request, result)
      }
      1 -> {
        val schedulers = target as List<androidx.work.impl.Scheduler>
        val id = arg1 as androidx.work.impl.model.l_2
        val configuration = arg2 as Configuration
        val database = arg3 as WorkDatabase
        // Every scheduler cancels id.a before the single schedule call below runs, so rescheduling
        // starts only after all of them have been asked to cancel.
        for (scheduler in schedulers) {
          scheduler.cancel(id.a)
        }
        androidx.work.impl.Schedulers.schedule(configuration, database, schedulers)
      }
      2 -> {
        val view = target as View
        val context = arg1 as Context?
        val listener = arg2 as ActionCompletionListener?
        val screenshotActionData = arg3 as ScreenshotActionData
        // Bitmap.createBitmap rejects a zero width or height, so such a view takes the failure
        // path instead; for example, a 0x300 view never reaches createBitmap.
        if (view.height != 0 && view.width != 0) {
          val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
          view.draw(Canvas(bitmap))
          val activity: Activity? = context as? FragmentActivity
          // The view is detached from its parent only when the context is a FragmentActivity that
          // is neither finishing nor destroyed, and any other context leaves it attached.
          if (activity != null && activity.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
            val group = view.parent as? ViewGroup
            group?.removeView(view)
          }
          // onSuccess runs before shareBitmap is called.
          listener?.onSuccess(null)
          if (screenshotActionData.shouldShare) {
            // Sharing needs a non-null context, and the bitmap goes to an images folder under its
            // files directory, with an empty message when none is set.
            val directory = File(context!!.filesDir.toString() + File.separator + "images")
            val message = screenshotActionData.message
            ZUtil.shareBitmap(context, bitmap, null, directory, message ?: "", null,
                screenshotActionData.trackingDataList, null)
          }
        } else if (listener == null) {
          // With no listener, the failure action item is resolved directly if one is set, and with
          // neither a listener nor a failure item a failed capture does nothing.
          val failureActionItemData = screenshotActionData.failureActionItemData
          if (failureActionItemData != null) {
            resolveActionItem(12, context!!, failureActionItemData, null)
          }
        } else {
          ActionCompletionListener.Defaults.onFailure(listener, null, 2)
        }
      }
      else -> {
        val dispatcher = target as MediaSourceEventListener.EventDispatcher
        val listener = arg1 as MediaSourceEventListener
        val loadEventInfo = arg2 as com.google.android.exoplayer2.source.LoadEventInfo
        val mediaLoadData = arg3 as com.google.android.exoplayer2.source.MediaLoadData
        // The dispatcher's own window index and period id are forwarded alongside the load info and media
        // data (B: one of the listener's three four-argument load callbacks; the completed one is taken).
        listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData)
      }
    }
  }
}
