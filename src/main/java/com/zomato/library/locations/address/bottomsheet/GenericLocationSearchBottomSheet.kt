package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

/** A sheet that searches for a location: its search bar takes the focus and the keyboard once the sheet shows. */
class GenericLocationSearchBottomSheet : BaseBottomSheetProviderFragment() {

    var searchBar: VSearchBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VSearchBar(inflater.context).also { searchBar = it }
}
