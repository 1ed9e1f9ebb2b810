package com.application.zomato.activities;

/**
 * Implemented by the generated activity component; the activity has no injected fields.
 */
public interface ActivityInjector {
    void injectActivity();
}
