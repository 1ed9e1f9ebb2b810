/*
 * Holds one component's current and total counts and its madotary threshold.
 */
package com.application.zomato.npsreview.viewmodel

data class ComponentState(val current:Int, val total:Int,val madotary:Int)
