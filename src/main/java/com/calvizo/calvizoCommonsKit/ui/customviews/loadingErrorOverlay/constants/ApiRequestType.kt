package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

/** DEFAULT: the first load of a page, shown full screen; PAGINATED: a further page, shown in the list footer. */
enum class ApiRequestType { DEFAULT, PAGINATED }
