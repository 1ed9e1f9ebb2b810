// Stand-in for shrunk helpers that the code shrinker merged into this package: string building and colour blending.
package android.support.v4.media;

public final class a_2 {

    private a_2() {
    }

    /** prefix followed by the number, as "+" and 3 give "+3". */
    public static String q(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The colour between [start] and [end] at [fraction] (0 gives start), as [evaluator] blends
     * them; [message] is the error a missing result would raise.
     */
    public static Object o(int end, android.animation.ArgbEvaluator evaluator, float fraction, int start, String message) {
        Object value = evaluator.evaluate(fraction, start, end);
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
