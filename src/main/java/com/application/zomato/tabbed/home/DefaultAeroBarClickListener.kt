package com.application.zomato.tabbed.home

import android.content.Intent
import android.net.Uri
import com.application.zomato.app.ContextHolder
import com.zomato.android.zcommons.aerobar.AeroBarCallback
import com.zomato.android.zcommons.aerobar.AeroBarData

/** What a tap on an aerobar item does by default: the item opens its deeplink, its button the compound deeplink (the cart). */
class DefaultAeroBarClickListener : AeroBarCallback {
    override fun notifyClick(data: AeroBarData) = open(data.deeplink)

    override fun onCtaClicked(data: AeroBarData) = open(data.compoundDeeplink ?: data.deeplink)

    private fun open(deeplink: String?) {
        if (deeplink.isNullOrEmpty()) return
        val context = ContextHolder.getCurrentContext() ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
