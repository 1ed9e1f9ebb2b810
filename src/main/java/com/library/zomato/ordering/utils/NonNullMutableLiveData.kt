package com.library.zomato.ordering.utils

import androidx.lifecycle.MutableLiveData

/** MutableLiveData that always holds a value: it starts with [initial], so value is never null. */
class NonNullMutableLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}
