package com.zomato.commons.network.certificatePinning

import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import java.util.concurrent.CountDownLatch

object PinningHelper {
    /**
     * Whether [host] has pins in [config]; [latch] is counted down once the check is done,
     * whatever its outcome, so the request waiting on it goes on.
     */
    @JvmStatic
    fun checkPinning(
        config: Map<String, List<String>>,
        latch: CountDownLatch,
        host: String,
        variant: NetworkEngineVariant,
        mechanism: PinningMechanism,
    ): Boolean = try {
        config[host].orEmpty().isNotEmpty()
    } finally {
        latch.countDown()
    }
}
