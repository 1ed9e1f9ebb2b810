package com.zomato.android.zcommons.viewModels

/** The audio player bound by the address audio layouts (see [BaseAudioPlayerViewModel]). */
class AudioPlayerViewModel2 : AudioPlayerViewModel()
