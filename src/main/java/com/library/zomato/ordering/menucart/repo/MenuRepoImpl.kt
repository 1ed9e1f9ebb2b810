package com.library.zomato.ordering.menucart.repo

/** The menu repository is the screen's shared menu and cart state. */
typealias MenuRepoImpl = MenuCartSharedModelImpl
