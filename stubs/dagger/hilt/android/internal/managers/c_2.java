// Stand-in for Hilt's shrunk ActivityRetainedComponentManager; a_2 is its builder entry point on the
// application component.
package dagger.hilt.android.internal.managers;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 {
        /** A new activity-retained component. */
        Object c();
    }
}
