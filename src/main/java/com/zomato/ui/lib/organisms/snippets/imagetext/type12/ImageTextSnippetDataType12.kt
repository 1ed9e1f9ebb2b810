/*
 * Holds the fields of a type 12 image-text snippet that Gson parses from JSON for display in a
 * recycler list. The annotated properties map to the listed JSON keys. The overriding properties
 * fulfil the holder interfaces, so shared list code can read the title, subtitles, click actions,
 * spacing, background and gradient without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BgColorHolder
import com.zomato.ui.lib.data.GradientColorDataHolder

/**
 * The JSON key subtitle1 fills subtitleData and subtitle2 fills subtitle2Data. subtitle3 has no
 * holder interface and is read directly from this class. The mutable properties without
 * annotations have no JSON key here and can be assigned after construction. Because they are
 * constructor properties, they still count in the data class equals, hashCode and copy.
 */
data class ImageTextSnippetDataType12(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var isDataForCrystal: Boolean = false,
    var markdownSubtitle3Text: CharSequence? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var cornerRadius: Float? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("should_remove_gradient")
    val shouldRemoveGradient: Boolean? = null,
    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, SpacingConfigurationHolder, TitleSubtitleDataHolder, ClickActionsHolder, GradientColorDataHolder
