/*
 * refresh shows progress on the view model and fetches the list; the answer is handed back through
 * a main-looper handler. show stores the full list and filters it by the query, and search
 * refilters that stored list without a new fetch. viewModel must be set before refresh for any
 * state to appear.
 */
package com.application.zomato.user.bookmarks

import android.os.Handler
import android.os.Looper
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Loads the user's bookmarks from the server into [adapter], keeping the rows that hold the last
 * search query, and shows the load's state on [viewModel]: the progress while it loads, the
 * no-content view (with its retry) when it fails, the empty layout when no row is left.
 */
class BookmarksRepository(private val adapter: BookmarksAdapter) : BookmarksViewModel.Repository {

    var viewModel: BookmarksViewModel? = null
    var bookmarks: List<Bookmark> = emptyList()
    var query = ""
    /**
     * Network callbacks are posted here so the adapter and view model are updated on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun refresh() {
        viewModel?.apply {
            progressVisible = true
            noContentViewVisible = false
            notifyChange()
        }
        ClickActionApiOnTapExecutionHelper.executeApiCall(TAG, ApiCallActionData(url = "user/bookmarks"),
            object : NetworkCallback<Any> {
                override fun onSuccess(response: Any) {
                    val gson = BaseGsonParser.getGson(TAG)
                    // The untyped response is turned into a JSON tree and read as
                    // BookmarksResponse; a parse failure gives null, which shows the error view
                    // just as a failed call does.
                    val data = try {
                        gson.fromJson(gson.toJsonTree(response), BookmarksResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    mainHandler.post { if (data == null) showError() else show(data.bookmarks.orEmpty()) }
                }

                override fun onFailure(t: Throwable?) {
                    mainHandler.post { showError() }
                }
            }, false)
    }

    override fun search(query: String) {
        this.query = query
        show(bookmarks)
    }

    private fun show(list: List<Bookmark>) {
        bookmarks = list
        // Case-insensitive substring match on the trimmed query; a null name counts as empty, so
        // it matches only a blank query. Example: query " piz " keeps "Pizzeria".
        val shown = list.filter { it.name.orEmpty().contains(query.trim(), ignoreCase = true) }
        adapter.items = shown
        viewModel?.apply {
            progressVisible = false
            noContentViewVisible = false
            // The search bar stays while the server gave any bookmark, even when the query hides
            // every row; the empty layout follows the filtered list instead.
            searchBarVisible = list.isNotEmpty()
            searchEnabled = list.isNotEmpty()
            emptyLayoutVisible = shown.isEmpty()
            notifyChange()
        }
    }

    private fun showError() {
        viewModel?.apply {
            progressVisible = false
            noContentViewVisible = true
            noContentViewType = 1
            notifyChange()
        }
    }

    companion object {
        const val TAG = "Zomato"
    }
}
