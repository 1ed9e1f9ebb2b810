package com.zomato.ui.atomiclib.utils.rv.data

/** List data whose view hears the list's lifecycle (resume, pause) through its holder. */
interface LifecycleStateListenerData
