package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import java.lang.ref.WeakReference

/** The form's rows sit apart by the base spacing, each with the base spacing at its sides. */
class GenericFormSpacingConfigProvider(val sheet: GenericFormBottomSheet) : BaseSpacingConfigurationProvider(
    { ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) },
    { position -> position > 0 },
    { false },
    { position -> position == (sheet.adapter?.itemCount ?: 0) - 1 },
    { ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) },
    { ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) }
)

/** A page shown as sections gets a divider between its rows; other pages get none. */
class GenericFormDecorationConfigProvider(val sheet: GenericFormBottomSheet) : SnippetItemDecoration.ConfigProvider {
    override fun shouldShowDivider(position: Int): Boolean =
        sheet.bottomSheetData?.showSnippetAsSections == true && position < (sheet.adapter?.itemCount ?: 0) - 1

    override fun getDividerHeight(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    override fun getDividerColor(): Int = ResourceUtils.getColor(R.color.sushi_grey_200)
}

/** A row that carries a background colour is painted with it; the others get [defaultColor]. */
class GenericFormBackgroundConfigProvider(
    val adapter: UniversalAdapter?,
    val contextRef: WeakReference<Context>,
    val defaultColor: Int
) : SnippetBackgroundDecoration.ConfigProvider {
    override fun getBackgroundColor(position: Int): Int? {
        val colorData = (adapter?.getItem(position) as? BackgroundColorProvider)?.bgColor
        val context = contextRef.get() ?: return defaultColor
        return colorData?.let { ViewUtils2.getColorFromData(context, it) } ?: defaultColor
    }
}
