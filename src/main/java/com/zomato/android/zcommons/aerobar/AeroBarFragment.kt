package com.zomato.android.zcommons.aerobar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** The aerobar as a fragment of a screen; its retry tap asks the bar to fetch its items again and redraws it. */
class AeroBarFragment : Fragment() {

    var aeroBarView: AeroBarView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AeroBarView(inflater.context).also { aeroBarView = it }

    fun refresh() {
        AeroBarHelper.refresh()
        aeroBarView?.let { AeroBarHelper.refreshAeroBarView(it) }
    }
}
