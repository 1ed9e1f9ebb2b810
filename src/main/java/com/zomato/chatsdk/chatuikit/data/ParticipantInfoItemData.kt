package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One row of a participants or read-receipts list: who, a subtitle (presence or read time), and presence. */
data class ParticipantInfoItemData(
    val ownerData: OwnerData?,
    val subtitle: TextData?,
    val isOnline: Boolean?,
    val presenceTopic: String?,
) : UniversalRvData
