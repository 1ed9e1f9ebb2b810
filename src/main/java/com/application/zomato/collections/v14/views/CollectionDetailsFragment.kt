package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.atom.ZTextView

/** A collection's details: its title over its subtitle, read from the page's arguments. */
class CollectionDetailsFragment : Fragment() {

    /** The collection shown; its title and subtitle are what the page shares. */
    class CollectionData(private val title: String?, private val subtitle: String?) {
        fun getTitle(): String? = title
        fun getSubtitle(): String? = subtitle
    }

    class CollectionDetailsViewModel : ViewModel() {
        var collectionData: CollectionData? = null
    }

    var collectionDetailsViewModel: CollectionDetailsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionDetailsViewModel = ViewModelProvider(this)[CollectionDetailsViewModel::class.java].also {
            if (it.collectionData == null) {
                it.collectionData = CollectionData(arguments?.getString(KEY_TITLE), arguments?.getString(KEY_SUBTITLE))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val data = collectionDetailsViewModel?.collectionData
        root.addView(ZTextView(context).apply { text = data?.getTitle() })
        root.addView(ZTextView(context).apply { text = data?.getSubtitle() })
        return root
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"

        fun newInstance(args: Bundle?): CollectionDetailsFragment =
            CollectionDetailsFragment().apply { arguments = args }
    }
}
