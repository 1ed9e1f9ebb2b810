/*
 * Gets its logout handler from the host context in onAttach, builds its view model from the
 * conversation id argument in onCreate, and then creates a receipts list with a loader on top in
 * onCreateView. The message id is read from the arguments on each access rather than stored.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Who read the message [messageId] of a conversation, one row each, with a loader while they load. */
class ReadReceiptsFragment : Fragment() {

    /** The conversation whose receipts are shown. */
    class ReadReceiptsViewModel(val conversationId: String?) : ViewModel()

    /**
     * Starts out GONE, and is added after the list so it is drawn over the list when shown.
     */
    var loaderView: View? = null

    /** The host, told when the receipts call answers that the user is logged out. */
    var logoutHandler: ChatLogoutHandler? = null
    var viewModel: ReadReceiptsViewModel? = null
    val adapter = UniversalAdapter(emptyList())
    /**
     * Null when the fragment has no arguments or the key is absent.
     */
    val messageId: String?
        get() = arguments?.getString(ARG_MESSAGE_ID)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is the host activity; if the activity doesn't implement ChatLogoutHandler,
        // this is null, and a parent fragment is never checked.
        logoutHandler = context as? ChatLogoutHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created anew in each onCreate, not through ViewModelProvider, so it is not kept when the
        // fragment is recreated.
        viewModel = ReadReceiptsViewModel(arguments?.getString(ARG_CONVERSATION_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        loaderView = ProgressBar(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(list)
            addView(loaderView)
        }
    }

    /**
     * Keys of the fragment's argument bundle.
     */
    companion object {
        const val ARG_MESSAGE_ID = "message_id"
        const val ARG_CONVERSATION_ID = "conversation_id"
    }
}
