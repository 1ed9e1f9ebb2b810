package com.library.zomato.commonskit

/** This value as JSON, written by the app's Gson ("null" for null). */
fun Any?.toJsonString(): String = CommonsKitHelper.toJson(this)
