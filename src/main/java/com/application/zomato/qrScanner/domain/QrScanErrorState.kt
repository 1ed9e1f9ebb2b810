package com.application.zomato.qrScanner.domain

/** The QR scanner's error state; its retry goes to [retryListener]. */
class QrScanErrorState(val retryListener: RetryListener) {
    interface RetryListener {
        fun onRetry()
    }
}
