package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The address header row of the confirm-location list; its layout binds the screen's view model, so the row holds no fields. */
class LocationHeaderV2Data : UniversalRvData, Serializable
