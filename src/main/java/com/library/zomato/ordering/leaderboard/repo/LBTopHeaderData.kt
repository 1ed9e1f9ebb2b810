package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The leaderboard's top header; its right icon's api action reloads the board from that endpoint. */
class LBTopHeaderData(
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("right_icon") var rightIcon: IconData? = null,
) : UniversalRvData, Serializable
