package com.application.zomato.zfe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The ZFE onboarding page's state: the meal plan's info sheet, once the page has it. */
class ZFEOnboardingViewModel : ViewModel() {

    private val mealPlanInfoBottomViewData = MutableLiveData<MealPlanInfoBottomViewData>()

    fun getMealPlanInfoBottomViewData(): LiveData<MealPlanInfoBottomViewData> = mealPlanInfoBottomViewData

    fun setMealPlanInfo(data: MealPlanInfoBottomViewData?) {
        mealPlanInfoBottomViewData.value = data
    }
}
