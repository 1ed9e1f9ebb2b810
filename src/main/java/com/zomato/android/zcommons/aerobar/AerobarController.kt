package com.zomato.android.zcommons.aerobar

import android.app.Activity

/**
 * Brings up the aerobar of [activity] once its screen is laid out: the screen posts the controller
 * (UiActionRunnable, case 8), which runs [onPostedRun].
 */
class AerobarController(val activity: Activity?) {

    companion object {
        @JvmStatic
        fun onPostedRun(controller: AerobarController) {
            AeroBarHelper.showAeroBar(controller.activity, true, false)
        }
    }
}
