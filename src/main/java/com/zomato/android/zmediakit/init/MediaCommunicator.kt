/*
 * Declares the callbacks the media kit can raise for camera lifecycle, capture, errors, chosen
 * sources and picked media. Every hook has an empty body and returns nothing, so an implementer
 * overrides only the ones it uses. The interface keeps no state and imposes no call order.
 */
package com.zomato.android.zmediakit.init

import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/**
 * The host app's hooks into the media kit: camera and picker events, and the hand-off of picked
 * media. Each hook does nothing unless the host overrides it.
 */
interface MediaCommunicator {
    fun onStart() {}
    fun onActivityCreated(activity: SelectMediaActivity, bundle: Bundle) {}
    fun onActivityResumed(activity: SelectMediaActivity, bundle: Bundle) {}
    fun onCameraReady() {}
    fun onCameraStopped() {}
    fun onCameraSave() {}
    fun onCameraClosed() {}
    fun onCameraBack() {}
    fun onPreviewStopped() {}
    fun onCaptureStarted() {}
    fun onCaptureFinished() {}
    fun onPhotoClicked() {}
    fun onCameraError(message: String, exception: Exception) {}
    fun logCameraError(message: String, exception: Exception) {}
    fun onCleanup() {}
    fun onUriSelected(uri: String) {}
    fun onMediaUri(uri: String) {}
    fun onMediaSourceSelected(source: SelectMediaSource) {}
    fun onSourceSelected(source: SelectMediaSource) {}
    fun onPermissionDenied() {}
    fun openMediaPreview(activity: SelectMediaActivity, bundle: Bundle) {}
    fun openMediaPreviewForResult(activity: SelectMediaActivity, bundle: Bundle) {}
    /**
     * Both hand-off hooks type owner as Any, so an override must cast it to the screen it expects
     * before using it.
     */
    fun handlePhotoUpload(owner: Any, result: Bundle) {}
    fun handleMediaSelection(owner: Any, result: Bundle) {}
    fun onDoneClicked() {}
}
