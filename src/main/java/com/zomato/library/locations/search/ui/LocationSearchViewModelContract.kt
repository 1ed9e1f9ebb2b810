package com.zomato.library.locations.search.ui

/** The search list's view model as its fragment holds it (made by the host for each fragment). */
interface LocationSearchViewModelContract : LocationSearchContract
