package com.application.zomato.red.thankyoupage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The page after buying Gold: the rows the purchase's answer sends, in a list. */
class GoldThankYouFragment : Fragment() {
    /** The list's adapter, made when first asked for. */
    val adapter: Lazy<UniversalAdapter> = lazy { UniversalAdapter(emptyList()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GoldThankYouFragment.adapter.value
        }
}
