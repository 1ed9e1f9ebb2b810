/*
 * Links the activity's context-available event to dependency injection.
 * GeneratedAddressFormActivity's constructor registers this listener; on the callback it casts the
 * activity's generated component to AddressFormActivityInjector and injects the activity as
 * AddressFormActivity.
 */
package com.zomato.library.locations.address.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final GeneratedAddressFormActivity activity;

  public ActivityContextListener(GeneratedAddressFormActivity activity) {
    this.activity = activity;
  }

  // Injects the activity's dependencies once, when its context becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    GeneratedAddressFormActivity activity = this.activity;
    // The flag is set before injecting, so a repeated context callback skips injection.
    if (!activity.injected) {
      activity.injected = true;
      ((AddressFormActivityInjector) activity.generatedComponent()).inject(
          (AddressFormActivity) activity);
    }
  }
}
