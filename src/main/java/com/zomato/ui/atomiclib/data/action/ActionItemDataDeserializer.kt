/*
 * Decodes each ActionItemData that Gson meets, because that class's @JsonAdapter points here. It
 * reads the type string first, looks it up in TYPES, and asks the context to decode the data
 * subtree as that class, so nested actions and payloads go through Gson's own adapters. A null,
 * absent or unlisted type makes the lookup fall back to Any, which leaves the data in Gson's
 * generic form.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheetData
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.lib.data.action.AddAddressActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import java.lang.reflect.Type

/**
 * Reads a server click action with its `data` parsed as the class that the code running its `type`
 * casts it to; the data of any other type stays Gson's plain map.
 */
class ActionItemDataDeserializer : JsonDeserializer<ActionItemData> {

    /**
     * Throws IllegalStateException from asJsonObject when the element is not a JSON object, such
     * as a bare string.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionItemData {
        val obj = json.asJsonObject
        // Maps an explicit JSON null to Kotlin null, since calling asString or asInt on JsonNull
        // throws instead of giving null.
        fun field(name: String) = obj[name]?.takeUnless { it.isJsonNull }
        // A numeric type would be read as its string form by asString.
        val type = field("type")?.asString
        // Arguments follow the constructor's order: type, data, position, click-tracking flag. For
        // example, {"type":"dismiss_page","data":{"type":"show_toast",...}} decodes the outer data
        // as ActionItemData, which re-enters this method and gives it a ToastActionData payload.
        return ActionItemData(
            type,
            field("data")?.let { context.deserialize<Any?>(it, TYPES[type] ?: Any::class.java) },
            field("position")?.asInt,
            field("should_disable_click_tracking")?.asBoolean,
        )
    }

    /**
     * Keys match exactly and case-sensitively, and several types share one class. A new action
     * type needs its own entry here, or its data stays untyped.
     */
    companion object {
        /** Each action type with the class that its handlers cast its data to. */
        val TYPES: Map<String, Class<*>> = mapOf(
            "api_call_on_tap" to ApiCallActionData::class.java,
            "api" to ApiCallActionData::class.java,
            "submit_delivery_instructions" to ApiCallActionData::class.java,
            "dismiss_page" to ActionItemData::class.java,
            "dismiss" to DismissActionData::class.java,
            "show_toast" to ToastActionData::class.java,
            "custom_alert" to AlertData::class.java,
            "custom_alert_type_2" to AlertData::class.java,
            "show_custom_error_state" to ErrorType1Data::class.java,
            "remove_snippets" to RemoveSnippetItemActionData::class.java,
            "update_snippet" to UpdateSnippetActionData::class.java,
            "add_address" to AddAddressActionData::class.java,
            "show_bottom_prompt" to ZomatoLocation.LocationPrompt::class.java,
            "open_offer_item_selection_sheet" to OfferItemSelectionSheetData::class.java,
            "open_generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
            "open_generic_bottom_sheet" to GenericBottomSheetData::class.java,
            "open_rider_rating_bottomsheet" to GenericBottomSheetData::class.java,
            "open_review_resolution_bottom_sheet" to ReviewResolutionBottomSheetData::class.java,
            "open_review_winback_bottom_sheet" to ReviewWinbackBottomSheetData::class.java,
            "deeplink" to DeeplinkActionData::class.java,
            "open_story" to com.zomato.ui.lib.data.OpenStoryClickActionData::class.java,
            "open_filter" to FilterActionData::class.java,
            "verify_primary_number" to VerifyPrimaryNumberActionData::class.java,
        )
    }
}
