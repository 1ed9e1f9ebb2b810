package com.zomato.library.locations.search.model

import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** The location search page's state: the location row the user picked. */
class LocationSearchModel {
    val locationItemLiveData = MutableLiveData<LocationItemData>()
}
