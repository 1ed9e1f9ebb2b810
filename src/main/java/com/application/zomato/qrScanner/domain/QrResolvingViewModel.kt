package com.application.zomato.qrScanner.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * The state of resolving a scanned QR code: [overlayData] is the one overlay the resolve's states
 * are drawn in, and [code] the code being resolved, which the screen resolves whenever it is set.
 */
class QrResolvingViewModel : ViewModel() {

    val overlayData = NitroOverlayData()

    val code = MutableLiveData<String?>()

    /** Resolves the last code again (the error overlay's refresh). */
    fun retry() {
        code.value = code.value
    }
}
