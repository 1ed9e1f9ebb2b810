package com.zomato.ui.android.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions into a container, and the common window setup of a form activity.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    public static void addFragment(Fragment fragment, int containerId, FragmentManager manager,
                                   String tag) {
        if (fragment == null || manager == null) {
            return;
        }
        manager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void replaceFragment(Fragment fragment, int containerId, FragmentManager manager,
                                       String tag) {
        if (fragment == null || manager == null) {
            return;
        }
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /** Shows the fragment already added under tag, else adds the given one. */
    public static void showFragment(Fragment fragment, int containerId, FragmentManager manager,
                                    String tag) {
        if (manager == null) {
            return;
        }
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            manager.beginTransaction().show(existing).commitAllowingStateLoss();
        } else {
            addFragment(fragment, containerId, manager, tag);
        }
    }

    /** The window resizes for the keyboard, so a form's fields stay in view. */
    public static void setUp(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public static void setupActivity(Activity activity) {
        setUp(activity);
    }
}
