/*
 * Handles the buttons of the write-review alert dialog for a WriteReviewFragment. Each handler
 * tracks the tap through the fragment's view model, when there is one, and dismisses the dialog.
 * Cancel resets the host's radio buttons. Submit and a photo-less discard ask the host to submit
 * the review. Host steps run only when the host is a WriteReviewActivity, except finishing the
 * host after a discard with a photo.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.application.zomato.app.MediaKitInitialiser
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManagerHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

class WriteReviewDialogListener(
    val fragment: WriteReviewFragment,
    val dialog: AlertDialog,
    val activity: FragmentActivity,
    val restaurantId: String,
    val sourceTag: String,
) : ReviewWriteInteraction {

    /**
     * Cancel swaps the radio choice: the first button is checked when the dining radio is
     * checked, otherwise the second.
     */
    override fun onCancel(data: ActionItemData) {
        fragment.viewModel?.trackAction("cancel_tapped")
        val wa = activity as? WriteReviewActivity
        if (wa != null) {
            wa.isDirty = true
            // When the dining radio is unchecked the id is 0, which never matches a resource id,
            // so the second button ends up checked.
            val checkedId = if (wa.diningRadio.isChecked) wa.diningRadio.id else 0
            val radioButtonList = wa.radioButtons
            if (checkedId == R.id.dining) {
                radioButtonList[0].setChecked(true)
                radioButtonList[1].setChecked(false)
            } else {
                radioButtonList[0].setChecked(false)
                radioButtonList[1].setChecked(true)
            }
        }
        dialog.dismiss()
    }

    override fun onSubmit(data: ActionItemData) {
        fragment.viewModel?.trackAction("submit_tapped")
        dialog.dismiss()
        // The dialog is closed and the fragment is marked submitted before the host submits;
        // submit passes false here, while discard passes true.
        WriteReviewFragment.markSubmitted(fragment)
        AeroBarHelper.refresh()
        (activity as? WriteReviewActivity)?.submitReview(restaurantId, sourceTag, false)
    }

    override fun onDiscard(data: ActionItemData) {
        val viewModel = fragment.viewModel
        val hasPhoto = viewModel?.reviewState?.photo != null
        val hostActivity: Activity = activity
        val alertDialog: Dialog = dialog
        // With a photo attached, nothing is uploaded or submitted, and the host activity is simply
        // finished.
        if (hasPhoto) {
            viewModel?.trackAction("discard_tapped")
            alertDialog.dismiss()
            hostActivity.finish()
            return
        }
        viewModel?.trackAction("discard_tapped")
        fragment.viewModel?.let {
            // The upload relies on the app's media kit initialiser being set.
            MediaKit.config as MediaKitInitialiser
            // Passes the restaurant id from the review state, or 0 when there is no state, and the
            // user id as text; a config of any other type makes the cast above throw before this
            // call.
            UploadManagerHelper.getInstance().submitReviewUpload(
                it.reviewState?.resId ?: 0,
                null,
                1523,
                BasePreferencesManager.getUserId().toString(),
                it.experienceType
            )
        }
        alertDialog.dismiss()
        (hostActivity as? WriteReviewActivity)?.submitReview(restaurantId, sourceTag, true)
    }
}
