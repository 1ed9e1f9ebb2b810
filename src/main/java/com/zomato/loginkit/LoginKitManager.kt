package com.zomato.loginkit

/** The login kit's hooks into the app. */
object LoginKitManager {
    /** Told of login events; every member has a default. */
    interface Listener

    /** Keeps the state of a sign-in in progress (see the app's implementation). */
    interface AuthStateStore
}
