package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The base of the server's snippet data: it carries the snippet's tracking events. */
open class BaseSnippetData : BaseTrackingData()
