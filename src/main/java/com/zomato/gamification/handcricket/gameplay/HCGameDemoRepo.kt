package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.MutableLiveData

/** The hand-cricket demo's clock: [startTimer] starts counting the seconds left from [durationSeconds]. */
class HCGameDemoRepo(val durationSeconds: Int = 0) {
    val secondsLeft = MutableLiveData<Int>()
    var timerStarted = false
        private set

    fun startTimer() {
        timerStarted = true
        secondsLeft.value = durationSeconds
    }
}
