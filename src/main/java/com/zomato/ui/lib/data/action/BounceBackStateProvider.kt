package com.zomato.ui.lib.data.action

/** What a page knows of its bounce-back rails: how many were shown and which are in its list. */
interface BounceBackStateProvider {
    val countOfBounceBackRails: Int
    val isScrollDirectionDown: Boolean
    fun isBounceBackRailInteracted(): Boolean
    fun resetBounceBackRailInteraction()
    fun containsBounceBackKey(trackingId: String?): Boolean
    fun getBounceBackCount(): Int
}
