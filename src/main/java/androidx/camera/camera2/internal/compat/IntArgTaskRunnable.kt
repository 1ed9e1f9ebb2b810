/*
 * Stores a kind code, one object, an int and a second object, and on run casts them for that kind
 * and makes one call: a capture-aborted callback, a profile installer diagnostic, a one-time promo
 * impression, a scroll below a sticky header, a menu button update, or a snap correction. The
 * int's meaning depends on the kind, and any kind above 4 takes the snap branch.
 */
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

// Runs one of several deferred actions, picked by [kind], on the captured [target], [intArg] and [arg].
public class IntArgTaskRunnable : Runnable {
  @JvmField public val kind: Int
  @JvmField public val target: Any?
  @JvmField public val intArg: Int
  @JvmField public val arg: Any?

  public constructor(target: Any?, intArg: Int, arg: Any?, kind: Int) {
    this.kind = kind
    this.target = target
    this.intArg = intArg
    this.arg = arg
  }

  /**
   * This sets the same fields as the first constructor with arg and intArg swapped in the
   * parameter list, so either order yields the same field values.
   */
  public constructor(target: Any?, arg: Any?, intArg: Int, kind: Int) {
    this.kind = kind
    this.target = target
    this.arg = arg
    this.intArg = intArg
  }

  override fun run() {
    when (kind) {
      0 -> {
        val wrapper = target as CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper
        val session = arg as CameraCaptureSession
        wrapper.mWrappedCallback.onCaptureSequenceAborted(session, intArg)
      }
      1 -> {
        (target as androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback).onResultReceived(intArg, arg)
      }
      2 -> {
        val data = target as MenuPromoV6Data?
        val holder = arg as MenuPromoV6ViewHolder
        // Impression tracking fires at most once per promo. Nothing happens if data or its promo
        // is null or the promo is already marked tracked, and a run that does track marks the
        // promo.
        var shouldTrack = false
        if (data != null) {
          val promo = data.promo
          if (promo != null && !promo.isTracked) {
            shouldTrack = true
          }
        }
        if (shouldTrack) {
          holder.trackPromoImpression(intArg)
          data!!.promo!!.isTracked = true
        }
      }
      3 -> {
        val offset = target as Ref.IntRef
        val fragment = arg as MenuTabFragment
        // The product is truncated after multiplying. For example, height 120 and factor 1.5 gives
        // 180, and factor 0.9 gives 108.
        val headerOffset = (fragment.stickyHeaderContainer.measuredHeight * fragment.stickyHeaderFactor).toInt()
        // The offset is written into the shared IntRef so code holding that ref sees the same
        // value, and the scroll to position intArg is skipped when the layout manager isn't a
        // LinearLayoutManager.
        offset.element = headerOffset
        val manager = fragment.recyclerView.layoutManager as? LinearLayoutManager
        manager?.scrollToPositionWithOffset(intArg, headerOffset)
      }
      4 -> {
        MenuButton.update(target as MenuButton, intArg, arg as String?)
      }
      else -> {
        val holder: BaseHorizontalListSnapViewHolder = target as CircularHorizontalSnapViewHolder
        val data = arg as CircularHorizontalSnapRvData
        // Nothing happens when there is no layout manager, when position intArg has no attached
        // view, or when the snap helper returns null.
        val layoutManager = holder.recyclerView.layoutManager
        if (layoutManager != null) {
          val itemView = layoutManager.findViewByPosition(intArg)
          if (itemView != null) {
            val distances = data.snapHelperObject.calculateDistanceToFinalSnap(layoutManager, itemView)
            if (distances != null) {
              // Missing entries default to 0, and a zero vector skips the scroll; for example,
              // distances [24, 0] scroll 24 pixels horizontally only.
              val dx = distances.getOrElse(0) { 0 }
              val dy = distances.getOrElse(1) { 0 }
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
