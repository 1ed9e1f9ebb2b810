package com.zomato.android.zcommons.utils

import androidx.lifecycle.MutableLiveData

/** Live data with a value that stands in for null: observers get [defaultValue] until one is set. */
open class DefaultValueLiveData<T>(val defaultValue: T) : MutableLiveData<T>(defaultValue)
