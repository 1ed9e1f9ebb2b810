// Stands in for Sceneform's view renderable (Sceneform is not served, and its renderer is not rebuilt): an
// Android view ([r]) shown in a scene, and the attachment ([k]) that holds it while it is attached. Nothing is drawn,
// so its posted redraw ([h]) does nothing.
package com.google.ar.sceneform.rendering

import android.view.View

class ViewRenderable(@JvmField val r: View) {
    @JvmField var k: Attachment? = null

    fun h() {
    }

    /** Where the view is attached: the host ([a]) that keeps it. */
    class Attachment(@JvmField val a: Host)

    /** Keeps the attached views ([f]). */
    class Host {
        @JvmField val f: MutableList<View> = ArrayList()
    }
}
