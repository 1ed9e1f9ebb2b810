// Stand-in for Hilt's shrunk FragmentComponentManager; a_2 is its builder entry point on the
// activity component.
package dagger.hilt.android.internal.managers;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        /** The builder of a fragment component. */
        Object g();
    }
}
