/*
 * Base class that wires Hilt injection for the address form activity. The constructor registers an
 * ActivityContextListener, which later asks generatedComponent for the component and injects the
 * activity. The component manager is created on first request and reused after that. View models
 * are created through Hilt's activity factory.
 */
package com.zomato.library.locations.address.activity;

import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedAddressFormActivity extends BaseCommonsActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GeneratedAddressFormActivity() {
    super();
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: the outer check skips the lock once the
    // manager is set, and the inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to DefaultViewModelFactories, and the factory it returns is
    // used for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
