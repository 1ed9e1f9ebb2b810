// Stands in for the shrunk holder (c_2) whose field i keeps the consumer kit's location communicator (the app's ConsumerKitLocationCommunicatorImpl); null until the host sets it. Field h keeps the media kit communicator that the host sets.
package androidx.compose.foundation.text.selection;

public final class c_2 {
    public static Object i;
    /** The host app's media kit communicator. */
    public static com.zomato.android.zmediakit.init.MediaCommunicator h;

    private c_2() {
    }
}
