package com.android.launcher3;

/**
 * Listener for token changes
 */
public interface TokenListener {

  /**
   * Called with the new result each time the token changes.
   */
  void onTokenChanged(TokenResult token);

}
