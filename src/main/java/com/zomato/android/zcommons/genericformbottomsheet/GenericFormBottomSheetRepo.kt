package com.zomato.android.zcommons.genericformbottomsheet

import android.app.Activity
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Loads a page of the generic form from its api (posted on the tag's server, as the sheet's
 * other api actions are) and reads the answer as the page's data.
 */
abstract class GenericFormBottomSheetRepo(val commonsKitTag: String, val activity: Activity) {

    /** [onResult] gets the page, or null when the call failed or its answer is not a page. */
    open fun fetchPage(apiData: ApiCallActionData, onResult: (GenericFormBottomSheetData?) -> Unit) {
        ClickActionApiOnTapExecutionHelper.executeApiCall(commonsKitTag, apiData, object : NetworkCallback<Any> {
            override fun onSuccess(response: Any) {
                val page = try {
                    val gson = BaseGsonParser.getGson(commonsKitTag)
                    gson.fromJson(gson.toJsonTree(response), GenericFormBottomSheetData::class.java)
                } catch (e: Exception) {
                    null
                }
                onResult(page)
            }

            override fun onFailure(t: Throwable?) {
                onResult(null)
            }
        })
    }
}
