package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The tv show page: its header (whether it offers play) and the bottom sheet's header title. */
class TvShowDetailPageData(
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("bottom_sheet_data") val bottomSheetData: BottomSheetData? = null,
) : Serializable {

    class HeaderData(
        /** 1 when the page offers play. */
        @Expose @SerializedName("show_play") val showPlay: Int? = null,
    ) : Serializable

    class BottomSheetData(
        @Expose @SerializedName("header") val header: Header? = null,
    ) : Serializable

    class Header(
        @Expose @SerializedName("title") val title: TextData? = null,
    ) : Serializable
}
