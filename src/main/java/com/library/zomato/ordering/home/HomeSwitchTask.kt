/*
 * Runnable whose action code picks the work: 0 reloads the fragment's page, and any other value
 * shows the tag; target must match that type.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTag

class HomeSwitchTask(val target: Any, val action: Int) : Runnable {

    override fun run() {
        when (action){
            0 -> (target as HomeListFragment).reloadPage()
            else -> {
                (target as ZTag).visibility = View.VISIBLE
            }
        }

    }
}
