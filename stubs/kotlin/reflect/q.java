// Stands in for the shrunk holder (kotlin.reflect.q) whose field g keeps the ordering SDK's communicator; null until the host sets it.
package kotlin.reflect;

public final class q {
    public static Object g;

    private q() {
    }

    /** The activity that [context] is or wraps, or null when it wraps none. */
    public static android.app.Activity C(android.content.Context context) {
        android.content.Context current = context;
        while (current instanceof android.content.ContextWrapper) {
            if (current instanceof android.app.Activity) {
                return (android.app.Activity) current;
            }
            current = ((android.content.ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
