// Stand-in for Hilt's shrunk GeneratedComponentManager: hands out the component of its holder. It is
// Hilt's own GeneratedComponentManager too, so Hilt's activity managers find the application's component.
package dagger.hilt.internal;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object bb();

    @Override
    default Object generatedComponent() {
        return bb();
    }
}
