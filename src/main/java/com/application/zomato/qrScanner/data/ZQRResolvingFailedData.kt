package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import java.io.Serializable

/** Why a scanned code could not be resolved: a message to show, a bottom sheet to open, or both. */
class ZQRResolvingFailedData(
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("bottom_sheet") val bottomSheetData: ZDineBottomSheetData? = null,
) : Serializable
