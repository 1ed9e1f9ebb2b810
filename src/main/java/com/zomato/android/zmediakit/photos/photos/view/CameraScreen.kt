package com.zomato.android.zmediakit.photos.photos.view

import androidx.camera.view.StandInCameraController
import androidx.fragment.app.Fragment

/** The in-app camera screen; its camera controller is the stand-in, as no camera device runs here. */
class CameraScreen : Fragment() {

    var cameraController: StandInCameraController? = StandInCameraController()
}
