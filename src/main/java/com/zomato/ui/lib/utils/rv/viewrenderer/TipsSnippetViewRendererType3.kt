package com.zomato.ui.lib.utils.rv.viewrenderer

/** The renderer of the cart's tips snippet (type 3): the change payloads it is rebound with. */
class TipsSnippetViewRendererType3 {
    /**
     * A partial rebind of the tips snippet: [unSelectionStateUpdate] clears the selected tip,
     * [isContainerVisible] shows or hides the custom-amount box, [saveButtonDisabled] greys its save button.
     */
    data class UpdatePayload @JvmOverloads constructor(
        val unSelectionStateUpdate: Boolean = false,
        val isContainerVisible: Boolean? = null,
        val saveButtonDisabled: Boolean? = null,
    )
}
