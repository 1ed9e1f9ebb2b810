/*
 * Implements MediaCommunicator with every callback left as a no-op, so the media picker's
 * lifecycle, camera, capture, source, URI and permission events end here and nothing is stored or
 * forwarded.
 */
package com.zomato.chatsdk.init

import android.os.Bundle
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

object ChatMediaInitStub : MediaCommunicator {
    override fun onStart() {
    }

    override fun onActivityCreated(activity: SelectMediaActivity, bundle: Bundle) {
    }

    override fun onActivityResumed(activity: SelectMediaActivity, bundle: Bundle) {
    }

    override fun onCameraReady() {
    }

    override fun onCameraStopped() {
    }

    override fun onCameraClosed() {
    }

    /**
     * Camera errors are neither logged nor rethrown; the message and exception are discarded.
     */
    override fun logCameraError(message: String, exception: Exception) {
    }

    override fun onCleanup() {
    }

    override fun onCaptureStarted() {
    }

    override fun onMediaUri(uri: String) {
    }

    override fun onSourceSelected(source: SelectMediaSource) {
    }

    override fun onPermissionDenied() {
    }
}
