package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import android.view.View

/** The taps of a loading/error state: its retry button's ([retryClickListener]) and the state view's own ([clickListener]). */
open class LoadingErrorStateData(
    var retryClickListener: View.OnClickListener? = null,
    var clickListener: View.OnClickListener? = null,
)
