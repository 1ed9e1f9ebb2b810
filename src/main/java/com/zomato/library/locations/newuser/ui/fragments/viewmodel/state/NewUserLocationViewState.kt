package com.zomato.library.locations.newuser.ui.fragments.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.newuser.ui.fragments.NavigationEvent
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** What the new-user location screen shows: one LiveData a part of it; the events fire once. */
class NewUserLocationViewState {
    /** The map card: the place under the pin and its change button. */
    data class MapData(
        val header: TextData? = null,
        val image: ImageData? = null,
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val button: ButtonData? = null,
        val gradient: GradientColorData? = null,
        val footer: LocationMapFooter? = null,
    )

    data class BottomButtonState(val buttonData: ButtonData? = null, val loading: Boolean? = false)

    data class AddressHeaderData(val title: TextData? = null)

    /** View visibilities (View.VISIBLE, GONE) of the screen's four parts. */
    data class VisibilityState(
        val addressHeaderVisibility: Int,
        val mapHeaderVisibility: Int,
        val mapVisibility: Int,
        val bottomButtonVisibility: Int,
    )

    val mapData = MutableLiveData<MapData>()
    val listItems = MutableLiveData<List<UniversalRvData>>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val bottomButtonState = MutableLiveData<BottomButtonState>()
    val addressHeaderData = MutableLiveData<AddressHeaderData>()
    val visibilityState = MutableLiveData<VisibilityState>()
    val clearMapEvent = SingleLiveEvent<Unit>()
    val moveMapEvent = SingleLiveEvent<LatLng>()
    val viewEvent = SingleLiveEvent<ViewEvent>()
    val navigationEvent = SingleLiveEvent<NavigationEvent>()

    /** The point the screen shows; null until one is known. */
    var currentLocation: ZLatLng? = null
}
