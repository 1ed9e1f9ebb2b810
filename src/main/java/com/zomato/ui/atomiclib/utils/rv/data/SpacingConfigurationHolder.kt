package com.zomato.ui.atomiclib.utils.rv.data

/** List data that gives its own [SpacingConfiguration]. */
interface SpacingConfigurationHolder {
    val spacingConfiguration: SpacingConfiguration?
}
