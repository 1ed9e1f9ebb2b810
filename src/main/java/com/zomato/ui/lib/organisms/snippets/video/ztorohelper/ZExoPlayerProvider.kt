package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.SourceBuilder

/**
 * Where video players come from: a [Config] says how a video's source is built, and its
 * [Creator] makes the players and sources by it. One provider for the app.
 */
class ZExoPlayerProvider private constructor(private val context: Context) {

    /** How players are made: the source builder that loads each video. */
    class Config(val sourceBuilder: SourceBuilder) {
        fun toBuilder(): Builder = Builder().setSourceBuilder(sourceBuilder)

        class Builder {
            private var sourceBuilder: SourceBuilder = SourceBuilder.DEFAULT

            fun setSourceBuilder(sourceBuilder: SourceBuilder): Builder = apply { this.sourceBuilder = sourceBuilder }

            fun build(): Config = Config(sourceBuilder)
        }
    }

    /** Makes players and video sources under one [config]. */
    class Creator(private val context: Context, val config: Config) {
        fun createPlayer(): ExoPlayer = ExoPlayer.Builder(context).build()

        fun createMediaSource(uri: Uri): MediaSource = config.sourceBuilder.buildMediaSource(context, uri)
    }

    private val defaultConfig = Config.Builder().build()
    private val creators = HashMap<Config, Creator>()

    fun getDefaultConfig(): Config = defaultConfig

    /** The creator for [config], made once and reused. */
    fun getCreator(config: Config): Creator = synchronized(creators) {
        creators.getOrPut(config) { Creator(context, config) }
    }

    companion object {
        @Volatile
        private var instance: ZExoPlayerProvider? = null

        /** The app's provider; the first context given (its application) stays with it. */
        @JvmStatic
        fun getInstance(context: Context?): ZExoPlayerProvider = instance ?: synchronized(this) {
            instance ?: ZExoPlayerProvider(requireNotNull(context) { "a context is needed to make the first provider" }.applicationContext)
                .also { instance = it }
        }
    }
}
