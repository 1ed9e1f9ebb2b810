package com.library.zomato.ordering.menucart

import java.io.Serializable
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A dish's additional information (its allergens and calories), under a button that expands and
 * collapses it with an icon for each state.
 */
open class AdditionalInfoData(
    var calorificText: TextData? = null,
    @com.google.gson.annotations.SerializedName("allergen_info") var allergenInfo: TextData? = null,
    @com.google.gson.annotations.SerializedName("button") var buttonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    @com.google.gson.annotations.SerializedName("expanded_icon") var expandedIcon: com.zomato.ui.atomiclib.data.IconData? = null,
    @com.google.gson.annotations.SerializedName("collapsed_icon") var collapsedIcon: com.zomato.ui.atomiclib.data.IconData? = null,
) : Serializable
