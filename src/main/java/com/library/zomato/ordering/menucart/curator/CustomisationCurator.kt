package com.library.zomato.ordering.menucart.curator

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4

/**
 * Builds the customisation sheet's rows of an item; each returns null (or nothing) when the item
 * has none of that row. Tag slugs are looked up in the menu of [curatorModel].
 */
class CustomisationCurator(private val curatorModel: CuratorModel?) {

    /** The tags shown below the dish (its footer tag slugs). */
    fun curateSecondarySlugs(item: ZMenuItem): UniversalRvData? = tagRow(resolve(item.footerTags, null))

    /** The dish's own and pill tags. */
    fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? = tagRow(resolve(item.tags, item.pillTagLabels))

    fun curateSeparator(): UniversalRvData? = EmptySnippetData(1, ColorData("grey", "200"))

    /** The item's special-instructions field. */
    fun curateSpecialInstructions(item: ZMenuItem): TextFieldData? = TextFieldData(SPECIAL_INSTRUCTIONS_ID + item.id)

    /** The food legends' title, when the item shows legends. */
    fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem): ZTextViewItemRendererData? =
        if (showsFoodLegends(item)) item.foodLegendsTitle?.let { ZTextViewItemRendererData(ZTextViewItemData(it)) } else null

    /** The food legends as tags; an item that hides its dietary tags on customisation shows none. */
    fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem): TagLayoutDataType4? =
        if (showsFoodLegends(item)) tagRow(item.foodLegends) else null

    /** The space above the disclaimers, when there are any. */
    fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem): EmptySnippetData? =
        if (item.disclaimerTags.isNullOrEmpty()) null else EmptySnippetData(DISCLAIMER_SPACING)

    /** One text row per disclaimer. */
    fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem): List<ZTextViewItemRendererData>? =
        item.disclaimerTags?.map { ZTextViewItemRendererData(ZTextViewItemData(it)) }

    private fun showsFoodLegends(item: ZMenuItem) = !item.isDontShowDietaryTagsOnCustomization && !item.foodLegends.isNullOrEmpty()

    private fun resolve(tags: List<String>?, pillTagLabels: List<String>?): List<TagData> =
        curatorModel?.resolveFoodTags(tags, pillTagLabels).orEmpty().mapNotNull { it.tagData }

    private fun tagRow(tags: List<TagData>?): TagLayoutDataType4? = if (tags.isNullOrEmpty()) null else TagLayoutDataType4(tags)

    companion object {
        const val SPECIAL_INSTRUCTIONS_ID = "special_instructions_"
        private const val DISCLAIMER_SPACING = 8
    }
}
