// Stands in for the shrunk name (e0) of lifecycle's Transformations: a is map.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public final class e0 {
    private e0() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, Function<X, Y> mapFunction) {
        return Transformations.map(source, mapFunction);
    }
}
