package com.zomato.ui.atomiclib.utils.rv.data

/** List data whose view is told when it becomes completely visible while scrolling. */
interface CompletelyVisibleScrollListener
