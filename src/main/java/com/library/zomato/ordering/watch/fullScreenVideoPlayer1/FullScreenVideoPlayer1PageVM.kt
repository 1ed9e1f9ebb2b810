package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Repository
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The full-screen player's page state: the playlist its repository loads (loadPage loads it again). */
class FullScreenVideoPlayer1PageVM(val repository: FullScreenVideoPlayer2Repository) : ViewModel() {

    val pageData: LiveData<Resource<PlaylistData>>
        get() = repository.resourceData

    /** The threshold action of the video last loaded: what runs once it has played past its threshold. */
    var onThresholdHandler: ActionItemData? = null
}
