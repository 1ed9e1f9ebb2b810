package com.application.zomato.bookmarks.views.snippets.viewholders

/** The shared click listener of the snippets and pages (kind 2: a tap on the subscription page's header image), under the name the observers use. */
typealias ViewHolderClickDispatcher = DispatchingClickListener
