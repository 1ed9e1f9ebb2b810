package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Draws a countdown: the title's number of seconds goes down by one each second while the row is
 * on screen and its screen is resumed (the [lifecycleObserver] tells), and stops at 0.
 */
class TimerSnippetType2VR(
    val interaction: Any?,
    val lifecycleObserver: ZLifecycleObserver
) : ViewRenderer<TimerSnippetDataType2, RecyclerView.ViewHolder>(TimerSnippetDataType2::class.java) {

    class TimerViewHolder(val textView: ZTextView) : RecyclerView.ViewHolder(textView) {
        var data: TimerSnippetDataType2? = null
        val tick = object : Runnable {
            override fun run() {
                val title = data?.timerData?.title ?: return
                val seconds = title.text?.toIntOrNull() ?: return
                if (seconds <= 0) return
                title.text = (seconds - 1).toString()
                textView.text = title.text
                textView.postDelayed(this, 1000)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = TimerViewHolder(ZTextView(parent.context))
        val listener = ZLifecycleObserver.Listener { event ->
            holder.textView.removeCallbacks(holder.tick)
            if (lifecycleObserver.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                holder.textView.postDelayed(holder.tick, 1000)
            }
        }
        // The screen's events reach the row only while it is on screen, so a holder the list drops is let go.
        holder.textView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = lifecycleObserver.addListener(listener)
            override fun onViewDetachedFromWindow(v: View) = lifecycleObserver.removeListener(listener)
        })
        return holder
    }

    override fun bindView(item: TimerSnippetDataType2?, holder: RecyclerView.ViewHolder?) {
        val timerHolder = holder as? TimerViewHolder ?: return
        timerHolder.data = item
        timerHolder.textView.text = item?.timerData?.title?.text
        timerHolder.textView.removeCallbacks(timerHolder.tick)
        timerHolder.textView.postDelayed(timerHolder.tick, 1000)
    }
}
