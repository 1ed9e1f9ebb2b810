// Stands in for CameraX's capture processor pipeline under its shrunk name (u), which the served CameraX (1.5.3)
// no longer has: b processes a bundle of captured images (c), f is the source image's info of the capture in
// flight, g the lock that guards h (closed) and i (processing), j completes the pipeline's close.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class u {
    public final Processor b;
    public ImageInfo f;
    public final Object g = new Object();
    public boolean h;
    public boolean i;
    @SuppressWarnings("rawtypes")
    public CallbackToFutureAdapter.Completer j;

    public u(Processor processor) {
        this.b = processor;
    }

    public interface Processor {
        void c(d1 bundle);
    }
}
