package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The transactions section of a balance page: its title and the transaction snippets. */
open class TransactionTabsData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("items") var items: List<SnippetResponseData>? = null,
) : Serializable
