package com.zomato.reviewsFeed.obp

import android.os.Bundle
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the OBP page's restaurant response into its list rows (the merged c_2, kind 5 of its map):
 * [arguments] are the page's, which name the section source.
 */
class ObpDataCurator(val arguments: Bundle?) {

    /** The rows curated so far; each response's rows are added after them. */
    val dataList = ArrayList<UniversalRvData>()
}
