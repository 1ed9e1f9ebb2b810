package com.zomato.gamification.trivia.models

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** One icon button of the trivia toolbar. */
class TriviaButtonData(var clickAction: ActionItemData? = null)
