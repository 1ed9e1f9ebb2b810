/*
 * A single call to go to the top level, which returns a Boolean result.
 */
package com.zomato.ui.lib.data.interfaces

interface TopLevelNavigator {
    fun goToTopLevel(): Boolean
}
