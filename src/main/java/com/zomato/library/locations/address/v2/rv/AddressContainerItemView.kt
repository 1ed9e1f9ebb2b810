package com.zomato.library.locations.address.v2.rv

import android.view.View

/**
 * A row whose [container] tells the recorder's state: outlined in red while ready to record,
 * filled in red while recording (the voice-note row's record button).
 */
interface AddressContainerItemView {
    val container: View
}
