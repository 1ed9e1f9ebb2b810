package com.daldelia.quickdelivery.ui.screens.print.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.DispatchingClickListener
import com.daldelia.quickdelivery.ui.screens.print.PrintViewModel

/** The print order's preview: its add-to-cart button puts the print in the quick-delivery cart. */
class CalvizoPrintPreviewFragment : Fragment() {

    /** The print order, shared with the other print screens of the activity. */
    fun printViewModel(): PrintViewModel = ViewModelProvider(requireActivity()).get(PrintViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply { setOnClickListener(DispatchingClickListener(this@CalvizoPrintPreviewFragment, 21)) }
}
