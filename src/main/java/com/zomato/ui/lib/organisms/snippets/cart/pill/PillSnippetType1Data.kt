/*
 * Models a pill snippet in a list: title, icon, background colour or gradient, selection config,
 * click action and id are mapped from JSON through Gson, while secondary click actions, span
 * layout config, selection state and group id carry no serialized names. Its overridden properties
 * let list, span, background, selection and action helpers read it through their own interfaces
 * rather than this concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SelectableItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpanProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

/**
 * Only secondaryClickActions and spanLayoutConfig lack defaults, so each caller must pass them.
 * isSelected is nullable and starts as false, and bgColor, id and isSelected are vars, so they can
 * change after parsing.
 */
data class PillSnippetType1Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    var bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("selection_config")
    var selectionConfigData: SelectionConfigData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    override val secondaryClickActions: List<ActionItemData?>?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var isSelected: Boolean? = false,
    override val groupId: String? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigHolder, BackgroundColorHolder, ItemSpanProvider,
    SelectableItemData, ActionDataProvider
