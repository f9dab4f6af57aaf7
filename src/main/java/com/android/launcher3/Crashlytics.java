package com.android.launcher3;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * Helper object to report non-fatal crashes to Crashlytics.
 */
public class Crashlytics {
  public final CrashCore core;

  public Crashlytics(CrashCore core) {
    this.core = core;
  }

  /**
   * Returns the instance of {@link Crashlytics} registered with the default {@link AppContainer}.
   *
   * @return the instance of {@link Crashlytics}
   */
  public static Crashlytics getInstance() {
    AppContainer app = AppContainer.getInstance();
    // Initialization runs before the lookup so the component can be registered. A missing
    // component throws NullPointerException with this message.
    app.initialize();
    Crashlytics instance = app.componentRuntime.get(Crashlytics.class);
    return Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
  }

  /**
   * Logs a non-fatal exception caught at runtime to Crashlytics. The report is written on the
   * background worker.
   *
   * <p>Example usage:
   *
   * <pre>{@code
   * try {
   *   // Do something
   * } catch (Exception e) {
   *   Crashlytics.getInstance().recordException(e);
   * }
   * }</pre>
   *
   * @param throwable to be logged and recorded.
   */
  public void recordException(Throwable throwable) {
    CrashReportController controller = core.controller;
    // The thread and time are captured on the caller before handoff. The report then names the
    // recording thread and moment, not the worker's.
    Thread thread = Thread.currentThread();
    Date date = new Date();
    CrashlyticsBackgroundWorker backgroundWorker = controller.backgroundWorker;
    NonFatalExceptionTask task = new NonFatalExceptionTask(controller, date, throwable, thread);
    backgroundWorker.submit(Executors.callable(task));
  }
}
