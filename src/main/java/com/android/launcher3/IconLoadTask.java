/*
 * Downloads a shortcut icon over HTTP on a background thread and gives the decoded bitmap to the
 * shortcut view. doInBackground opens a connection to the icon URI and decodes the response
 * stream. onPostExecute passes the result to DeepShortcutView.setIcon, together with the stored
 * shortcut, label, popup container, icon id and badge flag.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.shortcuts.DeepShortcutView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

public class IconLoadTask extends AsyncTask {

  public final SesameShortcut shortcut;
  public final Uri iconUri;
  public final String shortcutLabel;
  public final DeepShortcutView shortcutView;
  public final PopupContainerWithArrow popupContainer;
  public final String iconId;
  public final boolean hasBadge;

  public IconLoadTask(
      DeepShortcutView shortcutView,
      Uri uri,
      SesameShortcut shortcut,
      String label,
      PopupContainerWithArrow popupContainer,
      String iconId,
      boolean hasBadge) {
    this.shortcutView = shortcutView;
    iconUri = uri;
    this.shortcut = shortcut;
    shortcutLabel = label;
    this.popupContainer = popupContainer;
    this.iconId = iconId;
    this.hasBadge = hasBadge;
  }

  @Override
  public Object doInBackground(Object[] p1) {
    // Stays null when connecting or reading throws an IOException, because the exception is
    // swallowed. BitmapFactory also returns null when the stream cannot be decoded.
    Bitmap result = null;
    try {
      URL url = new URL(iconUri.toString());
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setDoInput(true);
      conn.connect();
      InputStream input = conn.getInputStream();
      result = BitmapFactory.decodeStream(input);
    } catch (IOException e) {
    }
    return result;
  }

  @Override
  public void onPostExecute(Object object) {
    // The result may be null here, and it is passed on unchecked as the icon.
    Bitmap icon = (Bitmap) object;
    shortcutView.setIcon(shortcut, shortcutLabel, popupContainer, icon, iconId, hasBadge);
  }
}
