/*
 * Process-wide TaskExecutor that forwards isSupported and execute to a replaceable delegate. The
 * delegate starts as the same DefaultTaskExecutor that is also held as fallback.
 */
package com.android.launcher3;

public class MainThreadTaskRunner extends TaskExecutor {

  public static volatile MainThreadTaskRunner instance;
  public TaskExecutor delegate;
  public TaskExecutor fallback;

  public MainThreadTaskRunner() {
    this.delegate = this.fallback = new DefaultTaskExecutor();
  }

  /**
   * Double-checked locking: the unlocked read covers the common case, and the second null check
   * under the lock stops two threads from each creating an instance.
   */
  public static MainThreadTaskRunner getInstance() {
    if (instance != null) {
      return instance;
    } else {
      synchronized (MainThreadTaskRunner.class) {
        if (instance == null) {
          instance = new MainThreadTaskRunner();
        }
        return instance;
      }
    }
  }

  @Override
  public boolean isSupported() {
    return delegate.isSupported();
  }

  @Override
  public void execute(Runnable runnable) {
    delegate.execute(runnable);
  }
}
