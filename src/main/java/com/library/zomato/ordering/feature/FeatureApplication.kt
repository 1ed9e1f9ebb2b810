package com.library.zomato.ordering.feature

/** An application that hands the ordering SDK its feature settings. */
interface FeatureApplication {
    val featureConfig: FeatureConfig?
}
