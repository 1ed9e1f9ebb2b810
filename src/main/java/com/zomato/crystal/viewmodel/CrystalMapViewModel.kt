/*
 * Declares the map side of the crystal view model: streams of map data, padding, camera, scale and
 * delivery background for the map view, plus callbacks for map load, refresh, reset, visibility,
 * marker and timeline updates. It holds no logic. CrystalViewModel extends it and redeclares
 * pageId.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.common.CommonsResult
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.action.ActionDataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.MapActionData

import kotlin.Pair
import kotlin.Triple

interface CrystalMapViewModel {

    val mapLiveData: MutableLiveData<*>
    val crystalMapLiveData: LiveData<MapData?>
    val mapDataAndPaddingLiveData: LiveData<Pair<MapData?, ArrayList<Int>?>?>
    val openGoogleMapsEvent: LiveData<CommonsResult<MapActionData>>
    val resetMapLiveData: LiveData<CommonsResult<Boolean>>
    /**
     * The Triple's element types match setDeliveryBg's resId, deliveryBgData and bottomPadding
     * parameters, in that order.
     */
    val deliveryBgLiveData: LiveData<Triple<Int?, DeliveryBgData?, Int?>?>
    val deliveryBgDataBottomPadding: Int
    val animateMapScale2xTo1x: LiveData<CommonsResult<Boolean>>
    val shouldShowMap: LiveData<Boolean>
    val mapScaleLiveData: MutableLiveData<Float?>
    val pageId: String
    val resId: String
    fun onMapVisibilityChanged()

    /** The id the page's events are tracked under. */
    fun getTrackingId(): String?

    @Throws(InitializationException::class)
    fun onMapLoadedCallBackReceived(isDeliveryRequired: Boolean)
    /**
     * Overrides cannot restate default arguments, so calls made through this interface always get
     * null for an omitted rvData or dataWrapper.
     */
    fun onCarouselActionClick(
        data: ActionItemData?,
        rvData: UniversalRvData? = null,
        dataWrapper: ActionDataWrapper? = null
    )

    /**
     * Coordinates arrive as strings; any parsing is left to the implementation.
     */
    fun updateMapMarker(lat: String, lng: String)
    fun onExplorerTimelineUpdated(actionData: UpdateExplorerTimelineStatesActionData)

    val mapApiKey: String
    val bottomPaddingLiveData: MutableLiveData<Int?>
    fun onMapRefreshed()
    val mapCameraLiveData: MutableLiveData<*>
    val mapActionLiveData: MutableLiveData<MapActionData?>
    val mapLoadingLiveData: MutableLiveData<Boolean>

    fun setDeliveryBg(resId: Int?, deliveryBgData: DeliveryBgData?, bottomPadding: Int?)

    fun onMapReset()

}
