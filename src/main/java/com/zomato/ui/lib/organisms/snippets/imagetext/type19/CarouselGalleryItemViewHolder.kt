package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** The carousel gallery's item holder, by the name the shared click handler uses. */
typealias CarouselGalleryItemViewHolder = CarouselGalleryHolder
