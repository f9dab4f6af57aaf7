/*
 * A consumer that ignores the value it is given and applies its stored panel action to its stored
 * overview panel each time it is called.
 */
package com.android.launcher3;

import java.util.function.Consumer;

public final class PanelActionConsumer implements Consumer {
   public final OverviewPanel target;
   public final PanelAction value;

   public PanelActionConsumer(OverviewPanel target, PanelAction value) {
      this.target = target;
      this.value = value;
   }

   @Override
   public final void accept(Object result) {
      this.target.applyAction(this.value);
   }
}
