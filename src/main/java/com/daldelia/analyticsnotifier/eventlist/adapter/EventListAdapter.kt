package com.daldelia.analyticsnotifier.eventlist.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.DispatchingClickListener

/** The list of analytics events recorded for inspection, one row each; a tapped row opens the event. */
class EventListAdapter(val events: List<String>) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    inner class EventViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        /** The adapter the row belongs to (its events). */
        val eventListAdapter: EventListAdapter
            get() = this@EventListAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(TextView(parent.context)).apply { itemView.setOnClickListener(DispatchingClickListener(this, 17)) }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.textView.text = events[position]
    }

    override fun getItemCount() = events.size
}
