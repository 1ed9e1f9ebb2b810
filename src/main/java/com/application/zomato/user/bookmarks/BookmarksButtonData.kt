package com.application.zomato.user.bookmarks

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of the bookmarks page: its tap is tracked, then its click action runs. */
class BookmarksButtonData : ButtonData()
