/*
 * On each click, copies the host's enabled state to its target, flips the toggle, reports the new
 * toggle to the host, then refreshes.
 */
package com.android.launcher3;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
   public final ToggleHost host;

   public ToggleClickListener(ToggleHost host) {
      this.host = host;
   }

   @Override
   public void onClick(View view) {
      this.host.target.setEnabled(this.host.enabledState.isEnabled());
      this.host.toggle.toggle();
      this.host.onToggled(this.host.toggle);
      this.host.refresh();
   }
}
