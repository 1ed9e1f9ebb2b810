/*
 * Turns CommonsEvent values from an observed stream into view-model updates, and kind picks the
 * branch. Kind 0 forwards section-visibility payloads to updateSectionVisibility. Any other kind
 * treats the payload as a rating, rewrites the matching rating snippets inside the current
 * CrystalResponseV2 and posts each changed snippet to snippetUpdateLiveData.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.Observer

import com.zomato.commons.common.CommonsResult
import com.zomato.commons.events.CommonsEvent
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.utils.ImageUtils

class CrystalEventObserver(
    private val viewModel: CrystalFragmentV2VMImpl,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Every value fed in must be a CommonsEvent, since this hard cast throws on
                // anything else, null included; payloads of other types are ignored.
                val commonsEvent = value as CommonsEvent
                (commonsEvent.payload as? UpdateSectionVisibilityAction)?.let {
                    viewModel.updateSectionVisibility(it, null)
                }
            }

            else -> {
                val commonsEvent = value as CommonsEvent
                // A payload that is not an Int becomes null here.
                val objData = commonsEvent.payload as? Int

                (viewModel.responseLiveData.value as? CrystalResponseV2)?.items?.forEach { data ->
                    val itemLiveData = viewModel.snippetUpdateLiveData
                    // A nonzero or null payload updates the crystal rating snippet; any non-null
                    // payload updates the restaurant-rating snippets.
                    if (objData != 0 && data?.snippetConfig?.identifier == viewModel.crystalRatingSnippetIdentifier) {
                        (data?.snippetData as? CrystalSnippetDataType2)
                            ?.let { picked ->
                                picked.ratingSnippet = RatingSnippetItemData("tag_v2",
                                    V2TagRatingData().apply {
                                        bgColor = ImageUtils.getRatingBgColor(objData ?: 0)
                                        titleData = TextData(objData?.toString())
                                        iconData = IconData("e905", colorData = ColorData("white", "500"))
                                    })
                                itemLiveData.value = CommonsResult(picked)
                            }
                    } else if (objData != null && (data?.snippetConfig?.identifier == viewModel.restaurantRatingIdentifier ||
                            data?.snippetConfig?.identifier == viewModel.alternateRestaurantRatingIdentifier)
                    ) {
                        (data?.snippetData as? RestaurantRatingSnippetData)?.let {
                            // Writes the rating carried by the event.
                            it.rating?.value = objData
                            itemLiveData.value = CommonsResult(it)
                        }
                    }
                }
            }
        }
    }
}
