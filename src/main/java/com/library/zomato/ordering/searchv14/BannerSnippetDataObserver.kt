/*
 * Observer that shows the banner header when new snippet data arrives. It makes the billboard and
 * header visible, hides the back image, installs renderers and callbacks, and then binds the data.
 * The fragment's cached snippetResponseData turns repeated emissions of equal data into no-ops.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3VR
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.RendererListUtils
import kotlin.jvm.internal.Lambda

internal class BannerSnippetDataObserver(private val fragment: SearchV14Fragment) : Lambda<Unit>(1),
    (SnippetResponseData) -> Unit {
    override fun invoke(data: SnippetResponseData) {
        with(fragment) {
            // The check uses equals, so an equal but distinct instance also skips rebinding.
            if (snippetResponseData != data) {
                billBoardContainer?.visibility = View.VISIBLE
                bannerGenericHeaderSnippet?.visibility = View.VISIBLE
                backImageView?.visibility = View.GONE
                bannerGenericHeaderSnippet?.run {
                    val model: SearchViewModel = viewModel
                    // Renderers, the interaction and the curation lambda are all set before
                    // setHeaderData, so they are in place when the data is bound. Both promo
                    // renderers share the fragment's view model.
                    setHorizontalViewRenderers(
                        RendererListUtils.getHorizontalRenderers(
                            model, arrayListOf(MenuPromoV2VR(model), MenuPromoV3VR(model)), false
                        )
                    )
                }
                // requireActivity throws if the fragment is no longer attached to an activity.
                bannerGenericHeaderSnippet?.setGenericHeaderInteraction(GenericHeaderInteraction(requireActivity()))
                bannerGenericHeaderSnippet?.setCurationLambda(CurationLambda)
                bannerGenericHeaderSnippet?.setInsetHeight(pageIndex)
                bannerGenericHeaderSnippet?.setHeaderData(data)
                bannerGenericHeaderSnippet?.onAttachToWindow()
                // The data is cached only after binding, so the next emission of equal data stops
                // at the check above.
                snippetResponseData = data
            }
        }
    }
}
