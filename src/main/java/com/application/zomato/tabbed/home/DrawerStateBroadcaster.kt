/*
 * Relays drawer open and close events as local broadcasts with action "DrawerFragment" and a
 * "DrawerState" extra of "DrawerOpened" or "DrawerClosed", so receivers registered for that action
 * can react.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DrawerStateBroadcaster(private val activity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        val intent = Intent("DrawerFragment")
        intent.putExtra("DrawerState", "DrawerOpened")
        // LocalBroadcastManager delivers the intent only to receivers inside this app's process.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    override fun onDrawerClosed(drawerView: View) {
        val intent = Intent("DrawerFragment")
        intent.putExtra("DrawerState", "DrawerClosed")
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }
}
