package com.zomato.crystal.data

/** The event type under which a tracking page action (an ActionItemData) is posted to the tracking page. */
object CrystalActionEvent
