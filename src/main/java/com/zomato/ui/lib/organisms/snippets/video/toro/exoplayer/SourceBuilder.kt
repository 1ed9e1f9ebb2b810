package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource

/** Turns a video's address into the media source a player loads. */
fun interface SourceBuilder {
    fun buildMediaSource(context: Context, uri: Uri): MediaSource

    companion object {
        /** Picks the source type (progressive, DASH, HLS) from the address. */
        @JvmField
        val DEFAULT = SourceBuilder { context, uri ->
            DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(uri))
        }
    }
}
