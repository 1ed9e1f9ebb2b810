package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import java.io.Serializable

/** The stories a story screen opens with, the index it starts at and their orientation. */
data class ZStoriesPiggybackWrapper(
    val stories: List<ZStoryPiggybackData>,
    val startIndex: Int = 0,
    val orientation: String? = null,
) : Serializable {
    /** The story on show; it starts at [startIndex]. */
    var currentIndex: Int = startIndex
}
