package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * The cart's delivery instructions (v2): a title, the instruction pills the user ticks, a voice
 * instruction, and an icon at the right whose tap runs its action.
 */
class DeliveryInstructionsV2Data(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
    @Expose @SerializedName("pills") var pills: List<ImageTextCheckBox3Data>? = null,
    @Expose @SerializedName("audio") var audioData: LocationAudioData? = null,
    @Expose @SerializedName("post_params") var postParams: String? = null,
) : BaseSnippetData(), UniversalRvData
