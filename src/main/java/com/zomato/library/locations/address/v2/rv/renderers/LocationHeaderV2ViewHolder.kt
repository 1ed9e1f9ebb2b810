package com.zomato.library.locations.address.v2.rv.renderers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the confirm-location header row; its binding draws it from the view model. */
class LocationHeaderV2ViewHolder(view: View) : RecyclerView.ViewHolder(view)
