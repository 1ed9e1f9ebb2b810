package com.library.zomato.ordering.dine.tableReview.view

/** The arguments the table review page opens with. */
open class DineTableReviewInitModel : java.io.Serializable
