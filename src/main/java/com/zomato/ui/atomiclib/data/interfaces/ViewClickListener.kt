package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** A click listener of the kit's views. */
interface ViewClickListener : View.OnClickListener
