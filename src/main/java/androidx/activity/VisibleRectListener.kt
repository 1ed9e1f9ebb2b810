/*
 * Bridges layout callbacks into a coroutine channel, so a collector receives Rect snapshots of the
 * view's on-screen area.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View

import kotlinx.coroutines.channels.SendChannel

/** Sends the view's global visible rectangle to [channel] whenever its bounds change. */
public class VisibleRectListener(public val channel: SendChannel<Any?>) : View.OnLayoutChangeListener {
    public override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A layout pass that leaves all four edges unchanged sends nothing.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            // A fresh Rect for each send means a receiver never sees a later pass overwrite it.
            val rect = Rect()
            v.getGlobalVisibleRect(rect)
            // trySend does not suspend; when the channel is full or closed the rect is dropped
            // rather than thrown.
            this.channel.trySend(rect)
        }
    }
}
