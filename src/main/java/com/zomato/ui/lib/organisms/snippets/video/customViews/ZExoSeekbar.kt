package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControls

/**
 * A video seek bar: shows the played and buffered parts of the video and marks, and reports the
 * user's scrubbing as [SeekbarState]s (start, move, stop).
 */
open class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** Where the video is, how far it has buffered and how long it is, all in ms. */
    data class SeekbarState(val position: Long, val bufferedPosition: Long, val duration: Long)

    /** Positions (ms) marked on the bar. */
    class SeekbarMarkers(val markers: LongArray)

    var onScrubStart: ((SeekbarState) -> Unit)? = null
    var onScrubMove: ((SeekbarState) -> Unit)? = null
    var onScrubStop: ((SeekbarState) -> Unit)? = null

    var state: SeekbarState = SeekbarState(0L, 0L, 0L)
        private set
    private var markers: LongArray = longArrayOf()
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    state = state.copy(position = progress.toLong())
                    onScrubMove?.invoke(state)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                onScrubStart?.invoke(state)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onScrubStop?.invoke(state)
            }
        })
    }

    /** Shows [newState]: the bar's length is the duration, its progress the position. */
    fun setSeekbarState(newState: SeekbarState) {
        state = newState
        max = newState.duration.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
        progress = newState.position.coerceIn(0L, max.toLong()).toInt()
        secondaryProgress = newState.bufferedPosition.coerceIn(0L, max.toLong()).toInt()
    }

    fun setMarkerData(seekbarMarkers: SeekbarMarkers?) {
        markers = seekbarMarkers?.markers ?: longArrayOf()
        invalidate()
    }

    /** Shows [state]; a null state leaves the bar as it is. */
    fun setSeekbarData(state: SeekbarState?) {
        state?.let { setSeekbarState(it) }
    }

    /** Hands the user's scrubbing to [controls]: start, each move's position, stop. */
    fun setScrubInteraction(controls: VideoControls?) {
        onScrubStart = controls?.let { { _: SeekbarState -> it.onSeekStarted() } }
        onScrubMove = controls?.let { { s: SeekbarState -> it.onSeekPositionChanged(s.position) } }
        onScrubStop = controls?.let { { _: SeekbarState -> it.onSeekStopped() } }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val duration = state.duration
        if (duration <= 0 || markers.isEmpty()) return
        val usable = width - paddingLeft - paddingRight
        val radius = 2 * resources.displayMetrics.density
        for (mark in markers) {
            val x = paddingLeft + usable * (mark.toFloat() / duration)
            canvas.drawCircle(x, height / 2f, radius, markerPaint)
        }
    }
}
