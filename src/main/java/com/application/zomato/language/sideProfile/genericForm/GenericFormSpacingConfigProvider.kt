/*
 * Sets per-item spacing for the generic form's list by passing six lambdas to
 * BaseSpacingConfigurationProvider. Each lambda except the first looks up the item at the given
 * adapter position and picks its result by the item's snippet type. Because adapter.items is read
 * on every call, spacing follows whatever the list holds at layout time. All pixel sizes come from
 * dimension resources through ResourceUtils.
 */
package com.application.zomato.language.sideProfile.genericForm

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data

/**
 * betweenSpacing is resolved once, when the provider is built. The first lambda returns it
 * unchanged, and the fifth uses it as the size for every item that is not a
 * CheckBoxSnippetType4Data.
 */
class GenericFormSpacingConfigProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { betweenSpacing },
    { position ->
        when (getItemAt<UniversalRvData>(position, adapter.items)) {
            is TextSnippetType19Data, is ZCarouselGalleryRvData, is ImageTextSnippetDataType13, is CheckBoxSnippetType4Data -> true
            else -> false
        }
    },
    { position ->
        when (getItemAt<UniversalRvData>(position, adapter.items)) {
            is HorizontalPillRvData, is ZCarouselGalleryRvData, is ImageTextSnippetDataType43 -> true
            else -> false
        }
    },
    { position ->
        when (getItemAt<UniversalRvData>(position, adapter.items)) {
            is CheckBoxSnippetType4Data, is TextSnippetType19Data -> true
            else -> false
        }
    },
    { position ->
        when (getItemAt<UniversalRvData>(position, adapter.items)) {
            is CheckBoxSnippetType4Data -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            else -> betweenSpacing
        }
    },
    { elementPosition: Int ->
        val currenData = getItemAt<UniversalRvData>(elementPosition, adapter.items)
        // The last lambda looks at the item before the current one, so reordering items can change
        // an item's spacing.
        val preData = getItemAt<UniversalRvData>(elementPosition - 1, adapter.items)
        when {
            // A carousel's value depends on its neighbour. Only a directly preceding
            // HorizontalPillRvData gives it size_28; any other previous item gives
            // sushi_spacing_extra.
            currenData is ZCarouselGalleryRvData -> {
                when (preData) {
                    is HorizontalPillRvData -> ResourceUtils.getDimensionPixelSize(R.dimen.size_28)
                    else -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                }
            }
            // Type 43 image-text snippets always get sushi_spacing_alone, whatever item comes
            // before them.
            currenData is ImageTextSnippetDataType43 -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
            }
            else -> {
                // Every other type falls back to sushi_spacing_extra here, including the types the
                // earlier predicates flag, such as checkboxes and type 19 text snippets.
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
        }
    }
)
