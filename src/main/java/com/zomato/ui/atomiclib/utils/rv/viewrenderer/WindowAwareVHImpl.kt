package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** A view holder's part that is told when its view enters and leaves the window ([WindowAttachListener] under the name the cards hand out). */
interface WindowAwareVHImpl : WindowAttachListener
