package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

/** Told when the action of a widgetized page's toolbar is tapped. */
interface PageLevelToolbarCallback {
    fun onToolbarAction()
}
