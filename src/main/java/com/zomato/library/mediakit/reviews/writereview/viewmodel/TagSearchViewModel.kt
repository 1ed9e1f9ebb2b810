package com.zomato.library.mediakit.reviews.writereview.viewmodel

/** The review tag search's view model, under the name its text watcher uses. */
typealias TagSearchViewModel = WriteReviewViewModel
