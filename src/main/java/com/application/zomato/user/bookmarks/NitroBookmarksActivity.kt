/*
 * onCreate wires the page: it binds the layout, builds the adapter, repository and view model,
 * links the repository back to the view model, then starts the first fetch.
 */
package com.application.zomato.user.bookmarks

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.UserCollectionDetailBinding
import com.zomato.ui.atomiclib.atom.ZTextView

/** The user's bookmarks page: the list the server keeps, filtered by the search bar. */
class NitroBookmarksActivity : AppCompatActivity() {

    var viewModel: BookmarksViewModel? = null
    var binding: UserCollectionDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<UserCollectionDetailBinding>(this, R.layout.activity_nitro_bookmarks)
        this.binding = binding
        findViewById<ZTextView>(R.id.title)?.setText(R.string.bookmarks_title)
        findViewById<android.view.View>(R.id.back_icon)?.setOnClickListener { onBackPressed() }
        val adapter = BookmarksAdapter()
        val repository = BookmarksRepository(adapter)
        val vm = BookmarksViewModel(repository, adapter).apply { searchHint = getString(R.string.bookmarks_search_hint) }
        // Must come before refresh, since the repository shows progress, errors and the empty
        // layout only through this reference.
        repository.viewModel = vm
        viewModel = vm
        binding.setViewModel(vm)
        // Runs last, once the binding holds the view model, so the progress state it sets can be
        // shown.
        repository.refresh()
    }
}
