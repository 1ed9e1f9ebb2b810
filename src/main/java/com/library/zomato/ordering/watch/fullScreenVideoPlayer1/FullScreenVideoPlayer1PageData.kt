package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import java.io.Serializable

/**
 * What the full-screen player opens with: its videos, whether it shows a progress bar, whether the
 * first video stays on screen (no swiping to others), and where playback starts (ms).
 */
data class FullScreenVideoPlayer1PageData(
    val videoDataList: List<FullScreenVideoPlayer1Data>,
    val showProgressBar: Boolean = true,
    val lockCurrentRenderedVideo: Boolean = false,
    val startTimeInMillis: Long? = null,
    /** Whether the page's videos play full screen. */
    val forceLandscape: Boolean = false,
    /** The page's tracking rows, sent with the player's position when the page closes. */
    val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
    val cleverTapTrackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
) : Serializable
