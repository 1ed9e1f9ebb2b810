// Stands in for the shrunk kotlin.collections list helpers: builders k_2.M / N / T (a mutable list of the given items), k_2.A (first item or null).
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
    public static <T> ArrayList<T> T(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> T A(List<? extends T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
