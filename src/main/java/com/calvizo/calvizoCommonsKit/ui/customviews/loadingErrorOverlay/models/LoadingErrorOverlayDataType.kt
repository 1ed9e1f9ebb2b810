package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState

/** The state of one page request, as the loading/error overlay and the list footer show it. */
data class LoadingErrorOverlayDataType(
    val state: LoadingErrorState = LoadingErrorState.NONE,
    val apiRequestType: ApiRequestType = ApiRequestType.DEFAULT
)
