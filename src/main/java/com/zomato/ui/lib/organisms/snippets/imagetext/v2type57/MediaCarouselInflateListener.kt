package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import android.view.ViewStub
import com.zomato.ui.lib.databinding.LayoutMediaCarouselBinding
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/** On the first carousel bind: binds the inflated carousel layout and hands it [mediaCarousel]. */
class MediaCarouselInflateListener(
    private val state: V2ImageTextSnippetState,
    private val mediaCarousel: List<MediaSnippetType1Data>,
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        state.mediaCarouselBinding = LayoutMediaCarouselBinding.bind(inflated)
        state.setMediaCarousel(mediaCarousel)
    }
}
