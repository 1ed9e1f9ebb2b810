package com.library.zomato.ordering.dine.suborderCart.domain

/** What the suborder cart's error dialog shows. */
open class DineSuborderCartErrorDialogData : java.io.Serializable
