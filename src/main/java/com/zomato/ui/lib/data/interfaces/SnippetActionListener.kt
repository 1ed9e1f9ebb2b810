/*
 * Contract for a snippet's active state, retry and clear actions, item count, key lookup and
 * index.
 */
package com.zomato.ui.lib.data.interfaces

interface SnippetActionListener {
    fun isActive(): Boolean

    fun onRetry()

    fun onClear()

    fun getCount(): Int

    fun containsKey(key: String?): Boolean

    fun getIndex(): Int
}
