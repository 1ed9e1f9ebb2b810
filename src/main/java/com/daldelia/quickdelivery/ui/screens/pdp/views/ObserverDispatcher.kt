package com.daldelia.quickdelivery.ui.screens.pdp.views

import androidx.lifecycle.Observer

// Shared observer for several screens; every kind simply forwards the value to the callback.
class ObserverDispatcher(val callback: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
  /**
   * Null values are forwarded too, so the callback must accept null.
   */
  override fun onChanged(t: Any?) = callback(t)
}
