package com.zomato.gamification.handcricket.rewards

import com.zomato.ui.atomiclib.data.image.ImageData

/** The first state of the hand-cricket reward screen: its image. */
class HCRewardState1Data(var image: ImageData? = null)
