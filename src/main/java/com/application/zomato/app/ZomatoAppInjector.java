/*
 * Single-method contract for filling the app's members, called from ZomatoAppBase.onCreate.
 */
package com.application.zomato.app;

public interface ZomatoAppInjector {

    void inject(ZomatoApp app);
}
