// Stands in for the shrunk names of Gson's methods that the order-tracking API handler calls (toJsonTree, getAsJsonObject, get, getAsString).
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

internal fun Gson.q(src: Any?): JsonElement = toJsonTree(src)

internal fun JsonElement.h(): JsonObject = asJsonObject

internal fun JsonObject.u(memberName: String): JsonElement? = get(memberName)

internal fun JsonElement?.m(): String? = this?.takeUnless { it.isJsonNull }?.asString
