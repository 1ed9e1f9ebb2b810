package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data drawn with rounded corners and a thin grey stroke around the player. */
interface VideoViewStrokeData {
    val makeCornersRounded: Boolean
    val showStroke: Boolean
}
