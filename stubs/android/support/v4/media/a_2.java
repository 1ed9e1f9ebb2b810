// Stand-in for a shrunk string-building helper that the code shrinker merged into this package.
package android.support.v4.media;

public final class a_2 {

    private a_2() {
    }

    /** prefix followed by the number, as "+" and 3 give "+3". */
    public static String q(String prefix, int value) {
        return prefix + value;
    }
}
