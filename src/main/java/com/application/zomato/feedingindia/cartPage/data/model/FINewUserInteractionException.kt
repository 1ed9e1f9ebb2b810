package com.application.zomato.feedingindia.cartPage.data.model

/**
 * Ends a cart job because the user started a new interaction (a new amount or a retry) while it
 * ran; the cart's exception handler drops it without logging or showing an error.
 */
class FINewUserInteractionException : Exception()
