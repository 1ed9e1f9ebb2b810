package com.zomato.library.mediakit.photos.photos.view

import java.io.Serializable

/** The photos picked for a review, shown in the write-review page's gallery row. */
data class ZGalleryPhotoRowData(val photos: ArrayList<*>) : Serializable
