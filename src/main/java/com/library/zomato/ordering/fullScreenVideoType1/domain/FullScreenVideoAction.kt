package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** What the full-screen video page's view model asks its fragment to do. */
sealed class FullScreenVideoAction {
    object Close : FullScreenVideoAction()

    object NotifyDataChanged : FullScreenVideoAction()

    /** Snippets appended below the current ones. */
    class AddItems(val items: List<UniversalRvData>) : FullScreenVideoAction()

    /** Snippets that replace those after the first row. */
    class ResetItems(val items: List<UniversalRvData>) : FullScreenVideoAction()

    class OpenLink(val link: String?) : FullScreenVideoAction()
}
