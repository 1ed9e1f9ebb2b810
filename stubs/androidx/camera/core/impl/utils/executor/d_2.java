// Stands in for one of CameraX's executors under its shrunk name (d_2).
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public interface d_2 extends Executor {
}
