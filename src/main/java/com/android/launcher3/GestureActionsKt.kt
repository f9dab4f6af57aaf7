/*
 * Maps stored gesture preferences to launcher actions. handleGestureTrigger reads the chosen
 * action string and an app package from App.sharedPrefs, then runGestureAction dispatches on that
 * string to workspace changes, state transitions, activity launches, status bar reflection or
 * screen locking. Most branches follow the action with a gesture haptic unless shouldRestart is
 * set. The helpers below fetch the launcher through LauncherAppState.getInstanceNoCreate() and
 * skip their work when it is null. getActionLabelRes maps the same action strings to labels, and
 * the two Runnable classes are passed as callbacks to startWithCallback and goToState.
 */
@file:JvmName("GestureActionsKt")

package com.android.launcher3

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.RemoteException
import android.provider.Settings
import android.view.View
import com.android.launcher3.views.OptionsPopupView
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.activities.SettingsActivity
import projekt.launcher.fragments.behaviour.GesturesFragment

/**
 * Entry point for a gesture: key names the preference holding the action, and swipePackagePref
 * names the preference holding the app for custom_app. The Boolean result of runGestureAction is
 * dropped here.
 */
fun handleGestureTrigger(
    context: Context,
    key: String,
    defaultValue: String,
    swipePackagePref: String,
    allAppsOpen: Boolean,
    touchPoint: PointF
) {
    val isHomeDown = key == "pref_home_down_action"
    // The system haptic setting is read only for pref_home_down_action and defaults to 1 when
    // absent. Every other key gives false, so for those keys the shouldRestart checks below never
    // suppress the haptic.
    val hapticEnabled = isHomeDown && Settings.System.getInt(context.contentResolver, 
        Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) == 1
    // Missing preferences fall back to defaultValue and to an empty package string.
    val action = App.sharedPrefs.getString(key, defaultValue)!!
    val swipePackage = App.sharedPrefs.getString(swipePackagePref, "")!!

    // The haptic flag is passed in as shouldRestart, so for home-down with haptics on, the launcher's
    // own haptic after the action is skipped.
    runGestureAction(context, action, swipePackage, allAppsOpen, touchPoint, hapticEnabled)
}

/**
 * Returns false only when custom_app finds no launch intent for swipePackage. Every other path
 * returns true, including an action string that no branch matches.
 */
fun runGestureAction(
    context: Context,
    action: String,
    swipePackage: String,
    allAppsOpen: Boolean,
    touchPoint: PointF,
    shouldRestart: Boolean
): Boolean {
    when (action) {
        "show_overview" -> {
            // When no launcher is registered the popup is skipped, but the branch still reports
            // success.
            val launcher = LauncherAppState.getInstanceNoCreate().launcher
            if (launcher != null) {
                SystemUiUtils.updateSystemUi(
                    launcher,
                    true,
                    1023
                )
                // Any open action mode is finished before the options popup opens at the gesture's
                // touch coordinates.
                launcher.finishAutoCancelActionMode()
                OptionsPopupView.showAtTouchPoint(
                    launcher,
                    touchPoint.x,
                    touchPoint.y
                )
            }
            // The haptic runs only when shouldRestart (the system haptic flag) is false; most
            // branches below follow the same rule.
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "edit_page" -> {
            val workspace = Launcher.getLauncher(View(context).context).workspace
            workspace.editPageMode = true
            workspace.enterEditMode()
            // Unlike the other branches, this one gives the haptic whatever shouldRestart is.
            ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "custom_app" -> {
            // FLAG_ACTIVITY_CLEAR_TASK is added to the launch intent, and that same intent goes
            // into CustomAppCallback, so the callback starts it with the flag. If the intent has
            // no component, nothing is started, yet the branch still returns true.
            context.packageManager.getLaunchIntentForPackage(swipePackage)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                component?.let {
                    Launcher.getLauncher(context)
                        .startWithCallback(it, CustomAppCallback(context, this))
                }
                if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
                return true
            } ?: return false
        }

        "default_page" -> {
            // The safe calls make this a no-op when there is no launcher or workspace.
            LauncherAppState.getInstanceNoCreate().launcher
                ?.workspace
                ?.goToDefaultPage()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "qs_pulldown" -> {
            // qs_pulldown opens the notification panel and qs_expand opens the settings panel,
            // both through the same reflection helper.
            expandNotifications()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "launcher_settings" -> {
            context.startActivity(Intent(context, SettingsActivity::class.java))
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        // Toggles the contents of every page; only the current page is animated.
        "hide_content" -> {
            val launcher = LauncherAppState.getInstanceNoCreate().launcher
            launcher?.workspace?.apply {
                for (i in 0 until childCount) {
                    // Each workspace child is cast to CellLayout, and its contents view is what
                    // gets hidden or shown.
                    val cell = (getChildAt(i) as CellLayout).contents
                    val isOnPage = currentPage == i
                    // A page counts as shown when it is visible with nonzero alpha. Fully opaque
                    // pages are hidden, and any page not shown is revealed. Example: with three
                    // opaque pages and page 1 current, pages 0 and 2 drop to alpha 0 and GONE at
                    // once, while page 1 fades out and becomes GONE when the fade ends.
                    if (cell.visibility == View.VISIBLE && cell.alpha != 0F) {
                        if (cell.visibility == View.VISIBLE && cell.alpha == 1F) {
                            if (!isOnPage) {
                                cell.alpha = 0F
                                cell.visibility = View.GONE
                                contentShown = false
                            } else {
                                cell
                                    .animate()
                                    .alpha(0F)
                                    .withEndAction {
                                        cell.visibility = View.GONE
                                        // contentShown is set only after the fade ends, so on the
                                        // current page it lags behind the animation.
                                        contentShown = false
                                    }
                                    .start()
                            }
                        }
                    } else {
                        contentShown = true
                        cell.visibility = View.VISIBLE
                        if (!isOnPage) {
                            cell.alpha = 1F
                        } else {
                            // Alpha is reset to 0 before animating to 1, so the fade-in starts
                            // from transparent whatever alpha the view had while GONE.
                            cell.alpha = 0F
                            cell
                                .animate()
                                .alpha(1F)
                                .start()
                        }
                    }
                }
            }
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "lock_screen" -> {
            lockScreen(context)
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "google_page" -> {
            openGooglePage()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "google_search" -> {
            startGoogleSearch()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "sesame_search" -> {
            openSesameSearch()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "show_iconpack" -> {
            // Same entry as edit_page, but iconPackMode is set instead of editPageMode before
            // enterEditMode.
            val workspace = Launcher.getLauncher(View(context).context).workspace
            workspace.iconPackMode = true
            workspace.enterEditMode()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "app_search" -> {
            // When the drawer search bar is turned off nothing opens, but the haptic and the true
            // result still follow.
            if (App.store.shouldShowDrawerSearchBar()) {
                val launcher = LauncherAppState.getInstanceNoCreate().launcher
                if (launcher != null) {
                    // The transition is animated only when the launcher is started and not
                    // force-invisible. AppSearchCallback is passed along to start the drawer
                    // search.
                    launcher.stateManager.goToState(
                        LauncherState.ALL_APPS_STATE, !launcher.isForceInvisible && launcher.isStarted,
                        AppSearchCallback(launcher)
                    )
                }
            }
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "assistant" -> {
            AssistantHelper.launchAssistant()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }

        "all_apps" -> {
            // When all apps is already open nothing happens and no haptic runs, yet the gesture
            // still counts as handled.
            if (!allAppsOpen) {
                // The safe calls skip the transition when no launcher exists, though the haptic
                // below still runs.
                LauncherAppState.getInstanceNoCreate().launcher
                    ?.stateManager
                    ?.goToState(LauncherState.ALL_APPS_STATE)
                // The haptic sits inside the check, so it only follows an actual state change.
                if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            }
            return true
        }

        "qs_expand" -> {
            expandQuickSettings()
            if (!shouldRestart) ActivityInfoUtils.performGestureHaptic()
            return true
        }
    }
    // Reached only by strings that no branch matches, since every branch returns.
    return true
}

fun startGoogleSearch() {
    LauncherAppState.getInstanceNoCreate().launcher?.let {
        try {
            // A missing target activity throws ActivityNotFoundException, which is swallowed, so
            // the gesture does nothing visible.
            it.startActivity(Intent("android.intent.action.WEB_SEARCH").setClassName(
                "com.google.android.googlequicksearchbox",
                "com.google.android.googlequicksearchbox.SearchActivity"
            ))
        } catch (ignored: ActivityNotFoundException) {}
    }
}

// Calls a hidden StatusBarManager method through reflection.
@SuppressLint("WrongConstant", "PrivateApi")
fun Context.invokeStatusBarMethod(name: String) {
    // getMethod finds only public methods with no parameters, so name must match one of those.
    // Reflection failures propagate to the callers, which catch Exception.
    val statusBarManager = Class.forName("android.app.StatusBarManager")
    val expand = statusBarManager.getMethod(name)
    // The method is invoked on the instance returned for the statusbar system service.
    expand.invoke(getSystemService("statusbar"))
}

/**
 * The launcher serves only as the Context here. Any reflection or invocation error is printed and
 * otherwise ignored.
 */
fun expandQuickSettings() {
    LauncherAppState.getInstanceNoCreate().launcher?.let {
        try {
            it.invokeStatusBarMethod("expandSettingsPanel")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun expandNotifications() {
    LauncherAppState.getInstanceNoCreate().launcher?.let {
        try {
            it.invokeStatusBarMethod("expandNotificationsPanel")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun openGooglePage() {
    LauncherAppState.getInstanceNoCreate().launcher?.apply {
        // The feed opens only when the workspace is not already on the feed page and a feed holder
        // exists. A RemoteException from the service is ignored.
        if (!workspace.isOnFeedPage) {
            workspace.feedPanel.feedHolder?.let {
                (it as GoogleFeedOverlay.GoogleFeedCallback).controller?.service?.apply {
                    try {
                        openFeed(1)
                    } catch (ignored: RemoteException) {
                    }
                }
            }
        }
    }
}

fun openSesameSearch() {
    LauncherAppState.getInstanceNoCreate().launcher?.apply {
        try {
            // setPackage pins the intent to one package. When no activity there handles the
            // action, the exception is swallowed.
            startActivity(Intent("ninja.sesame.app.action.OPEN_SEARCH").apply {
                setPackage("ninja.sesame.app.edge")
            })
        } catch (ignored: ActivityNotFoundException) {}
    }
}

fun lockScreen(context: Context) {
    // Dispatches on the stored lock mode, and each mode runs its own permission check before
    // locking.
    when (App.store.lockScreenMode) {
        LockScreenMode.DEVICE_ADMIN -> {
            LauncherAppState.getInstanceNoCreate().launcher?.let {
                val devicePolicyManager = it.getSystemService(
                    Context.DEVICE_POLICY_SERVICE
                ) as DevicePolicyManager
                // lockNow runs only after ensureDeviceAdmin returns true for this launcher.
                if (GesturesFragment.ensureDeviceAdmin(it)) {
                    devicePolicyManager.lockNow()
                }
            }
        }
        LockScreenMode.ACCESSIBILITY -> {
            // ActivityInfoUtils.isAtLeastP is checked first, so the service prompt is not raised while
            // it is off.
            if (ActivityInfoUtils.isAtLeastP && GesturesFragment.ensureAccessibilityService(context)) {
                // A null accessibility service on App.app leaves the screen unlocked without any
                // error.
                App.app.accessibilityService
                    ?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
            }
        }
        LockScreenMode.ROOT -> {
            val launcher = LauncherAppState.getInstanceNoCreate().launcher
            // ensureAdmin receives the launcher even when it is null. The lock request goes
            // through a nullable callback and is dropped if none is set.
            LockScreenHelper.ensureAdmin(launcher)
            LockScreenHelper.callback?.onLockRequested()
        }
    }
}

/**
 * Returns the label for an action key; unmatched keys get the "nothing" label.
 */
fun getActionLabelRes(action: String) = when (action) {
    "show_overview" -> R.string.gesture_action_show_overview
    "custom_app" -> R.string.gesture_action_custom_app_dynamic
    "default_page" -> R.string.gesture_action_default_page
    "qs_pulldown" -> R.string.gesture_action_qs_pulldown
    "launcher_settings" -> R.string.gesture_action_launcher_settings
    "hide_content" -> R.string.gesture_action_hide_content
    "lock_screen" -> R.string.gesture_action_lock_screen_admin
    "google_search" -> R.string.gesture_action_google_search
    "sesame_search" -> R.string.gesture_action_sesame_search
    "show_iconpack" -> R.string.gesture_action_show_iconpack
    "app_search" -> R.string.gesture_action_app_search
    "assistant" -> R.string.gesture_action_open_assistant
    "all_apps" -> R.string.gesture_action_all_apps
    "qs_expand" -> R.string.gesture_action_qs_expand
    "edit_page" -> R.string.gesture_action_edit_page
    "google_page" -> R.string.gesture_action_google_page
    else -> R.string.gesture_action_nothing
}

/** Starts the gesture's chosen app once the app lock lets it through. */
class CustomAppCallback(private val context: Context, private val intent: Intent) : Runnable {
    /**
     * Starts the intent exactly as runGestureAction built it, including FLAG_ACTIVITY_CLEAR_TASK.
     */
    override fun run() {
        context.startActivity(intent)
    }
}

/** Once the drawer is open, its search bar takes the query. */
class AppSearchCallback(private val launcher: Launcher) : Runnable {
    override fun run() {
        // A null searchUiManager skips the search without error.
        launcher.appsView.searchUiManager?.launchSearch()
    }
}
