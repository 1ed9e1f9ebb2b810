package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A dialog over a blurred screen showing a list ([rv]); its height is capped once laid out. */
class ZBlurDialogFragment : DialogFragment() {

    lateinit var rv: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rv = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }
        return rv
    }
}
