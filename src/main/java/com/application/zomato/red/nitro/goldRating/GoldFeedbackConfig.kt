package com.application.zomato.red.nitro.goldRating

import java.io.Serializable

/** What the gold rating page asks feedback on: the restaurant (or visit) [id] and the flow it comes from. */
data class GoldFeedbackConfig(val id: Int, val source: String) : Serializable {
    companion object {
        const val SOURCE_GOLD_SPECIALS_CART = "gold_specials_cart"
        const val SOURCE_GOLD_VISIT = "gold_visit"

        /** Feedback on a gold specials order from the restaurant [resId]. */
        @JvmStatic
        fun getGoldSpecialsCartFeedbackConfig(resId: Int): GoldFeedbackConfig =
            GoldFeedbackConfig(resId, SOURCE_GOLD_SPECIALS_CART)

        /** Feedback on the gold visit [visitId] (a deep link's visit_id). */
        @JvmStatic
        fun getGoldVisitRatingConfig(visitId: Int): GoldFeedbackConfig = GoldFeedbackConfig(visitId, SOURCE_GOLD_VISIT)
    }
}
