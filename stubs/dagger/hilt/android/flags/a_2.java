// Stand-in for Hilt's shrunk FragmentGetContextFix; a_3 is its entry point on the application component.
package dagger.hilt.android.flags;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
    }
}
