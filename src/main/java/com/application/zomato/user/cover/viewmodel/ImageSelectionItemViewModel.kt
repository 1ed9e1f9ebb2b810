/*
 * Binds one ImageSelectionData to a list item and notifies observers on each change; the nested
 * listener reports a picked image.
 */
package com.application.zomato.user.cover.viewmodel

import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

public class ImageSelectionItemViewModel(val listener: ImageSelectionListener) :
    ItemViewModel<Any?>() {

    var selectedImage: ImageSelectionData? = null

    override fun setItem(item: Any?) {
        // Null clears the selection; an item of any other type throws ClassCastException.
        val imageData = item as ImageSelectionData?
        selectedImage = imageData
        notifyChange()
    }

    public interface ImageSelectionListener {
        fun onImageSelected(imageSelectionData: ImageSelectionData)
    }
}
