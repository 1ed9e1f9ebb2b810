package androidx.camera.camera2.internal.compat

import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.view.KeyEvent
import android.view.TouchDelegate
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetView
import com.zomato.android.zcommons.tabbed.data.Tab
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, picked by [a], on the captured [c], [b] and [d].
public class IntArgViewRunnable : Runnable {
  @JvmField public val a: Int
  @JvmField public val c: Any?
  @JvmField public val b: Int
  @JvmField public val d: Any?

  public constructor(seekPosition: KeyEvent.Callback?, sequenceId: Int, captureResult: Any?, kind: Int) {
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

  override fun run() {
    when (a) {
      0 -> {
        val wrapper = c as w.b_2
        val device = d as CameraDevice
        wrapper.a.onError(device, b)
      }
      1 -> {
        val activity = c as HomeActivity
        val tab = d as Tab
        activity.getHomeViewModel().onTabSelected(b, tab.id)
      }
      2 -> {
        val view = c as View
        val parent = d as View
        val rect = Rect()
        view.getHitRect(rect)
        // The touch area grows by b pixels on every side. For example, a 40x40 view with b = 10
        // becomes 60x60.
        rect.top -= b
        rect.left -= b
        rect.bottom += b
        rect.right += b
        // A parent holds only one TouchDelegate, so this replaces any earlier one.
        parent.touchDelegate = TouchDelegate(rect, view)
      }
      else -> {
        val snippet = c as GameSnippetView
        val offset = d as Ref.ObjectRef<*>
        val scrollView = snippet.scrollView
        if (scrollView != null) {
          // A missing start or end offset counts as 0.
          val start = snippet.startOffset ?: 0
          // The shared value must be a Number, or this cast throws.
          val offsetValue = (offset.element as Number).toInt()
          val end = snippet.endOffset ?: 0
          // Integer division truncates. For example, offset 200, end 100, start 0 and b = 10
          // scroll to 300 / 2 + 10 = 160.
          scrollView.smoothScrollTo((offsetValue + end + start) / 2 + b, 0)
        }
      }
    }
  }
}
