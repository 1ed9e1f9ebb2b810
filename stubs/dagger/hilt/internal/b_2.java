// Stand-in for Hilt's shrunk GeneratedComponentManager: hands out the component of its holder, under the real name too.
package dagger.hilt.internal;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object bb();

    @Override
    default Object generatedComponent() {
        return bb();
    }
}
