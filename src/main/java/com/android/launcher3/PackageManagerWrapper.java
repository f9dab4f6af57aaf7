/*
 * Static wrappers around the system IPackageManager binder. Each call forwards to the binder; a
 * RemoteException becomes a printed stack trace and a null result. Callers must therefore always
 * be ready for null, and cannot tell a failed call from a missing answer.
 */
package com.android.launcher3;

import android.app.AppGlobals;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.IPackageManager;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import java.util.List;

public class PackageManagerWrapper 
{
    public static final PackageManagerWrapper instance = null;
    /**
     * Obtained once at class load from the system package manager binder.
     */
    public static final IPackageManager packageManager = AppGlobals.getPackageManager();

    /**
     * userId chooses whose package data is read.
     */
    public static ActivityInfo getActivityInfo(ComponentName componentName, int userId) 
    {
        ActivityInfo activityInfo = null;
        try 
        {
            // Flag 128 requests the activity's metadata; returns null if lookup fails remotely.
            activityInfo = packageManager.getActivityInfo(componentName, 128, userId);
        }
        catch (RemoteException ex) 
        {
            // Remote failures are printed and swallowed, so callers must handle a null result.
            ex.printStackTrace();
        }
        return activityInfo;
    }

    /**
     * The list is filled by the binder call, so its contents afterwards come from the system.
     */
    public static ComponentName findHomeActivity(List<ResolveInfo> list) 
    {
        ComponentName componentName = null;
        try 
        {
            // Fills the given list with home activities and returns the preferred one, or null on
            // remote failure.
            componentName = packageManager.getHomeActivities(list);
        }
        catch (RemoteException ex) 
        {
            ex.printStackTrace();
        }
        return componentName;
    }
}
