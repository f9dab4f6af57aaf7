/*
 * Lists the home apps whose desktops can be imported, each paired with the package that owns its
 * favorites provider.
 */
package com.android.launcher3

/**
 * Home apps whose desktop the launcher base can import: they keep it in a launcher provider of the
 * same layout (favorites table at content://<package>.settings/favorites).
 */
enum class HomeLaunchers(val packageName: String) {
    AOSP("com.android.launcher3"),
    PIXEL("com.google.android.apps.nexuslauncher"),
    GOOGLE_NOW("com.google.android.launcher");

    companion object {
        /**
         * values() builds a new array on every call, so all keeps one list, in declaration order,
         * built once.
         */
        val all = values().toList()
    }
}
