/*
 * Captures a status bar notification's key, title, text, content intent and flags, and picks a
 * display icon. It uses the large icon unless the badge icon type is 1; otherwise it uses the
 * small icon with the notification color, and if neither is available, the user badge bitmap.
 * getTintedIcon recolors small icons for contrast against a background. onClick sends the content
 * intent with a clip reveal animation and cancels auto-cancel notifications through the
 * notification listener. It then closes whatever NotificationCloser.create returns.
 */
package com.android.launcher3;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.android.launcher3.notification.NotificationListener;

import java.util.Objects;

import projekt.launcher.R;

public class NotificationInfo implements View.OnClickListener {
    public final boolean autoCancel;
    /**
     * Stays 0 below Android O, and is reset to 0 when the user badge fallback is used.
     */
    public int badgeIconType;
    public final PendingIntent contentIntent;
    public final boolean clearable;
    /**
     * Set only on the small icon path; getTintedIcon overwrites it with the contrast-adjusted
     * color.
     */
    public int color;
    public Drawable iconDrawable;
    public final String key;
    public final CharSequence text;
    public final CharSequence title;
    /**
     * 标记一下是否使用了 largeIcon - 大图标
     */
    public boolean usesLargeIcon;

    public NotificationInfo(final Context context, final StatusBarNotification sbn) {
        new PackageUserKey(sbn.getPackageName(), sbn.getUser());
        this.key = sbn.getKey();
        final Notification notification = sbn.getNotification();
        this.title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
        this.text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        // Below O the badge icon type is never read, so the large icon is always tried first.
        if (ActivityInfoUtils.isAtLeastO) {
            this.badgeIconType = notification.getBadgeIconType();
        }
        // Badge icon type 1 (Notification.BADGE_ICON_SMALL) skips the large icon and forces the
        // small-icon path.
        final Icon largeIcon = (this.badgeIconType == 1) ? null : notification.getLargeIcon();
        if (largeIcon == null) {
            final Icon smallIcon = notification.getSmallIcon();
            this.iconDrawable = ((smallIcon == null) ? null : smallIcon.loadDrawable(context));
            this.color = sbn.getNotification().color;
            this.usesLargeIcon = false;
        } else {
            this.iconDrawable = largeIcon.loadDrawable(context);
            this.usesLargeIcon = true;
        }
        // A missing icon on either path falls back to the user badge bitmap from the icon cache.
        if (this.iconDrawable == null) {
            this.iconDrawable = new BitmapDrawable(context.getResources(), LauncherAppState.getInstance(context).iconCache.getUserBadge(sbn.getUser()).iconBitmap);
            this.badgeIconType = 0;
        }
        this.contentIntent = notification.contentIntent;
        final int flags = notification.flags;
        // 0x10 is FLAG_AUTO_CANCEL; 0x2 is FLAG_ONGOING_EVENT, so only non-ongoing notifications
        // count as clearable.
        this.autoCancel = ((flags & 0x10) != 0x0);
        this.clearable = ((flags & 0x2) == 0x0);
    }

    /**
     * 返回着色后的图标, 颜色会按背景色调整对比度; 大图标直接返回
     *
     * @param context 上下文
     * @param background 背景色
     */
    public Drawable getTintedIcon(final Context context, final int background) {
        // Large icons are returned untinted, so their own colors are kept.
        if (this.usesLargeIcon) {
            return this.iconDrawable;
        }
        // A color of 0 falls back to the default icon color, which is then adjusted to a 4.5
        // contrast ratio against background. The result is stored in color, so later calls start
        // from the adjusted value.
        this.color = AdUtilsKt.ensureContrast((this.color != 0) ? this.color : context.getColor(R.color.notification_icon_default_color), background, 4.5);
        // Mutating first keeps the tint from changing drawables that share this icon's state.
        final Drawable copy2 = this.iconDrawable.mutate(); // 设置图标着色样式
        // Clears any existing tint list before applying the single color.
        copy2.setTintList(null);
        copy2.setTint(this.color);
        return copy2;
    }

    @Override
    public void onClick(final View view) {
        // Without a content intent the click does nothing at all, not even cancel or close.
        if (this.contentIntent == null) {
            return;
        }
        final Launcher launcher = Launcher.getLauncher(view.getContext());
        // The reveal grows from the clicked view's own bounds.
        final Bundle toBundle = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        try {
            // If sending fails, the click is not dispatched to the event log, but cancel and close
            // still run.
            this.contentIntent.send(null, 0, null, null, null, null, toBundle);
            launcher.getUserEventDispatcher().dispatchClick(view, this.contentIntent);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        if (this.autoCancel) {
            final NotificationDispatch notificationDispatch = launcher.notificationDispatch;
            final String key = this.key;
            Objects.requireNonNull(notificationDispatch);
            // The listener may not be running; pendingKey is recorded before the cancel request.
            final NotificationListener instance = NotificationListener.getInstance();
            if (instance != null) {
                instance.pendingKey = key;
                instance.cancelNotification(key);
            }
        }

        // Runs on every click that has an intent, whether or not sending succeeded.
        final NotificationCloser create = NotificationCloser.create(launcher, 2);
        if (create != null) {
            create.close(true);
        }
    }
}
