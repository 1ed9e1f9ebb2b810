// Stands in for Sceneform's view attachment under its shrunk name (r); Sceneform is not served: a is the
// view it is anchored to, b the window manager it adds its view through, c the view's layout params, d the view.
package com.google.ar.sceneform.rendering

import android.view.View
import android.view.WindowManager

class r(
    @JvmField val a: View,
    @JvmField val b: WindowManager,
    @JvmField val c: WindowManager.LayoutParams,
    @JvmField val d: View
)
