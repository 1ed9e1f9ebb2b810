package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/** The list of people of a feed post (who liked it, who commented), named by its [TypeData]. */
class FeedPeopleFragment : Fragment() {

    val typeData: TypeData?
        get() = arguments?.getSerializable(KEY_TYPE_DATA) as? TypeData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    /** Which people to list ([type], e.g. "likes") for which post. */
    data class TypeData(val type: String?, val postId: String?, val title: String? = null) : Serializable

    companion object {
        const val KEY_TYPE_DATA = "type_data"

        fun newInstance(data: TypeData?) = FeedPeopleFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_TYPE_DATA, data) }
        }
    }
}
