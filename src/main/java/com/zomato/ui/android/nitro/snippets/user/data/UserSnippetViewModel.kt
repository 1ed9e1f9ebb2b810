package com.zomato.ui.android.nitro.snippets.user.data

/** The view model of a user row (name, photo and follow toggle); its toggle needs no handling of its own. */
class UserSnippetViewModel
