package com.library.zomato.ordering.utils

/** A screen that hands its fragments the view models and repositories it holds, by class; null when it holds none. */
interface ViewModelHolder {
    fun <T> get(modelClass: Class<T>): T?
}
