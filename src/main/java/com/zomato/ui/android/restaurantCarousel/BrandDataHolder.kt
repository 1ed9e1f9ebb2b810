package com.zomato.ui.android.restaurantCarousel

import java.io.Serializable

/** Marks a carousel that shows a brand's photos; its presence alone changes the padding and brand name. */
class BrandDataHolder : Serializable
