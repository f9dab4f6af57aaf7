package com.android.launcher3;

public final class ModelProvider implements ValueProvider {
   public final ValueProvider<Dependency> firstProvider;
   public final ValueProvider<Dependency> secondProvider;
   public final ValueProvider<ModelConfig> thirdProvider;
   public final ValueProvider<Uploader> fourthProvider;
   public final ValueProvider<WorkInitializer> fifthProvider;

   public ModelProvider(ValueProvider<Dependency> firstProvider, ValueProvider<Dependency> secondProvider,
         ValueProvider<ModelConfig> thirdProvider, ValueProvider<Uploader> fourthProvider,
         ValueProvider<WorkInitializer> fifthProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
   }

   /**
    * Reads every provider on each call, in constructor order, and wraps the results in a new
    * TransportRuntime, so no runtime is cached or shared between calls.
    */
   @Override
   public Object get() {
      Dependency first = this.firstProvider.get();
      Dependency second = this.secondProvider.get();
      ModelConfig config = this.thirdProvider.get();
      Uploader host = this.fourthProvider.get();
      WorkInitializer stateManager = this.fifthProvider.get();
      return new TransportRuntime(first, second, config, host, stateManager);
   }
}
