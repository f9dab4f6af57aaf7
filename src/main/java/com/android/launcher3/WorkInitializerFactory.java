/*
 * Dependency-injection style factory that stores four providers. Each call to get pulls one value
 * from each provider and constructs a WorkInitializer from them. Nothing is cached, so every call
 * creates a new WorkInitializer and triggers each provider's own get again.
 */
package com.android.launcher3;

import java.util.concurrent.Executor;

/**
 * Provider that builds a WorkInitializer from the injected providers.
 */
public final class WorkInitializerFactory implements ValueProvider3 {

  public final ValueProvider3<Executor> executorProvider;
  public final ValueProvider3<KeyValueStore> lifecycleProvider;
  public final ValueProvider3<WorkScheduler> storeProvider;
  public final ValueProvider3<CallbackRunner> configProvider;

  public WorkInitializerFactory(ValueProvider3<Executor>executorProvider, ValueProvider3<KeyValueStore> lifecycleProvider, ValueProvider3<WorkScheduler> storeProvider, ValueProvider3<CallbackRunner> configProvider) {
    this.executorProvider = executorProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  /**
   * Builds a new WorkInitializer on every call and asks each provider once, in argument order. The
   * return type is Object because ValueProvider3 is implemented without a type argument.
   */
  @Override
  public Object get() {
    Executor executor = executorProvider.get();
    KeyValueStore _lifecycle = lifecycleProvider.get();
    WorkScheduler store = storeProvider.get();
    CallbackRunner config = configProvider.get();
    // Values go to WorkInitializer in provider order: executor, key-value store, scheduler,
    // callback runner.
    return new WorkInitializer(executor, _lifecycle, store, config);
  }
}
