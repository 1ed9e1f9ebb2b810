package com.zomato.commons.common

import android.media.AudioManager
import android.media.ToneGenerator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Plays the short pull-to-refresh tone; its player lives while the page is started. */
class PullToRefreshAudioHelperImpl : DefaultLifecycleObserver {

    private var tone: ToneGenerator? = null

    override fun onStart(owner: LifecycleOwner) {
        tone = runCatching { ToneGenerator(AudioManager.STREAM_SYSTEM, 50) }.getOrNull()
    }

    override fun onStop(owner: LifecycleOwner) {
        tone?.release()
        tone = null
    }

    fun playRefreshSound() {
        tone?.startTone(ToneGenerator.TONE_PROP_BEEP, 80)
    }
}
