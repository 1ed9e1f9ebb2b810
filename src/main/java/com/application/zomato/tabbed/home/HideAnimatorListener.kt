package com.application.zomato.tabbed.home

import android.animation.AnimatorListenerAdapter

/**
 * Hears the home screen's bubble slide out of view; [activity] is the home screen it belongs to. No line of the app
 * line says what the end of the slide does, so it does nothing more.
 */
class HideAnimatorListener(val activity: HomeActivity) : AnimatorListenerAdapter()
