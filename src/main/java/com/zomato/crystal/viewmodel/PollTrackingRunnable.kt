package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO

class PollTrackingRunnable(
    private val viewModel: CrystalFragmentV2VMImpl,
    private val pollDelay: Long
) : Runnable {

    override fun run() {
        viewModel.apply {
            // When offline or while isOrderActive is false, the tick is skipped and nothing is
            // recorded.
            if (NetworkUtils.isNetworkAvailable() && isOrderActive) {
                pollDataTrackingList.add(
                    PollDataTrackingDTO(
                        System.currentTimeMillis(),
                        pollDelay
                    )
                )
                // Records the poll time and delay first, then refreshes without reset.
                refreshPage(false, null)
            }
        }
    }
}
