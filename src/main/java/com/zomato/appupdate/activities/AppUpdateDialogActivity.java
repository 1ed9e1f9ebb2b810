/*
 * An activity holding only a public AppUpdateManager field, set from outside.
 */
package com.zomato.appupdate.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class AppUpdateDialogActivity extends AppCompatActivity {

    public AppUpdateManager appUpdateManager;
}
