package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The gold-mode switch shown in [container]: it shows [toggleData], and a flip stores gold mode
 * (preference "gold_mode_status", which the pages listen to) and goes to the click callback.
 */
class GoldToggleView(val container: View) {

    val toggleView: SwitchCompat = SwitchCompat(container.context)
    var toggleData: ToggleData? = null
        private set

    /** Where the toggle sits ("search", ...), sent with its tracking. */
    var source: String? = null

    private var onToggle: ((Boolean, ToggleData?) -> Unit)? = null

    init {
        (container as? ViewGroup)?.run {
            removeAllViews()
            addView(toggleView)
        }
        toggleView.setOnCheckedChangeListener { _, checked ->
            toggleData?.isSelected = checked
            BasePreferencesManager.putBoolean(GOLD_MODE_KEY, checked)
            onToggle?.invoke(checked, toggleData)
        }
    }

    fun setData(data: ToggleData?, onToggle: (Boolean, ToggleData?) -> Unit) {
        this.onToggle = null
        toggleData = data
        toggleView.text = data?.title?.text
        toggleView.isChecked = data?.isSelected == true
        this.onToggle = onToggle
    }

    fun show() {
        container.visibility = View.VISIBLE
    }

    /** Gold mode was changed elsewhere: the switch follows the stored state, and the change is tracked for [searchId]. */
    fun onToggleStateChanged(searchId: String?, source: String) {
        val on = BasePreferencesManager.getBoolean(GOLD_MODE_KEY, false)
        val listener = onToggle
        onToggle = null
        toggleData?.isSelected = on
        toggleView.isChecked = on
        onToggle = listener
        Jumbo.trackEvent("gold_toggle_state_changed", source, searchId, on.toString(), "state_change")
    }

    companion object {
        const val GOLD_MODE_KEY = "gold_mode_status"
    }
}
