package com.zomato.library.locations.address.v2.views

import com.zomato.library.locations.search.ui.LocationSearchPresenter

/** The split-off observers' property name for the communicator's search presenter. */
val ConfirmLocationFragment.ConfirmLocationCommunicator.locationSearchPresenter: LocationSearchPresenter
    get() = searchPresenter
