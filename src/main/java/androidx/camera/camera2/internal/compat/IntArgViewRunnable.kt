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

// Runs one of several deferred actions, picked by [kind], on the captured [target], [intArg] and [arg].
public class IntArgViewRunnable : Runnable {
  @JvmField public val kind: Int
  @JvmField public val target: Any?
  @JvmField public val intArg: Int
  @JvmField public val arg: Any?

  public constructor(target: KeyEvent.Callback?, intArg: Int, arg: Any?, kind: Int) {
    this.kind = kind
    this.target = target
    this.intArg = intArg
    this.arg = arg
  }

  public constructor(target: Any?, arg: Any?, intArg: Int, kind: Int) {
    this.kind = kind
    this.target = target
    this.arg = arg
    this.intArg = intArg
  }

  override fun run() {
    when (kind) {
      0 -> {
        val wrapper = target as w.b_2
        val device = arg as CameraDevice
        wrapper.a.onError(device, intArg)
      }
      1 -> {
        val activity = target as HomeActivity
        val tab = arg as Tab
        activity.getHomeViewModel().onTabSelected(intArg, tab.id)
      }
      2 -> {
        val view = target as View
        val parent = arg as View
        val rect = Rect()
        view.getHitRect(rect)
        // The touch area grows by intArg pixels on every side. For example, a 40x40 view with intArg = 10
        // becomes 60x60.
        rect.top -= intArg
        rect.left -= intArg
        rect.bottom += intArg
        rect.right += intArg
        // A parent holds only one TouchDelegate, so this replaces any earlier one.
        parent.touchDelegate = TouchDelegate(rect, view)
      }
      else -> {
        val snippet = target as GameSnippetView
        val offset = arg as Ref.ObjectRef<*>
        val scrollView = snippet.scrollView
        if (scrollView != null) {
          // A missing start or end offset counts as 0.
          val start = snippet.startOffset ?: 0
          // The shared value must be a Number, or this cast throws.
          val offsetValue = (offset.element as Number).toInt()
          val end = snippet.endOffset ?: 0
          // Integer division truncates. For example, offset 200, end 100, start 0 and intArg = 10
          // scroll to 300 / 2 + 10 = 160.
          scrollView.smoothScrollTo((offsetValue + end + start) / 2 + intArg, 0)
        }
      }
    }
  }
}
