// Stand-in: a renamed piece of libsu (a root service's binding and its client connections; without root none is ever made), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ServiceBinding {
    public final ComponentName component;
    public final Map<ServiceConnection, Executor> connections = new LinkedHashMap<>();

    public ServiceBinding(Intent intent) {
        this.component = intent.getComponent();
    }

    public void addConnection(ServiceConnection connection, Executor executor) {
        connections.put(connection, executor);
    }
}
