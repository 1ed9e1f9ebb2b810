/*
 * Handles a click on the select-media screen. If selection mode is active, the click only leaves
 * it. Otherwise it packs the chosen media source into a Bundle and hands it to the callback's
 * owner.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

class SelectMediaClickListener(private val activity: SelectMediaActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        if (viewModel.isSelecting) {
            viewModel.updateSelectionMode(false)
        } else if (viewModel.callback != null) {
            val result = Bundle()
            val source = viewModel.getMediaSource()
            result.putSerializable("source", source)

            c_2.h.onMediaSourceSelected(source)

            // Photo uploads also carry res_name and res_id from extras; absent keys give null and
            // 0.
            if (source === SelectMediaSource.PHOTO_UPLOAD) {
                val extras = viewModel.extras
                result.putString("res_name", extras.getString("res_name"))
                result.putInt("res_id", extras.getInt("res_id"))
                (viewModel.callback as MediaSelectionCallback).run {
                    c_2.h.handlePhotoUpload(owner, result)
                }
            } else {
                (viewModel.callback as MediaSelectionCallback).run {
                    c_2.h.handleMediaSelection(owner, result)
                }
            }
        }
    }
}
