package com.library.zomato.ordering.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/** The host of the gold plan sheet: applies the plan the user picked. */
interface GoldPlanListener {
    fun applyGoldPlanResult(result: GoldPlanResult)
}
