package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Repository
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource

/** The full-screen player's page state: the playlist its repository loads (loadPage loads it again). */
class FullScreenVideoPlayer1PageVM(val repository: FullScreenVideoPlayer2Repository) : ViewModel() {

    val pageData: LiveData<Resource<PlaylistData>>
        get() = repository.resourceData
}
