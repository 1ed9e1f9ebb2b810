package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.data.MenuPromoV6Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV6ViewHolder
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, picked by [a], on the captured [c], [b] and [d].
public class IntArgTaskRunnable : Runnable {
  @JvmField public val a: Int
  @JvmField public val c: Any?
  @JvmField public val b: Int
  @JvmField public val d: Any?

  public constructor(seekPosition: Any?, sequenceId: Int, captureResult: Any?, kind: Int) {
    a = kind
    c = seekPosition
    b = sequenceId
    d = captureResult
  }

  public constructor(seekPosition: Any?, seekFactor: Any?, progress: Int, kind: Int) {
    a = kind
    c = seekPosition
    d = seekFactor
    b = progress
  }

  /**
   * The action is fixed by the kind passed at construction. The casts below throw
   * ClassCastException if the captured objects don't match that kind.
   */
  override fun run() {
    when (a) {
      0 -> {
        val wrapper = c as CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper
        val session = d as CameraCaptureSession
        wrapper.mWrappedCallback.onCaptureSequenceAborted(session, b)
      }
      1 -> {
        (c as androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback).onResultReceived(b, d)
      }
      2 -> {
        val data = c as MenuPromoV6Data?
        val holder = d as MenuPromoV6ViewHolder
        var shouldTrack = false
        if (data != null) {
          val promo = data.promo
          if (promo != null && !promo.isTracked) {
            shouldTrack = true
          }
        }
        if (shouldTrack) {
          holder.trackPromoImpression(b)
          // The `!!` cannot fail because shouldTrack is only true when data and promo are
          // non-null. Setting isTracked after reporting makes later runs skip the impression.
          data!!.promo!!.isTracked = true
        }
      }
      3 -> {
        val offset = c as Ref.IntRef
        val fragment = d as MenuTabFragment
        // The product is truncated after multiplying. For example, height 120 and factor 1.5 gives
        // 180, and factor 0.9 gives 108.
        val headerOffset = (fragment.stickyHeaderContainer.measuredHeight * fragment.stickyHeaderFactor).toInt()
        // The value is stored in the shared IntRef so the caller can read the applied offset after
        // this runs.
        offset.element = headerOffset
        val manager = fragment.recyclerView.layoutManager as? LinearLayoutManager
        manager?.scrollToPositionWithOffset(b, headerOffset)
      }
      4 -> {
        MenuButton.update(c as MenuButton, b, d as String?)
      }
      else -> {
        val holder: BaseHorizontalListSnapViewHolder = c as CircularHorizontalSnapViewHolder
        val data = d as CircularHorizontalSnapRvData
        val layoutManager = holder.recyclerView.layoutManager
        if (layoutManager != null) {
          val itemView = layoutManager.findViewByPosition(b)
          if (itemView != null) {
            val distances = data.snapHelperObject.calculateDistanceToFinalSnap(layoutManager, itemView)
            if (distances != null) {
              // Missing array entries count as 0, so a one-element result scrolls only
              // horizontally.
              val dx = distances.getOrElse(0) { 0 }
              val dy = distances.getOrElse(1) { 0 }
              // A zero distance on both axes means the view is already snapped, so no scroll is
              // issued.
              if (dx != 0 || dy != 0) {
                holder.recyclerView.scrollBy(dx, dy)
              }
            }
          }
        }
      }
    }
  }
}
