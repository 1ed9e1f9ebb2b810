package com.library.zomato.ordering.offerwall.view

import androidx.recyclerview.widget.DefaultItemAnimator

/** The promo list's item animator: RecyclerView's default add, remove, move and change animations. */
class PromoItemAnimator : DefaultItemAnimator()
