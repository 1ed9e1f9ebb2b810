package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A quick-delivery click action: its [type] names what it does and [data] holds what that needs. */
class CalvizoGenericActionData(type: String?, data: Any?) : ActionItemData(type, data)
