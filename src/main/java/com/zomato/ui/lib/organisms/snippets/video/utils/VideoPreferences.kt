package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

/**
 * The sound setting shared by every video: off until the user turns it on. Players observe
 * [getObservable] and hear each change.
 */
object VideoPreferences {

    private class SoundObservable : Observable() {
        fun publish(value: Boolean) {
            setChanged()
            notifyObservers(value)
        }
    }

    private val observable = SoundObservable()
    private var soundOn = false

    val isSoundOn: Boolean
        get() = soundOn

    val isMuted: Boolean
        get() = !soundOn

    @JvmStatic
    fun getObservable(): Observable = observable

    /** Turns the sound on or off for all videos and tells the observers when it changes. */
    @JvmStatic
    fun setSoundOn(on: Boolean) {
        if (on == soundOn) return
        soundOn = on
        observable.publish(on)
    }
}
