package com.zomato.ui.atomiclib.data.action

/** Marker for the typed payload of an [ActionItemData]. */
interface ActionData
