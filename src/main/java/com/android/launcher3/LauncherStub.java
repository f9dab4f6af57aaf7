/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.android.launcher3;

public class LauncherStub {
}
