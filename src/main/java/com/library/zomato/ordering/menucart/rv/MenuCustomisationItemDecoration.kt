/*
 * Works out the padding around each row of a customisation list held in a UniversalAdapter.
 * getSpacingConfiguration looks up the item at a position together with the items just before and
 * after it. It then walks one when expression whose branches test item types, and in some cases
 * fields of those items. It returns a SpacingConfiguration object for the first branch that
 * matches, and each such object computes its four sides from dimension resources. Items of no
 * listed type get null, so the order of the branches, not only their tests, decides the spacing.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.ResourceUtils.getDimensionPixelOffset
import com.zomato.commons.helpers.ResourceUtils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Holds no state besides the adapter; every call reads adapter.items afresh, so the result always
 * reflects what the list holds at that moment.
 */
class MenuCustomisationItemDecoration(val adapter: UniversalAdapter) : SpacingConfigItemDecoration.SpacingConfigurationProvider {
    /**
     * Builds a new anonymous SpacingConfiguration on each call. A position outside the list makes
     * currentItem null, and since every branch tests the current item's type, that case ends in
     * the else branch and returns null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Spacing depends on the item itself and on its neighbours in the list
        val previousItem = adapter.items.getOrNull(position - 1)
        // At position 0 previousItem is null, and at the last position nextItem is null; getOrNull
        // keeps both ends of the list from throwing.
        val currentItem = adapter.items.getOrNull(position)
        val nextItem = adapter.items.getOrNull(position + 1)
        // Branches are tested top to bottom and the first match wins. Some later branches would
        // also match items caught earlier: a HorizontalPillRvData between a
        // MenuCustomisationSectionData and a TextFieldData is handled here before the general pill
        // branch at the end, and a separator with zero side padding is caught before the catch-all
        // separator branch.
        return when {
            // Needs all three neighbours to match; gives a macro gap on top and a base gap on the
            // other three sides.
            previousItem is MenuCustomisationSectionData && currentItem is HorizontalPillRvData && nextItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // A TextFieldData right after a HorizontalPillRvData gets the same four sides as the
            // branch above, whatever comes before the pill row.
            previousItem is HorizontalPillRvData && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // Top spacing depends on whether the group's first option has visible tags in
            // groupItemConfig. For example, a first option whose visibleTags holds one tag gives
            // sushi_spacing_base on top, while no config entry, a null or empty tag list, or an
            // empty group gives zero. Neighbouring items play no part in this branch.
            currentItem is ChooseOneCustomisationV2Data -> {
                object : SpacingConfiguration {
                    /**
                     * These object properties are evaluated once, when the object is built, not on
                     * each getter call.
                     */
                    val zMenuItem = currentItem.zMenuGroup.items.getOrNull(0)
                    val tags = currentItem.groupItemConfig?.get(zMenuItem?.id)?.visibleTags
                    override fun getTopSpacing() = getDimensionPixelOffset(if (CollectionUtils.isNotEmpty(tags)) R.dimen.sushi_spacing_base else R.dimen.dimen_0)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.dimen_0)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.dimen_0)
                }
            }
            // Same top rule as ChooseOneCustomisationV2Data, plus a bottom rule driven by the
            // group's last option and the next item.
            currentItem is ChooseManyCustomisationV2Data -> {
                object : SpacingConfiguration {
                    val zMenuItem = currentItem.zMenuGroup.items.getOrNull(0)
                    val tags = currentItem.groupItemConfig?.get(zMenuItem?.id)?.visibleTags
                    /**
                     * For an empty group the index is -1, which getOrNull turns into null, so
                     * lastItemTags is null and the bottom gap is zero.
                     */
                    val zMenuItemLast = currentItem.zMenuGroup.items.getOrNull(currentItem.zMenuGroup.items.size - 1)
                    val lastItemTags = currentItem.groupItemConfig?.get(zMenuItemLast?.id)?.visibleTags
                    override fun getTopSpacing() = getDimensionPixelOffset(if (CollectionUtils.isNotEmpty(tags)) R.dimen.sushi_spacing_base else R.dimen.dimen_0)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.dimen_0)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    /**
                     * Example: a last option with tags followed by AddOnsCollapsibleData gives
                     * sushi_spacing_femto. The same option followed by anything else, including
                     * the end of the list, gives sushi_spacing_base. A last option without tags
                     * gives zero whatever follows.
                     */
                    override fun getBottomSpacing() = if (CollectionUtils.isNotEmpty(lastItemTags)) {
                        getDimensionPixelOffset(if (nextItem is AddOnsCollapsibleData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base)
                    } else {
                        getDimensionPixelOffset(R.dimen.dimen_0)
                    }
                }
            }
            // Applies exactly the top and bottom rules of ChooseManyCustomisationV2Data, including
            // the AddOnsCollapsibleData check on the next item.
            currentItem is StepperCustomisationGroupData -> {
                object : SpacingConfiguration {
                    val zMenuItem = currentItem.zMenuGroup.items.getOrNull(0)
                    val tags = currentItem.groupItemConfig?.get(zMenuItem?.id)?.visibleTags
                    val zMenuItemLast = currentItem.zMenuGroup.items.getOrNull(currentItem.zMenuGroup.items.size - 1)
                    val lastItemTags = currentItem.groupItemConfig?.get(zMenuItemLast?.id)?.visibleTags
                    override fun getTopSpacing() = getDimensionPixelOffset(if (CollectionUtils.isNotEmpty(tags)) R.dimen.sushi_spacing_base else R.dimen.dimen_0)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.dimen_0)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getBottomSpacing() = if (CollectionUtils.isNotEmpty(lastItemTags)) {
                        getDimensionPixelOffset(if (nextItem is AddOnsCollapsibleData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_base)
                    } else {
                        getDimensionPixelOffset(R.dimen.dimen_0)
                    }
                }
            }
            // A TextFieldData after a MenuCustomisationSectionData gets a micro top gap, where one
            // after a pill row gets a macro gap; the other sides match.
            previousItem is MenuCustomisationSectionData && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // Matches only when all three neighbours fit. It must stay ahead of the tab-row branch
            // below, which also tests HorizontalRvData and would otherwise take such an item if
            // its first list entry were a tab.
            previousItem is EmptySnippetData && currentItem is HorizontalRvData && nextItem is SeparatorItemData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                    /**
                     * Int.MIN_VALUE is returned for both sides here, as in several other branches;
                     * SpacingConfigItemDecoration decides how that value is applied.
                     */
                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }
            // Separators with sidePadding 0 take this branch, and every other separator falls
            // through to the next one, so these two branches must keep this order.
            currentItem is SeparatorItemData && currentItem.sidePadding == 0 -> {
                object : SpacingConfiguration {
                    /**
                     * Drops the top gap to zero directly after NutritionalInfoViewData, whose own
                     * branch already adds a base gap below it.
                     */
                    override fun getTopSpacing() = if (previousItem !is NutritionalInfoViewData)
                        getDimensionPixelSize(R.dimen.sushi_spacing_base) else getDimensionPixelSize(R.dimen.dimen_0)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }
            // Any remaining separator gets base insets left and right and Int.MIN_VALUE on top and
            // bottom.
            currentItem is SeparatorItemData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = Int.MIN_VALUE

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }
            currentItem is MultilineTextSnippetDataType1 -> {
                object : SpacingConfiguration {
                    /**
                     * Consecutive multiline snippets are spaced with sushi_spacing_extra. The
                     * first of a run, or one after any other item, uses sushi_spacing_loose.
                     */
                    override fun getTopSpacing() = if (previousItem is MultilineTextSnippetDataType1) getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }
            // Calls ResourceUtils by name here; the bare calls elsewhere reach the same functions
            // through their imports.
            currentItem is SnippetHeaderType4DataV2 -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = ResourceUtils.getDimensionPixelOffset(R.dimen.size_22)

                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                }
            }
            // Only a HorizontalRvData whose first list item is a MenuCustomisationTabRvData
            // matches. An empty or null list, or another first item, falls through to the later
            // branches.
            currentItem is HorizontalRvData && currentItem.horizontalListItems?.getOrNull(0) is MenuCustomisationTabRvData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = Int.MIN_VALUE

                }
            }
            currentItem is TextSnippetType14Data -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = Int.MIN_VALUE

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() = Int.MIN_VALUE

                    /**
                     * A null nextItem means this is the last item in the list, so it gets the
                     * larger size130 bottom gap; otherwise the bottom gap is base.
                     */
                    override fun getBottomSpacing() = if (nextItem == null) getDimensionPixelOffset(R.dimen.size130) else getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            currentItem is NutritionalInfoViewData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            currentItem is NitroToolTipAlertData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getLeftSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getRightSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // Only the bottom side comes from a resource; the header's other three sides are
            // Int.MIN_VALUE.
            currentItem is MenuCustomisationHeaderData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = Int.MIN_VALUE

                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }
            // The two is-checks smart-cast currentItem to both types so horizontalListItems can be
            // read, and the first list item must be a PillRenderer.PillData. A pill row already
            // matched by the first branch never reaches this one.
            currentItem is HorizontalPillRvData && currentItem is HorizontalListData && currentItem.horizontalListItems?.getOrNull(0) is PillRenderer.PillData -> {
                object : SpacingConfiguration {
                    override fun getTopSpacing() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }
            else -> null
        }
    }
}
