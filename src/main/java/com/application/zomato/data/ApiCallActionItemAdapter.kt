package com.application.zomato.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.reflect.Type

/** Reads an action whose payload is an ApiCallActionData when its type is "api_call_on_tap". */
class ApiCallActionItemAdapter : JsonDeserializer<ActionItemData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActionItemData {
        val item = Gson().fromJson(json, ActionItemData::class.java)
        val data = json.asJsonObject.get("data")
        if (item.actionType == "api_call_on_tap" && data != null && data.isJsonObject) {
            item.actionData = Gson().fromJson(data, ApiCallActionData::class.java)
        }
        return item
    }
}
