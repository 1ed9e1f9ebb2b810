package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

/** What a page's loading/error overlay shows; NONE (the last) means the content itself shows. */
enum class LoadingErrorState { LOADING, ERROR, EMPTY, NONE }
