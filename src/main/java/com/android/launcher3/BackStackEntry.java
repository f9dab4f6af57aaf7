/*
 * Tracks one navigation destination instance with its own lifecycle registry, saved-state
 * controller, per-entry cache registry and lazily built factory. The constructor restores saved
 * state and copies an optional owner's current lifecycle state. updateState then pushes the lower
 * of currentState and maxState into the registry. getView looks up or creates the cache registry
 * keyed by entryId in the shared holder.
 */
package com.android.launcher3;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;
import androidx.savedstate.SavedStateRegistry;

import java.util.UUID;

public final class BackStackEntry implements SettingsProvider, ViewProvider,
        ItemDataProvider, ResultProvider
{
    public final LifecycleRegistry lifecycleRegistry;
    public final SavedStateController savedStateController;
    public final Context context;
    public final UUID entryId;
    public final NavDestination destination;
    public Bundle arguments;
    public NavViewModelHolder navViewModel;
    public Lifecycle.State currentState;
    public Lifecycle.State maxState;
    public ItemModel.Data viewModelFactory;

    public BackStackEntry(Context context, NavDestination destination, Bundle settings2, SettingsProvider lifecycleOwner, NavViewModelHolder viewModel) {
        // A fresh random UUID gives each new entry its own key into the holder's cache registries,
        // and no saved state is passed in.
        this(context, destination, settings2, lifecycleOwner, viewModel, UUID.randomUUID(), null);
    }

    public BackStackEntry(Context context, NavDestination destination, Bundle settings2, SettingsProvider lifecycleOwner, NavViewModelHolder viewModel, UUID entryId, Bundle savedState) {
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.savedStateController = new SavedStateController(this);
        this.currentState = Lifecycle.State.CREATED;
        this.maxState = Lifecycle.State.RESUMED;
        this.context = context;
        this.entryId = entryId;
        this.destination = destination;
        this.arguments = settings2;
        this.navViewModel = viewModel;
        // Restore runs only after the registry and controller both exist and the fields are
        // assigned.
        this.savedStateController.restore(savedState);
        // Without an owner the state stays at CREATED.
        if (lifecycleOwner != null) {
            this.currentState = lifecycleOwner.getSettings().getCurrentState();
        }
    }

    @Override
    public SavedStateRegistry getResult() {
        return this.savedStateController.result;
    }

    @Override
    public Lifecycle getSettings() {
        return this.lifecycleRegistry;
    }

    @Override
    public CacheRegistry getView() {
        NavViewModelHolder navViewModelHolder = this.navViewModel;
        if (navViewModelHolder != null) {
            // The first call for an entryId creates and stores a registry, and later calls with
            // the same id return that same instance.
            CacheRegistry registry = navViewModelHolder.cacheRegistries.get(entryId);
            if (registry == null) {
                registry = new CacheRegistry();
                navViewModelHolder.cacheRegistries.put(entryId, registry);
            }
            return registry;
        }
        // Reached whenever no holder was supplied or assigned.
        throw new IllegalStateException("You must call setViewModelStore() on your NavHostController before accessing the ViewModelStore of a navigation graph.");
    }

    @Override
    public ItemModel.Data getItemData() {
        // Built once on the first call and then reused, so reassigning arguments afterwards does
        // not change the cached factory.
        if (this.viewModelFactory == null) {
            this.viewModelFactory = new SavedStateFactory((Application)this.context.getApplicationContext(), this, this.arguments);
        }
        return this.viewModelFactory;
    }

    public void updateState() {
        // Picks the lower state by enum order. For example, RESUMED with maxState STARTED sets
        // STARTED, while CREATED with maxState RESUMED sets CREATED.
        if (this.currentState.ordinal() < this.maxState.ordinal()) {
            this.lifecycleRegistry.setCurrentState(this.currentState);
        }
        else {
            this.lifecycleRegistry.setCurrentState(this.maxState);
        }
    }
}
