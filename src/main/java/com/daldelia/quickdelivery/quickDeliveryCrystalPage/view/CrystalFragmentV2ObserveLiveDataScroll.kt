/*
 * Runs once the timeline RecyclerView has been laid out, and calls scrollToTop with 0L only when
 * shouldScrollToTop() returns true.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.recyclerview.widget.RecyclerView

internal class CrystalFragmentV2ObserveLiveDataScroll(private val fragment: CrystalFragmentV2) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        if(fragment.shouldScrollToTop()) fragment.scrollToTop(0L)
    }
}
