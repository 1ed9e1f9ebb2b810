package com.zomato.ui.lib.utils.rv.pulltorefresh

/** Handles a list's drag-and-pull to refresh; told when the list's layout changes size. */
interface DragAndPullHandler
