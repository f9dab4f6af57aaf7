/*
 * Runnable that delivers onServiceConnected to the stored connection, passing the component name
 * and binder held in the ServiceConnectionInfo, read when it runs.
 */
package com.android.launcher3;

import android.content.ServiceConnection;

public final class ServiceConnectedRunnable implements Runnable {
  public final ServiceConnectionInfo serviceInfo;
  public final ServiceConnection connection;
  public ServiceConnectedRunnable(ServiceConnectionInfo serviceInfo, ServiceConnection connection) {
    
    this.serviceInfo = serviceInfo;
    this.connection = connection;
  }
  @Override
  public final void run() {
    connection.onServiceConnected(serviceInfo.componentName, serviceInfo.binder);
  }
}
