package com.zomato.android.zcommons.viewModels

/** The audio player bound by the address audio layouts (see [BaseAudioPlayerViewModel]). */
class AudioPlayerViewModel2 : AudioPlayerViewModel() {

    /** Plays a paused audio, or pauses a playing one. */
    fun togglePlayback() = togglePlayPause()

    /** The player's state: [STATE_PLAYING] (1) while it plays, [STATE_IDLE] (0) while paused. */
    fun getPlaybackState() = getPlayerState()
}
