// Stand-in for Hilt's shrunk ComponentSupplier: builds a new component on each call.
package dagger.hilt.android.internal.managers;

public interface e_2 {
    Object a();
}
