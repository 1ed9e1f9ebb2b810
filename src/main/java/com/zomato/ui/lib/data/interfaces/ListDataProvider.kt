package com.zomato.ui.lib.data.interfaces

/** Supplies list data to a screen's adapter once the screen hands the adapter over. */
interface ListDataProvider : AdapterCallback
