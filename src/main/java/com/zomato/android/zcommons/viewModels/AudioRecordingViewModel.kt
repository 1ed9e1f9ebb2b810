/*
 * Gives the recording view model its files directory and API service, with a factory so a view
 * model provider can build it with those arguments.
 */
package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.CommonsApiService

/** Records voice notes into [filesDir] and sends them through [service]. */
class AudioRecordingViewModel(val filesDir: String?, val service: CommonsApiService) : BaseAudioRecordingViewModel() {

    /**
     * Returns a new AudioRecordingViewModel for whatever class is asked for, cast to T.
     */
    class Factory(private val filesDir: String?, private val service: CommonsApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioRecordingViewModel(filesDir, service) as T
    }
}
