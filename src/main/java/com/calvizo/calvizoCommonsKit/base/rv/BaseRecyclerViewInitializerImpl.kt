package com.calvizo.calvizoCommonsKit.base.rv

import androidx.recyclerview.widget.RecyclerView

/** Holds a page's list once it is set up; the list actions the page asks for run on it. */
open class BaseRecyclerViewInitializerImpl(var recyclerView: RecyclerView? = null)
