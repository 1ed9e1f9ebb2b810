package com.zomato.android.zcommons.anim

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A timed progress shown before an action (such as placing an order) goes through: its title,
 * how long it runs, the button that cancels it, and what runs when it completes or is cancelled.
 */
class DineActionProgressData(
    val title: TextData? = null,
    val durationMillis: Long = 0L,
    val cancelButton: ButtonData? = null,
    val animCompleteLambda: () -> Unit = {},
    val animCancelLambda: () -> Unit = {},
) : Serializable
