// Stands in for the shrunk kotlin.collections map builder (r.e): a mutable hash map of the given pairs.
package kotlin.collections;

import java.util.HashMap;

import kotlin.Pair;

public final class r {
    private r() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        HashMap<K, V> map = new HashMap<>(pairs.length);
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
