// Stands in for the shrunk holder (c_2) whose field i keeps the consumer kit's location communicator (the app's ConsumerKitLocationCommunicatorImpl); null until the host sets it.
package androidx.compose.foundation.text.selection;

public final class c_2 {
    public static Object i;

    private c_2() {
    }
}
