// Stands in for Firebase Installations' shrunk instance name (d_2) whose c(forceRefresh) registers or
// refreshes the app's installation: no Firebase project is set up here, so nothing is registered.
package com.google.firebase.installations;

public class d_2 {
    public void c(boolean forceRefresh) {
    }
}
