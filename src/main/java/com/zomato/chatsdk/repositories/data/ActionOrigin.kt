package com.zomato.chatsdk.repositories.data

/** Where a chat action was started from, which decides whether the window shows progress for it. */
enum class ActionOrigin { NO_PROGRESS, WITH_PROGRESS }
