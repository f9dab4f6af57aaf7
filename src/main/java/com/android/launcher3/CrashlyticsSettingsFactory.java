/*
 * Builds a SettingsController for one app from its AppData and the shared values in the holder.
 * The endpoint comes from a string resource looked up by name, and that endpoint, the build id and
 * a fixed string feed both the API and the settings configs.
 */
package com.android.launcher3;

import android.content.Context;

public class CrashlyticsSettingsFactory implements SettingsController.Factory {

  public final AppContextHolder holder;

  public CrashlyticsSettingsFactory(AppContextHolder holder) {
    this.holder = holder;
  }

  public SettingsController create(AppData appInfo) {
    String organizationId = appInfo.organizationId;
    String instanceId = appInfo.instanceId;
    String versionName = appInfo.versionName;
    Context context = holder.context;
    int apiEndpointId =
        ResourceUtils2.getResourceId(context, "com.crashlytics.ApiEndpoint", "string");
    // A non-positive id means the resource was not found, so the endpoint falls back to an empty
    // string.
    String apiEndpoint = apiEndpointId > 0 ? context.getString(apiEndpointId) : "";
    ConfigBundle configBundle =
        new ConfigBundle(
            new ApiConfig(apiEndpoint, organizationId, holder.buildId, "17.3.0"),
            new SettingsConfig(apiEndpoint, instanceId, holder.buildId, "17.3.0"));
    return new SettingsController(
        versionName,
        holder.environment.appInsightsVersion,
        SettingsUtils.resolveFlags(appInfo),
        holder.cache,
        configBundle,
        holder.executor);
  }
}
