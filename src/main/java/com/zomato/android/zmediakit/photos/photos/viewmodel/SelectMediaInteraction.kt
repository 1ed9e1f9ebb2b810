package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.view.View
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaViewModel

/** The picker's handling of its tiles: a tapped tile's photo is picked or let go. */
class SelectMediaInteraction(val viewModel: SelectMediaViewModel, private val positionOf: (View) -> Int) : PhotoItemViewModel.Interaction {
    override fun onPhotoClicked(tile: View) {
        val position = positionOf(tile)
        if (position >= 0) viewModel.toggleSelection(position)
    }
}
