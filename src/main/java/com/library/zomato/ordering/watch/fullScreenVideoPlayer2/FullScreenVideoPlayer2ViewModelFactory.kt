/*
 * Builds the full-screen player ViewModel for whatever class is requested, backed by a repository
 * seeded with the activity's "queryParams" intent extra.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FullScreenVideoPlayer2ViewModelFactory(val activity: FullScreenVideoPlayer2Activity) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing extra, or one of another type, gives null, so the repository sends only the
        // location params.
        val queryParams = activity.intent?.getSerializableExtra("queryParams") as? HashMap<String, String>
        val repo = FullScreenVideoPlayer2Repository(queryParams)
        return FullScreenVideoPlayer2ViewModel(repo) as T
    }
}
