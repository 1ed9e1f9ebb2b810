package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The right side of a multiline text snippet of type 4: a title and a button that show a masked
 * value or, once tapped, the unmasked one; [currentState] names the state shown
 * ([MultilineTextSnippetType4.stateA] or [MultilineTextSnippetType4.stateB]).
 */
class RightContainerData(
    @Expose @SerializedName("current_state") var currentState: String? = null,
    @Expose @SerializedName("masked_state") val maskedState: StateData? = null,
    @Expose @SerializedName("unmasked_state") val unMaskedState: StateData? = null,
) : Serializable {

    class StateData(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    ) : Serializable
}
