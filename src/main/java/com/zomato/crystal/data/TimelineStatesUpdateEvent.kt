package com.zomato.crystal.data

/** The event type under which new explorer timeline states (an UpdateExplorerTimelineStatesActionData) are posted. */
object TimelineStatesUpdateEvent
