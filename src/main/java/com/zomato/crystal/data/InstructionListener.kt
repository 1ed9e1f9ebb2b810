/*
 * Receives the outcome of an instruction post: the instructions, or its error.
 */
package com.zomato.crystal.data

interface InstructionListener {
    fun onSuccess(response: InstructionResponse)
    fun onError(t: Throwable?)
}
