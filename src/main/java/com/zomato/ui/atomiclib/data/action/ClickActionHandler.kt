package com.zomato.ui.atomiclib.data.action

/** What a caller hands to the app's action resolver for the follow flow; the resolver only passes it on. */
interface ClickActionHandler

/** The name the chat SDK's commons config gives the action callback it hands to the resolver. */
typealias ActionCallback = ClickActionHandler
