package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.ViewModel

/** Records a voice note for a form (see [AudioRecordingViewModel]). */
abstract class BaseAudioRecordingViewModel : ViewModel()
