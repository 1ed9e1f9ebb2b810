/*
 * Holds the data for a timeline snippet, filled by Gson from the JSON keys named in the
 * @SerializedName annotations, while fields without them are set only from code. TimelineType3View
 * binds it: the title, subtitle, right button and separator go to fixed header views, and each
 * entry of timelineDataList becomes one generated row with an anchor, a connector line and
 * subtitle lines.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAndRadiusProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpanProvider

/**
 * topRadius, bottomRadius and bgColor have no default values, so Kotlin callers must always pass
 * them, even as null. The view hands this whole object to its listener when the card is tapped,
 * and hands only rightButton when the button is tapped.
 */
class TimelineDataType3(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("middle_separator")
    val middleSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("timeline_data_list")
    val timelineDataList: List<TimelineData>? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var topRadius: Float?,
    override var bottomRadius: Float?,
    override var bgColor: ColorData?,
    val layoutConfigData: LayoutConfigData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BgColorAndRadiusProvider,
    SpanLayoutConfigHolder, ItemSpanProvider
