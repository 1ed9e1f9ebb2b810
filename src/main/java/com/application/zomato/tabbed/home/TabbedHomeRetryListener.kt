package com.application.zomato.tabbed.home

import android.view.View
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

/** The retry of an error overlay: type 3 asks the full-screen video page ([target]) to load again. */
class TabbedHomeRetryListener(val target: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 3) (target as FullScreenVideoPlayer0ViewModel).retry()
    }
}
