// Stands in for shrunk string and map helpers that the data-binding mappers call: i joins a message and a value, u puts four layout tags with their layout ids.
package androidx.appcompat.app;

import java.util.HashMap;

public final class m {
    private m() {
    }

    public static String i(String message, Object value) {
        return message + value;
    }

    public static void u(int id1, HashMap<String, Integer> keys, String tag1, int id2, String tag2,
            int id3, String tag3, int id4, String tag4) {
        keys.put(tag1, id1);
        keys.put(tag2, id2);
        keys.put(tag3, id3);
        keys.put(tag4, id4);
    }
}
