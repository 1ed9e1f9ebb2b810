package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A holder of [view] whose [layout] shows each item. */
open class ViewRendererHolder<T>(view: View, val layout: RecyclerBindable<T>?) :
    BindableViewHolder<T>(view, layout)
