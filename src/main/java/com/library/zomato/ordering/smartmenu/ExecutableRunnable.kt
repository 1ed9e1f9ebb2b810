/*
 * Wraps a no-argument lambda as a Runnable; every actionId value ends in one call to it.
 */
package com.library.zomato.ordering.smartmenu

class ExecutableRunnable(private val actionId: Int, private val executable: () -> Unit) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> executable()
            1 -> executable()
            else -> executable()
        }
    }
}
