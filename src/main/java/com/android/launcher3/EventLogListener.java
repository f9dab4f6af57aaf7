/*
 * Repackages each accepted analytics event as a Bundle holding name, timestampInMillis and params,
 * then hands it to the bound service's callback with code 3.
 */
package com.android.launcher3;

import android.os.Bundle;

/** Forwards events that are not from "crash" and not in the blocked set. */
public final class EventLogListener implements AnalyticsApi.EventListener {

  public final LifecycleBinding service;

  public EventLogListener(LifecycleBinding service) {
    this.service = service;
  }

  @Override
  public final void logEvent(String source, String eventName, Bundle extras, long timestamp) {
    // A null source drops the event, the same as the crash source.
    if (source != null && !source.equals("crash") && !BlockedEvents.EVENTS.contains(eventName)) {
      Bundle event = new Bundle();
      event.putString("name", eventName);
      event.putLong("timestampInMillis", timestamp);
      event.putBundle("params", extras);
      service.callback.onMessageTriggered(3, event);
    }
  }

}
