package com.library.zomato.ordering.home

/**
 * A list's bounce-back state: whether the user has touched a bounce-back rail, how many rails
 * were shown, and the snippets added so far by their anchor snippet id.
 */
class BounceBackManager {
    var isInteractedWithBounceBackRail: Boolean = false
    var countOfBounceBackRailsShown: Int = 0
    val bounceBackMap: HashMap<String, Any?> = HashMap()
}
