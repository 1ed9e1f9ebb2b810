// Stands in for Filament's utility vectors, which are the kotlin-math vectors under Filament's package.
package com.google.android.filament.utils

typealias Float3 = dev.romainguy.kotlin.math.Float3

typealias Float4 = dev.romainguy.kotlin.math.Float4
