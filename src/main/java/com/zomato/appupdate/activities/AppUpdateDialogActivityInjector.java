package com.zomato.appupdate.activities;

/**
 * Implemented by the generated activity component; fills the app-update dialog's manager.
 */
public interface AppUpdateDialogActivityInjector {
    void injectAppUpdateDialogActivity(AppUpdateDialogActivity appUpdateDialogActivity);
}
