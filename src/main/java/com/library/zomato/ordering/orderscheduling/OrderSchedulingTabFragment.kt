package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** One day's tab of the order-scheduling sheet: its time slots in a list, scrolled to a tapped slot. */
class OrderSchedulingTabFragment : Fragment() {

    lateinit var rvTimeSlots: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rvTimeSlots = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        }
        return rvTimeSlots
    }
}
