package com.zomato.gamification.handcricket.rewards

import com.zomato.ui.atomiclib.data.image.ImageData

/** The second state of the hand-cricket reward screen: the reward's image in the centre and its animated image, each with its action. */
class HCRewardState2Data(
    var centerImage: ImageData? = null,
    var animatedImage: ImageData? = null,
)
