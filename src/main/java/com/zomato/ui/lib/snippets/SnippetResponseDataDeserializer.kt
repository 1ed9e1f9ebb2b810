/*
 * Chooses the class for a snippet's data from its layout's snippet type. LIST_TYPES is checked
 * first, and there the data's items array becomes a typed list wrapped in SnippetItemListResponse;
 * otherwise TYPES gives the class for a single object. layout_config is read before anything else
 * because the type comes from it, while snippet_config and id are read on their own.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import java.lang.reflect.Type

/**
 * Reads a snippet response with its `data` parsed as the class its `layout_config.snippet_type`
 * draws; the data of an unknown type stays Gson's plain map.
 */
class SnippetResponseDataDeserializer : JsonDeserializer<SnippetResponseData> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SnippetResponseData? {
        // Any element that is not a JSON object, such as an array or a primitive, gives a null
        // response instead of an exception.
        val obj = json as? JsonObject ?: return null
        val layoutData: LayoutData? = context.deserialize(obj["layout_config"], LayoutData::class.java)
        // A missing data key and an explicit JSON null are both treated as no data.
        val data = obj["data"]?.takeUnless { it.isJsonNull }
        val type = layoutData?.snippetType
        // A null or unknown type gives null here, so the data falls through to the TYPES lookup.
        val listItem = LIST_TYPES[type]
        val snippetData: Any? = when {
            data == null -> null
            // The list branch needs data to be an object; if a list type such as
            // image_text_snippet_type_13 sends a bare array, it goes to the else branch, is not in
            // TYPES, and stays Gson's plain list.
            listItem != null && data is JsonObject -> SnippetItemListResponse(
                context.deserialize(data["items"], TypeToken.getParameterized(List::class.java, listItem).type)
            )
            else -> context.deserialize<Any?>(data, TYPES[type] ?: Any::class.java)
        }
        // Arguments go in constructor order: layout, config, data, id. A missing or JSON-null id
        // becomes null, and a numeric id becomes its text.
        return SnippetResponseData(
            layoutData,
            context.deserialize(obj["snippet_config"], SnippetConfig::class.java),
            snippetData,
            obj["id"]?.takeUnless { it.isJsonNull }?.asString,
        )
    }

    /**
     * A new snippet type needs its key added here. A type listed in both maps is parsed as a list
     * only when its data is an object.
     */
    companion object {
        /** Snippet types whose data is one object of the class. */
        val TYPES: Map<String, Class<*>> = mapOf(
            "instruction_snippet_type_4" to InstructionsV4Data::class.java,
            "crystal_snippet_type_2" to CrystalSnippetDataType2::class.java,
            "crystal_snippet_type_6" to CrystalSnippetDataType6::class.java,
            "restaurant_rating_snippet" to RestaurantRatingSnippetData::class.java,
            "empty_snippet" to EmptySnippetData::class.java,
            "tab_snippet_type_5" to TabSnippetType5Data::class.java,
            "form_field_type_2" to FormFieldDataType2::class.java,
            "form_field_type_3" to FormFieldDataType3::class.java,
            "video_snippet_type_2" to com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2::class.java,
            "text_snippet_type_19" to com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data::class.java,
            "image_text_snippet_type_19" to com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData::class.java,
            "check_box_snippet_type_4" to com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data::class.java,
            "v2_image_text_snippet_type_17" to com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17::class.java,
        )

        /** Snippet types whose data is a list of `items` of the class. */
        val LIST_TYPES: Map<String, Class<*>> = mapOf(
            "image_text_snippet_type_13" to ImageTextSnippetDataType13::class.java,
        )
    }
}
