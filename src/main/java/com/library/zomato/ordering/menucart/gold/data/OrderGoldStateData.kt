package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gold state of the order, and what each gold view shows in it. */
open class OrderGoldStateData(
    @Expose @SerializedName("state") val state: GoldState? = null,
    @Expose @SerializedName("state_data") val stateData: GoldStateData? = null,
) : Serializable

/** The gold views of one state: the cart's card, the snackbar, the menu's fab and the amount gold saves. */
class GoldStateData(
    @Expose @SerializedName("card") val cardData: GoldCardData? = null,
    @Expose @SerializedName("snackbar") val snackBarData: GoldSnackBarData? = null,
    @Expose @SerializedName("fab") val fabData: GoldFabData? = null,
    @Expose @SerializedName("save_price") val savePrice: Double? = null,
) : Serializable

/** The cart's gold card; a tap runs [clickAction]. */
class GoldCardData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable

/** The gold snackbar: its title and its button. */
class GoldSnackBarData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable

/** The menu's gold fab: its tag ("@@" stands for the saved amount) and the action of a tap. */
class GoldFabData(
    @Expose @SerializedName("title") val titleData: TagData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
