// Stands in for the shrunk kotlin result helper (f_2.b): throws the failure that a Result value holds, else returns.
package kotlin;

public final class f_2 {
    private f_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
