package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A carousel gallery's pages, drawn by [renderers]; a tapped page goes to [listener]. */
class CarouselGalleryAdapter(
    renderers: List<Any?>,
    var listener: CarouselGalleryView.CarouselGalleryListener? = null,
) : UniversalAdapter(renderers)
