package com.zomato.appupdate.di;

/**
 * Entry point on the application component for the app-update screens.
 */
public interface AppUpdateEntryPoint {
}
