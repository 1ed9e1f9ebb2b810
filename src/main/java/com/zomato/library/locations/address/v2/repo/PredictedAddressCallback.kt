/*
 * Applies the predicted-address response to the repo. With an address, it sets that address on the
 * map config, resets state, moves to the predicted location and sets locationPredicted. It then
 * refreshes the views and calls onLocationUpdated, and calls onLocationUpdated again after 1500
 * ms. With no address, or on failure, it only runs updateViews and resetState after 1500 ms.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse

class PredictedAddressCallback(private val repo: ConfirmLocationRepo) : ResponseCallback<PredictedAddressResponse> {
    
    override fun onSuccess(response: PredictedAddressResponse) {
        val address = response.address
        if (address != null) {
            // Use predictedLocation if available, else convert from address
            val predictedLocation = response.predictedLocation 
                ?: ZomatoLocationDataMapper.fromUserAddress(response.address)
            
            repo.initModel.starterConfig.mapConfig?.setUserAddress(response.address)
            repo.resetState()
            repo.updateLocation(predictedLocation.latLng, predictedLocation, true)
            repo.locationPredicted.setValue(true)
            repo.updateViews()
            repo.onLocationUpdated()

            repo.handler.postDelayed({
                repo.onLocationUpdated()
            }, 1500L)
        } else {
             repo.handler.postDelayed({
                repo.updateViews()
                repo.resetState()
            }, 1500L)
        }
        // Cleared on every outcome, before any delayed work runs.
        repo.predictedAddressCall = null
    }
    
    override fun onFailure(failure: Throwable?) {
        repo.handler.postDelayed({
            repo.updateViews()
            repo.resetState()
        }, 1500L)
        repo.predictedAddressCall = null
    }
}
