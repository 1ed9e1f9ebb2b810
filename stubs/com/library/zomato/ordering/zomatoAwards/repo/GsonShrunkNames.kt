// Stands in for the shrunk names of Gson's methods that the awards repository calls (toJson, toJsonTree, fromJson, getAsJsonObject).
package com.library.zomato.ordering.zomatoAwards.repo

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal fun Gson.m(src: Any?): String = toJson(src)

internal fun Gson.n(type: Type, src: Any?): String = toJson(src, type)

internal fun Gson.q(src: Any?): JsonElement = toJsonTree(src)

internal fun <T> Gson.c(json: JsonElement, type: Type): T = fromJson(json, type)

internal fun JsonElement.h(): JsonObject = asJsonObject
