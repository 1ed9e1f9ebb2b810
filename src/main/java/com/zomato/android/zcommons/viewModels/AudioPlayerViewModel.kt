package com.zomato.android.zcommons.viewModels

/** The audio player of a screen (see [BaseAudioPlayerViewModel]). */
open class AudioPlayerViewModel : BaseAudioPlayerViewModel()
