package com.zomato.ui.atomiclib.data.action

/** Runs the action of a clicked item; each screen's contract names the method it takes. */
interface ActionHandler
