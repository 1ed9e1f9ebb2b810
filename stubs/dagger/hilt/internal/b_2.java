// Stand-in for Hilt's shrunk GeneratedComponentManager: hands out the component of its holder.
package dagger.hilt.internal;

public interface b_2 {
    Object bb();
}
