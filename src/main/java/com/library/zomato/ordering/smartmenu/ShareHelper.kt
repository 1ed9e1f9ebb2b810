package com.library.zomato.ordering.smartmenu

import android.content.Context
import android.content.Intent
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.commons.helpers.ResourceUtils

/** Shares the restaurant's menu as a text message through the system's share chooser. */
class ShareHelper {
    /** The message naming the menu's restaurant; null without one. */
    fun handleShareMenuCart(menuRepo: MenuCartRepo?, source: String): String? =
        menuRepo?.restaurant?.name?.takeIf { it.isNotEmpty() }
            ?.let { ResourceUtils.getFormattedString(R.string.smart_menu_share_text, it) }

    companion object {
        /** Opens the chooser with [message], then tells [onShared]; nothing without a message or a context. */
        fun launchShareChooser(message: String?, context: Context?, onShared: (String) -> Unit) {
            if (message.isNullOrEmpty() || context == null) return
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(Intent.createChooser(intent, null))
            onShared(message)
        }
    }
}
