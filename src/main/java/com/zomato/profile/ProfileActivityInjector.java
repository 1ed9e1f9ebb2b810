package com.zomato.profile;

/**
 * Implemented by the generated activity component; the profile screen has no injected fields.
 */
public interface ProfileActivityInjector {
    void injectProfileActivity();
}
