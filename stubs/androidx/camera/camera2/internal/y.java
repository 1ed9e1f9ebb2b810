// Stands in for the shrunk helper (y.i) that rethrows a checked exception a caller can't handle, unchecked; like y, it is an AnimationHost.AnimationCallbacks.
package androidx.camera.camera2.internal;

public final class y implements com.application.zomato.animations.AnimationHost.AnimationCallbacks {
    private y() {
    }

    /** Never returns: throws [e] wrapped as unchecked. */
    public static Object i(Throwable e) {
        throw new RuntimeException(e);
    }
}
