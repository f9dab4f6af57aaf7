/*
 * Finds and launches the device's assistant. getAssistantComponent reads the "assistant" secure
 * setting and falls back to "voice_interaction_service". launchAssistant uses that component's
 * package to target a voice-command intent, and switches to a generic assist intent when nothing
 * handles it. If starting the activity still fails, it opens the app details screen of whatever
 * the intent resolves to.
 */
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;

public final class AssistantHelper {
    /**
     * Returns null only when both settings are null or empty; a non-empty setting that cannot be
     * unflattened fails the not-null check and throws instead.
     */
    public static final ComponentName getAssistantComponent() {
        String assistant = Settings.Secure.getString(App.Companion.getApp().getContentResolver(), "assistant");

        ComponentName unflattenFromString;
        // The assistant setting wins whenever it is non-empty, even if a voice service is also
        // set.
        if (assistant != null && assistant.length() != 0) {
            unflattenFromString = ComponentName.unflattenFromString(assistant);
        } else {
            String voiceService = Settings.Secure.getString(App.Companion.getApp().getContentResolver(), "voice_interaction_service");

            if (voiceService == null || voiceService.length() == 0) {
                return null;
            }
            unflattenFromString = ComponentName.unflattenFromString(voiceService);
        }

        Intrinsics.checkNotNull(unflattenFromString);
        return unflattenFromString;
    }

    public static final void launchAssistant() {
        String str;
        ComponentName assistantComponent = getAssistantComponent();
        if (assistantComponent == null) {
            str = null;
        } else {
            str = assistantComponent.getPackageName();
        }

        // With no assistant component the package stays null, so any handler of the voice command
        // can match.
        Intent intent = new Intent(Intent.ACTION_VOICE_COMMAND);
        intent.setPackage(str);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the voice command has no handler, the package restriction is dropped and
        // ACTION_ASSIST is tried.
        if (intent.resolveActivity(App.Companion.getApp().getPackageManager()) == null) {
            intent.setPackage(null);
            intent.setAction(Intent.ACTION_ASSIST);
        }

        try {
            App.Companion.getApp().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // After a failed start the intent is resolved again, and a match gets its app details
            // page for the current user.
            ComponentName resolveActivity = intent.resolveActivity(App.Companion.getApp().getPackageManager());
            if (resolveActivity != null) {
                LauncherApps launcherApps = ContextCompat.getSystemService(App.Companion.getApp(), LauncherApps.class);
                if (launcherApps != null) {
                    launcherApps.startAppDetailsActivity(resolveActivity, android.os.Process.myUserHandle(), null, null);
                }
            }
        }
    }
}
