/*
 * Hilt base activity for the language chooser: it creates the activity component lazily and hooks
 * member injection to the moment a context becomes available. The constructor registers a
 * ContextAvailableListener, which calls generatedComponent() to inject once. ViewModels are built
 * through Hilt's activity factory, which wraps the framework default.
 */
package com.application.zomato.language.sideProfile;

import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChooseLanguageBaseActivity extends ZToolBarActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager that
     * another thread created.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChooseLanguageBaseActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller takes componentLock and builds the
        // manager, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in so Hilt can fall back to it for ViewModels it does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
