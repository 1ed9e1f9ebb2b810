package com.daldelia.quickdelivery.common.helpers

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.zomato.ui.lib.utils.InformationStripListener

/**
 * Taps on the strip go to [listener] (none without one) until [owner] is destroyed, when the strip
 * lets go of it.
 */
fun setupInformationStrip(binding: InformationStripBinding, owner: LifecycleOwner, listener: InformationStripListener?) {
    val strip = binding.informationStrip
    strip.setOnClickListener(listener?.let { View.OnClickListener { listener.onInformationStripClicked() } })
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            strip.setOnClickListener(null)
        }
    })
}
