package com.zomato.chatsdk.chatuikit.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatuikit.init.providers.ChatUiKitProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The chat UI kit's access to the app's resources and to the provider its host installs at start. */
object ChatUiKit {

    private var provider: ChatUiKitProvider? = null

    @JvmStatic
    fun init(provider: ChatUiKitProvider) {
        this.provider = provider
    }

    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getProvider(): ChatUiKitProvider = provider ?: throw ChatSdkInitializationException()

    /** Where the kit's events go: to its provider, without the properties that have no value. */
    object Tracker {
        @Throws(ChatSdkInitializationException::class)
        fun trackEvent(ename: String, map: Map<String, String?>?) =
            getProvider().trackEvent(ename, map?.let { m -> HashMap<String, String>().apply { m.forEach { (k, v) -> if (v != null) put(k, v) } } })
    }

    @JvmStatic
    fun getTracker(): Tracker = Tracker

    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getAccentColor(): Int = getProvider().accentColorValue

    /** A button's background when its data gives none: the accent colour. */
    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getDefaultButtonBgColor(): ColorData = ColorData(hex = String.format("#%06X", getAccentColor() and 0xFFFFFF))

    @JvmStatic
    fun getString(res: Int): String = ResourceUtils.getString(res)

    @JvmStatic
    fun getColor(res: Int): Int = ResourceUtils.getColor(res)

    @JvmStatic
    fun getColorFromRes(res: Int): Int = ResourceUtils.getColor(res)

    @JvmStatic
    fun getDimension(res: Int): Float = ResourceUtils.getDimension(res)

    @JvmStatic
    fun getDimensionPixelSize(res: Int): Int = ResourceUtils.getDimensionPixelSize(res)

    /** The colour [data] names, or null when it names none. */
    @JvmStatic
    fun getColorFromData(data: ColorData?): Int? = ViewUtils2.getColorFromData(ResourceUtils.appContext, data)

    @JvmStatic
    fun resolveColor(data: ColorData?): Int? = getColorFromData(data)
}
