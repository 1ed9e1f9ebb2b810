package com.zomato.ui.atomiclib.utils

import android.app.Activity
import org.json.JSONException
import org.json.JSONObject

/** Activity helpers of the kit's screens. */
object CommonUiUtils {
    @JvmStatic
    fun finishActivity(activity: Activity?) = CommonUtils.finishActivity(activity)

    /**
     * The postback params (a json object, or blank) with [params] put into it; null when the
     * postback is not json.
     */
    @JvmStatic
    fun addParamsToPostback(postbackParams: String?, params: Map<String, String>): String? = try {
        val json = if (postbackParams.isNullOrBlank()) JSONObject() else JSONObject(postbackParams)
        params.forEach { (key, value) -> json.put(key, value) }
        json.toString()
    } catch (e: JSONException) {
        null
    }
}
