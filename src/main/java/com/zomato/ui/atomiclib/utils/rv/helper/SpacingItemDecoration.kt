package com.zomato.ui.atomiclib.utils.rv.helper

/** The same as [SpacingConfigItemDecoration]. */
open class SpacingItemDecoration(provider: SpacingConfigItemDecoration.SpacingConfigurationProvider) :
    SpacingConfigItemDecoration(provider)
