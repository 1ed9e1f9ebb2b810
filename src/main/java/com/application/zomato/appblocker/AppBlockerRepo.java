package com.application.zomato.appblocker;

public class AppBlockerRepo {

    /**
     * Entry point on the application component through which the repo reads its dependencies.
     */
    public interface EntryPoint {
    }
}
