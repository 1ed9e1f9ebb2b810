package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResTabsHeaderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One result of the reviews page: its [type] decides what [data] holds (a review, the about
 * card, ratings, the page header, scores, a snippet, ads or tags), with an optional title,
 * subtitle, background, separator flag (1 shows one) and tag row settings.
 */
@JsonAdapter(ResultWrapper.Deserializer::class)
class ResultWrapper(
    val type: String? = null,
    val data: Any? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val bgColor: ColorData? = null,
    val separator: Int? = null,
    val tagsConfig: TagsConfig? = null,
) : Serializable {

    /** How many lines of tags show, and whether a "show more" follows them. */
    class TagsConfig(
        val maxLines: Int? = null,
        val showMore: Boolean? = null,
    ) : Serializable

    /** Reads [data] as the class that the result's type names. */
    class Deserializer : JsonDeserializer<ResultWrapper> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ResultWrapper {
            val obj = json.asJsonObject
            fun <T> read(name: String, type: Type): T? =
                obj.get(name)?.takeIf { !it.isJsonNull }?.let { context.deserialize<T>(it, type) }
            val type: String? = read("type", String::class.java)
            return ResultWrapper(
                type = type,
                data = read<Any>("data", dataType(type)),
                title = read("title", TextData::class.java),
                subtitle = read("subtitle", TextData::class.java),
                bgColor = read("bg_color", ColorData::class.java),
                separator = read("separator", Int::class.javaObjectType),
                tagsConfig = obj.get("tags_config")?.takeIf { !it.isJsonNull }?.asJsonObject?.let {
                    TagsConfig(
                        it.get("max_lines")?.takeIf { v -> !v.isJsonNull }?.asInt,
                        it.get("show_more")?.takeIf { v -> !v.isJsonNull }?.asBoolean,
                    )
                },
            )
        }

        private fun dataType(type: String?): Type = when (type) {
            "Review" -> Review::class.java
            "ABOUT" -> ReviewAboutData::class.java
            "PAGE_HEADER" -> ResTabsHeaderData::class.java
            "RH_SCORES" -> object : TypeToken<List<ReviewSectionSingleItemData>>() {}.type
            "TAB_DATA", "HISTOGRAM", "SEPARATOR" -> SnippetResponseData::class.java
            "Ads" -> AdsData::class.java
            "TAGS_PILLS" -> object : TypeToken<List<ReviewTag>>() {}.type
            else -> Any::class.java
        }
    }
}
