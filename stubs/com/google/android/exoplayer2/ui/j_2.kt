// Stands in for ExoPlayer's player control view under its shrunk name j_2: the player (L), the
// settings popup (P0) and its playback-speed (O0, d_2), text-track (T0, i_2) and audio-track (a_2)
// lists, and the settings rows' sub-texts (N0).
package com.google.android.exoplayer2.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player

open class j_2(context: Context) : android.widget.FrameLayout(context) {

    /** The player the controls drive. */
    @JvmField
    var L: Player? = null

    private val settingsList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    @JvmField
    val P0: PopupWindow = PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    @JvmField
    val O0: d_2 = d_2(this, intArrayOf(25, 50, 75, 100, 125, 150, 200))

    @JvmField
    val T0: i_2 = i_2(this)

    /** Shows [adapter]'s list in the settings popup. */
    fun d(adapter: RecyclerView.Adapter<*>) {
        settingsList.adapter = adapter
        if (!P0.isShowing && isAttachedToWindow) P0.showAsDropDown(this)
    }

    /** Hides the settings popup. */
    fun n() {
        P0.dismiss()
    }

    /** A plain one-line row of a settings list. */
    open class f_2(@JvmField val `this$0`: j_2, view: TextView) : RecyclerView.ViewHolder(view)

    /** The playback speeds, in hundredths ([e]); [f] is the selected one's index. */
    class d_2(@JvmField val `this$0`: j_2, @JvmField val e: IntArray) : RecyclerView.Adapter<f_2>() {
        @JvmField
        var f: Int = e.indexOf(100)

        override fun getItemCount(): Int = e.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): f_2 = f_2(`this$0`, TextView(parent.context))
        override fun onBindViewHolder(holder: f_2, position: Int) {
            (holder.itemView as TextView).text = "${e[position] / 100.0f}x"
        }
    }

    /** The text tracks' list; its "off" row turns captions off. */
    class i_2(@JvmField val `this$0$`: j_2) : RecyclerView.Adapter<f_2>() {
        override fun getItemCount(): Int = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): f_2 = f_2(`this$0$`, TextView(parent.context))
        override fun onBindViewHolder(holder: f_2, position: Int) {}
    }

    companion object {
        /** Plays at [speed] (1f is normal) and marks it selected. */
        @JvmStatic
        fun a(view: j_2, speed: Float) {
            view.L?.setPlaybackSpeed(speed)
            view.O0.f = view.O0.e.indexOf(Math.round(speed * 100))
        }
    }

    /** The settings list's rows: the sub-text each row shows (e), by row. */
    class h_2(@JvmField val e: Array<String?>)

    /** The settings rows' sub-texts; row 1 is the audio track's. */
    @JvmField
    val N0: h_2 = h_2(arrayOfNulls(2))

    /** The audio tracks' list; its "auto" row clears the audio overrides. */
    class a_2(@JvmField val `this$0$`: j_2) : RecyclerView.Adapter<f_2>() {
        override fun getItemCount(): Int = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): f_2 = f_2(`this$0$`, TextView(parent.context))
        override fun onBindViewHolder(holder: f_2, position: Int) {}
    }
}
