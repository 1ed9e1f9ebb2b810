package com.zomato.ui.lib.data

import java.io.Serializable

/** What the country code picker hands back: the chosen country's id and dialling code. */
open class SelectCountryCodeActionResultData(
    var countryId: Int? = null,
    var countryCode: String? = null,
) : Serializable
