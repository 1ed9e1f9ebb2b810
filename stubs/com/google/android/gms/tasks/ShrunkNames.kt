// Stands in for Play services' task listener types under their shrunk names: e_2 the success
// listener, a_2 a continuation (g runs on the finished task and gives the next result).
package com.google.android.gms.tasks

typealias e_2<T> = OnSuccessListener<T>

interface a_2<T, R> {
    fun g(task: Task<T>): R
}
