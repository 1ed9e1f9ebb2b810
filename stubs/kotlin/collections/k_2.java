// Stands in for the shrunk kotlin.collections list builders (k_2.M / N / T): a mutable list of the given items.
package kotlin.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    @SafeVarargs
    public static <T> List<T> M(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> N(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> T(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
