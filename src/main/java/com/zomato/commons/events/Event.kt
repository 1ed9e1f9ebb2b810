package com.zomato.commons.events

open class Event @JvmOverloads constructor(override val type: Any?, override val data: Any? = null) : AppEvent
