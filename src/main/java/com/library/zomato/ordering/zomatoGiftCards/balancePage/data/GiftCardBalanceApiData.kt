/*
 * The Gson shape of the gift card balance page's reply. The repository counts it as a success only
 * when status is "success"; otherwise message becomes the error text.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The gift card balance page as the server gives it. */
class GiftCardBalanceApiData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("response") @Expose val response: Response? = null
) : Serializable {
    /**
     * Every part is optional and stays null when its key is absent, so readers must handle a reply
     * that has only some of them, such as results without a header.
     */
    class Response(
        @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
        @SerializedName("header") @Expose val headerData: HeaderData? = null,
        @SerializedName("blocker") @Expose val blockerData: BlockerData? = null,
        @SerializedName("transactions") @Expose val transactionsData: TransactionTabsData? = null,
        @SerializedName("error") @Expose val errorData: ViewPagerSnippetType3ItemData? = null
    ) : Serializable
}
