/*
 * Lets RecyclerView keep the existing view holder on every item change instead of creating a
 * second holder to animate the update.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ReusableItemAnimator : DefaultItemAnimator() {
  override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
    return true
  }
}
