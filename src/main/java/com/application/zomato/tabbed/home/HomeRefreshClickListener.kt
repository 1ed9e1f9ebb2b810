package com.application.zomato.tabbed.home

import android.view.View

/** The retry of the home's error view: type 0 loads the home of [activity] again. */
class HomeRefreshClickListener(val activity: HomeActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) activity.reloadHome()
    }
}
