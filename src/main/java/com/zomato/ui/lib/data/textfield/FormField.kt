package com.zomato.ui.lib.data.textfield

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/** One input of a multi-field form: its [id] (the key its value is sent under) and its field data. */
@JsonAdapter(FormField.Deserializer::class)
class FormField(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") var formFieldData: FormFieldData? = null
) : Serializable {

    /** Reads an input's `data` as the class its `type` names: a "text" input is a [TextFieldData]. */
    class Deserializer : JsonDeserializer<FormField> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FormField? {
            val obj = json as? JsonObject ?: return null
            val type = obj["type"]?.takeUnless { it.isJsonNull }?.asString
            val dataClass = if (type == "text") TextFieldData::class.java else FormFieldData::class.java
            return FormField(obj["id"]?.takeUnless { it.isJsonNull }?.asString, type, context.deserialize(obj["data"], dataClass))
        }
    }
}
