// Stands in for the shrunk holder (kotlin.reflect.q) whose field g keeps the ordering SDK's communicator; null until the host sets it.
package kotlin.reflect;

public final class q {
    public static Object g;

    private q() {
    }
}
