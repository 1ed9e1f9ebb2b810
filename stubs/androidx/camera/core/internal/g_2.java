// Stands in for CameraX's camera config under its shrunk name (g_2): u is the background-executor option, t reads an option (retrieveOption) from the served CameraX config.
package androidx.camera.core.internal;

import androidx.camera.core.impl.Config;
import java.util.concurrent.Executor;

public class g_2 {
    public static final Config.Option<Executor> u = ThreadConfig.OPTION_BACKGROUND_EXECUTOR;

    private final Config config;

    public g_2(Config config) {
        this.config = config;
    }

    public <T> T t(Config.Option<T> option, T valueIfMissing) {
        return config.retrieveOption(option, valueIfMissing);
    }
}
