/*
 * Implements the media kit's callback interface as a stateless singleton. The camera save, photo
 * click and back events, and the gallery source choice, each pass fixed string arguments to
 * Jumbo.g. Both preview methods start MediaPreviewActivity from the calling SelectMediaActivity
 * with the given bundle copied in as extras; they differ only in request code. The remaining
 * callbacks have empty bodies, so those events cause no action here.
 */
package com.application.zomato.app

import android.content.Intent
import android.os.Bundle
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity

object CameraMediaCallbacks: MediaCommunicator {

    override fun onCameraSave() {
        Jumbo.g(
            "camera_save",
            "camera_page", "navigation_bar", "",
            "button_tap"
        )
    }

    override fun onCameraClosed() {

    }

    override fun onPreviewStopped() {

    }

    override fun onCaptureFinished() {

    }

    override fun onCaptureStarted() {

    }

    override fun onUriSelected(uri: String) {

    }

    override fun onCameraError(message: String, exception: Exception) {

    }

    /**
     * Request code 2 is returned to the activity's onActivityResult, which lets it tell this
     * launch apart from the one in openMediaPreviewForResult.
     */
    override fun openMediaPreview(activity: SelectMediaActivity, bundle: Bundle) {
        val intent = Intent(activity, MediaPreviewActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 2)
    }

    /**
     * Same intent as openMediaPreview, but launched with request code 6969 so its result can be
     * handled separately.
     */
    override fun openMediaPreviewForResult(activity: SelectMediaActivity, bundle: Bundle) {
        val intent = Intent(activity, MediaPreviewActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 6969)
    }

    override fun onPhotoClicked() {
        Jumbo.g(
            "clicked_photo",
            "camera_page", "button", "",
            "button_tap"
        )
    }

    override fun onCameraBack() {
        Jumbo.g(
            "camera_back",
            "camera_page", "navigation_bar", "",
            "button_tap"
        )
    }

    /**
     * The upload group and the review group send the same event and page, but only the upload
     * group passes "navigation_bar" as the third argument, while the review group passes an empty
     * string. Any other source reaches the else branch, and nothing is sent.
     */
    override fun onMediaSourceSelected(source: SelectMediaSource) {
        when(source) {
             SelectMediaSource.EXTERNAL_PHOTO_SHARE,
             SelectMediaSource.PHOTO_UPLOAD,
             SelectMediaSource.EDIT_PROFILE -> {

                 Jumbo.g(
                     "proceed_gallery_upload",
                     "gallery_page", "navigation_bar", "",
                     "button_tap"
                 )

             }

            SelectMediaSource.WRITE_REVIEW_PHOTO_ROW,
            SelectMediaSource.WRITE_REVIEW -> {
                    Jumbo.g(
                        "proceed_gallery_upload",
                        "gallery_page", "", "",
                        "button_tap"
                    )
                }

            else -> {}
        }
    }

}
