// Stands in for the shrunk holder (u) whose field d keeps a value of the signed-in session; logout clears it.
package com.google.android.play.core.integrity;

public final class u {
    public static Object d;

    private u() {
    }
}
