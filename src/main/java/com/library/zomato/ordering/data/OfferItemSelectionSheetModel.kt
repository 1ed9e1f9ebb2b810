package com.library.zomato.ordering.data

import java.io.Serializable

/** What the offer item selection sheet opens with: the sheet config matched by its template id. */
class OfferItemSelectionSheetModel(
    val templateId: String?,
    val itemCardType: String?,
    val states: List<String>?,
    val source: String?,
    /** The sheet's button. */
    val bottomButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
) : Serializable
