package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Payload of an action that opens the country code picker for a form field. The picker answers
 * with request code [REQUEST_CODE] and a SelectCountryCodeActionResultData under [RESULT_FORM_VALUE].
 */
open class SelectCountryCodeActionData(
    @Expose @SerializedName("form_field_id") var formFieldId: String? = null,
    @Expose @SerializedName("selected_country_id") var selectedCountryId: Int? = null,
) : ActionData, Serializable {
    companion object {
        const val REQUEST_CODE = 1031
        const val RESULT_FORM_VALUE = "select_country_code_result"
    }
}
