/*
 * The three-way status bar icon colour choice; the ordinals run DEFAULT 0, LIGHT 1, DARK 2.
 */
package com.android.launcher3

/** The status bar icon colour setting (status_bar_icon_color). */
enum class StatusBarIconColor {
    DEFAULT, LIGHT, DARK
}
