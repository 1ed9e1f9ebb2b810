package com.application.zomato.notification

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The notification settings page: which kinds of notification the user wants ([preferences], a
 * kind to on or off). Its save button stores them in the app's notification settings.
 */
class NotificationPrefsFragment : Fragment() {

    val preferences = LinkedHashMap<String, Boolean>()

    /** The save button was tapped: the preferences as they stand now are stored. */
    fun handleButtonClick() {
        val store = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return
        val editor = store.edit()
        for ((kind, enabled) in preferences) editor.putBoolean(kind, enabled)
        editor.apply()
    }

    companion object {
        const val PREFS_NAME = "notification_prefs"
    }

    /** The save button, with a progress view inside it while the choices are saved. */
    lateinit var button: android.widget.Button
    lateinit var zprogressview: android.view.View

    /** The overlay over the page while its choices load (its type from the page's state). */
    var vpgOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val context = inflater.context
        button = android.widget.Button(context).apply {
            text = getString(com.application.zomato.R.string.book_save_changes)
            setOnClickListener { handleButtonClick() }
        }
        zprogressview = android.widget.ProgressBar(context).apply { visibility = android.view.View.GONE }
        return android.widget.FrameLayout(context).apply {
            addView(button)
            addView(zprogressview)
            vpgOverlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(context)
                .apply { setItem(com.zomato.android.zcommons.overlay.NitroOverlayData()) }.also { addView(it) }
        }
    }

    /** The page's actions; its action (the save button's) stores the choices. */
    val presenter: Presenter? get() = Presenter(this)

    class Presenter(private val fragment: NotificationPrefsFragment) {
        fun onActionClicked() = fragment.handleButtonClick()
    }
}
