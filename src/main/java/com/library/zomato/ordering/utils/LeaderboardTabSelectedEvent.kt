package com.library.zomato.ordering.utils

/** The EventBus event type of the leaderboard tab being selected. */
object LeaderboardTabSelectedEvent
