package com.zomato.ui.android.helpers

import android.content.Context

/** The kit's vertical list layout manager. */
open class LinearLayoutManager(context: Context?) :
    androidx.recyclerview.widget.LinearLayoutManager(context)
