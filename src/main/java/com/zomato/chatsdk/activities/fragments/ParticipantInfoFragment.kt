package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A conversation's participants: their count and one row each, with a loader while they load. */
class ParticipantInfoFragment : Fragment() {

    lateinit var progressBar: ProgressBar
    lateinit var numberOfParticipants: TextView
    val adapter = UniversalAdapter(emptyList())
    var viewModel: ViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        numberOfParticipants = TextView(context)
        val list = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(numberOfParticipants)
            addView(progressBar)
            addView(list)
        }
    }

    /** Told when the participants call answers that the user is logged out: the host, when it listens. */
    val logoutHandler: ChatLogoutHandler?
        get() = (parentFragment ?: activity) as? ChatLogoutHandler
}
