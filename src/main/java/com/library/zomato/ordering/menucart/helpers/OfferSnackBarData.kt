package com.library.zomato.ordering.menucart.helpers

import java.io.Serializable

/** The snackbar that tells of an offer. */
open class OfferSnackBarData : Serializable
